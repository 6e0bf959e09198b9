/*
 * Builds a sketch graph around one texture stage chosen by filterMode, together with a
 * ColorAdjustFilter and a blur. When isDark is false, a saturation stage and a composer are added:
 * the texture stage goes to the composer at index 0 and the saturation stage at index 1. a sends
 * saturation to the saturation stage when it exists, and every other key to colorFilter.
 */
package app.filter.sketch;

import android.content.Context;

import project.android.imageprocessing.a.b.g;
import project.android.imageprocessing.a.e;

public class FilterGroup extends e{

	public FilterGroup(
			Context context,
			int drawable,
			int drawableMode,
			int filterMode,
			boolean isDark
			) {

		project.android.imageprocessing.a.f filter;
		
		// Any other mode, MODE_THIN included, falls through to DefaultFilter.
		if (filterMode == FilterHolder.MODE_PENCIL) {
			filter = new TextureFilter(context, drawable, drawableMode);
		}
		else if (filterMode == FilterHolder.MODE_PAINT) {
			filter = new CrossHatchFilter(context, drawable, drawableMode);
		}
		else {
			filter = new DefaultFilter(context, drawable, drawableMode);
		}


		// Only the light branch below creates saturationFilter; in the dark graph it stays null.
		if (isDark) {
			colorFilter = new ColorAdjustFilter();
			project.android.imageprocessing.a.d.d blur = new project.android.imageprocessing.a.d.d(1, 2.0f);

			colorFilter.a(blur);
			blur.a(filter);
			filter.a(this);

			b(colorFilter);
			a(blur);
			c(filter);
		}
		else {
			colorFilter = new ColorAdjustFilter();
			project.android.imageprocessing.a.d.d blur = new project.android.imageprocessing.a.d.d(1, 2.0f);
			
			project.android.imageprocessing.a.a.a_2 composer = new project.android.imageprocessing.a.a.a_2();
			// Built from the field's starting 1.0; a later updates the field and this stage
			// together.
			this.saturationFilter = new g(this.saturation);
			
			filter.a(composer);
			saturationFilter.a(composer);
			composer.a(filter, 0);
			composer.a(saturationFilter, 1);
			

			colorFilter.a(blur);
			blur.a(filter);
			composer.a(this);
			
			b(colorFilter);
			b(saturationFilter);
			a(blur);
			a(filter);
			c(composer);
		}
	}
	
	
	@Override
	public void a(String parameter, float value){
		// Tenths, e.g. 10 gives 1.0; every other key, and saturation in the dark graph, which has
		// no saturation stage, goes to colorFilter unchanged.
		if (parameter.equals(FilterHolder.KEY_SATURATION) && this.saturationFilter != null) {
			this.saturation = value / 10f;
			this.saturationFilter.a(this.saturation);
		}
		else {
			this.colorFilter.a(parameter, value);
		}
	}
	
	/**
	 * Created in both branches, so a always has a target for non-saturation keys.
	 */
	ColorAdjustFilter colorFilter;
	g saturationFilter;
	
	float brightness = 1.0f;
	/**
	 * Holds the last value sent to saturationFilter.
	 */
	float saturation = 1.0f;

}
