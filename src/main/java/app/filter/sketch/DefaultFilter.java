package app.filter.sketch;

import android.content.Context;

import project.android.imageprocessing.a.f;

public class DefaultFilter extends f {
	public DefaultFilter(Context context, int drawable, int mode) { /* TODO */ }
}
