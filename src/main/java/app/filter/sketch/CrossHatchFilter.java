package app.filter.sketch;

import android.content.Context;

import project.android.imageprocessing.a.f;

public class CrossHatchFilter extends f {
	public CrossHatchFilter(Context context, int drawable, int mode) { /* TODO */ }
}
