/*
 * Builds one of two graphs chosen by dark. In both, levelsFilter is handed edgeFilter, a selector
 * takes edgeFilter at index 0 and a target stage at index 1, and a composer takes the selector at
 * index 0 and saturationFilter at index 1 before feeding this group. The branches differ only in
 * starting contrast, the target and selector classes, and the two leading numbers given to
 * edgeFilter. a later changes saturation, edge size and contrast on the stored stages.
 */
package app.filter.sketch;

import android.content.Context;

import project.android.imageprocessing.a.b.g;
import project.android.imageprocessing.a.e;

public class SketchPencilFilter extends e {
	
	
	/**
	 * Field initializers run before this body, so edgeFilter is built with edgeSize 5 and
	 * saturationFilter with 1.3, while contrast stays 0 until a branch sets it.
	 */
	public SketchPencilFilter(
			Context context,
			boolean dark
			){
		
		project.android.imageprocessing.a.a_2 targetFilter;
		
		if(dark) {
			this.contrast = 0.6f;
			
			levelsFilter = new project.android.imageprocessing.a.b.f(
					new float[]{contrast, contrast, contrast},
					1.0f
			);

			targetFilter = new EdgeFilter();
			// Dark uses 0.17 and 0.7 here; the light branch uses 0.27 and 0.9.
			edgeFilter = new project.android.imageprocessing.a.c.e(
					0.17f, 0.7f, edgeSize
			);

			project.android.imageprocessing.a.f selector = new project.android.imageprocessing.a.a.c_2();
			levelsFilter.a(edgeFilter);
			edgeFilter.a(selector);
			targetFilter.a(selector);
			selector.a(edgeFilter, 0);
			selector.a(targetFilter, 1);

			this.saturationFilter = new g(this.saturation);

			project.android.imageprocessing.a.a.a_2 composer = new project.android.imageprocessing.a.a.a_2();
			selector.a(composer);
			saturationFilter.a(composer);
			composer.a(this);
			composer.a(selector, 0);
			composer.a(saturationFilter, 1);

			b(targetFilter);
			b(levelsFilter);
			b(saturationFilter);
			a(edgeFilter);
			a(selector);
			c(composer);
		}
		else {
			this.contrast = 0.35f;
			levelsFilter = new project.android.imageprocessing.a.b.f(
					new float[]{contrast, contrast, contrast},
					1.0f
			);

			targetFilter = new project.android.imageprocessing.a.b.a_2();
			edgeFilter = new project.android.imageprocessing.a.c.e(
					0.27f, 0.9f, edgeSize
			);

			project.android.imageprocessing.a.f selector = new project.android.imageprocessing.a.a.f();
			levelsFilter.a(edgeFilter);
			edgeFilter.a(selector);
			targetFilter.a(selector);
			selector.a(edgeFilter, 0);
			selector.a(targetFilter, 1);

			this.saturationFilter = new g(this.saturation);

			project.android.imageprocessing.a.a.a_2 composer = new project.android.imageprocessing.a.a.a_2();
			selector.a(composer);
			saturationFilter.a(composer);
			composer.a(this);
			composer.a(selector, 0);
			composer.a(saturationFilter, 1);

			b(targetFilter);
			b(levelsFilter);
			b(saturationFilter);
			a(edgeFilter);
			a(selector);
			c(composer);
			
		}

	}

	@Override
	public void a(String parameter, float value) {
		
		if (parameter.equals(FilterHolder.KEY_SATURATION)) { // Set saturation level
			// Tenths: 13 gives 1.3, the starting saturation.
			this.saturation = value / 10f;
			this.saturationFilter.a(saturation);
		}
		else if( // Set edge size
				parameter.equals(FilterHolder.KEY_LEVELS)) {
			// Adds 3 and then truncates: 2 gives 5, the starting size, and 2.7 also gives 5.
			this.edgeSize = (int) (value + 3);
			this.edgeFilter.a(edgeSize);
		}
		else if ( // Set Contrast level
				parameter.equals(FilterHolder.KEY_BRIGHTNESS)) {
			// Tenths, sent to all three channels: 6 restores the dark default 0.6, and 3.5
			// restores the light default 0.35.
			this.contrast = value / 10f;
			this.levelsFilter.a(contrast, contrast, contrast);
		}
		
	}
	
	int edgeSize = 5;
	/**
	 * contrast has no initializer; the constructor branch sets it.
	 */
	float contrast, saturation = 1.3f;

	g saturationFilter;
	project.android.imageprocessing.a.b.f levelsFilter;
	project.android.imageprocessing.a.c.e edgeFilter;
	
}
