package app.filter.sketch;

import android.content.Context;

import project.android.imageprocessing.a.f;

public class TextureFilter extends f {
	public TextureFilter(Context context, int drawable, int mode) { /* TODO */ }
}
