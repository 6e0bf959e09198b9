package app.filter.sketch;

import android.content.Context;

/**
 * Blends the texture over the frame's own colours, as TextureFilter does over grey.
 */
public class DefaultFilter extends TextureFilter {

	public DefaultFilter(Context context, int drawable, int mode) {
		super(context, drawable, mode);
	}

	@Override
	protected String tone() {
		return "  vec3 s = c.rgb;\n";
	}
}
