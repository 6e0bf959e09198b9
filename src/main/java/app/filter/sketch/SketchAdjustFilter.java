/*
 * Wires colorFilter, thresholdFilter (an h), cvfilter (an i built from three points) and
 * saturationFilter (a g), handing each to the one before it through a and ending at this group. a
 * maps slider keys onto these stages, scaling each value as shown below, and unknown keys are
 * ignored.
 */
package app.filter.sketch;

import android.content.Context;
import android.graphics.Point;

import project.android.imageprocessing.a.b.g;
import project.android.imageprocessing.a.b.i;
import project.android.imageprocessing.a.d.h;
import project.android.imageprocessing.a.e;

public class SketchAdjustFilter extends e {

	public SketchAdjustFilter(Context context) {
		thresholdFilter = new h(threshold);
		Point [] rgb = {new Point(122, 0), new Point(123, 255), new Point(255, 255)};
		i cvfilter = new i(rgb, rgb, rgb, rgb);

		colorFilter = new ColorAdjustFilter();
		saturationFilter = new g(saturation);

		colorFilter.a(thresholdFilter);
		thresholdFilter.a(cvfilter);
		cvfilter.a(saturationFilter);

		saturationFilter.a(this);
		b(colorFilter);
		a(thresholdFilter);
		a(cvfilter);
		c(saturationFilter);
	}

	@Override
	public void a(String parameter, float value) {

		if (parameter.equals(FilterHolder.KEY_LEVELS)) {
			// Thousandths: 3 gives 0.003, the starting threshold.
			threshold = value / 1000f;
			this.thresholdFilter.a(threshold);
		}
		else if (parameter.equals(FilterHolder.KEY_CONTRAST)) {
			// Contrast is forwarded under KEY_SATURATION, so it sets the shader's saturation
			// factor (value times 0.1), not its contrast.
			colorFilter.a(FilterHolder.KEY_SATURATION, value);
		}
		else if (parameter.equals(FilterHolder.KEY_BRIGHTNESS)) {
			colorFilter.a(FilterHolder.KEY_BRIGHTNESS, value);
		}
		else if (parameter.equals(FilterHolder.KEY_SATURATION)) {
			// Tenths: 8 gives 0.8, the starting saturation.
			this.saturation = value / 10f;
			this.saturationFilter.a(this.saturation);
		}
	}

	h thresholdFilter;
	g saturationFilter;
	ColorAdjustFilter colorFilter;
	
	float saturation = 0.8f;
	float threshold = 0.003f;
}
