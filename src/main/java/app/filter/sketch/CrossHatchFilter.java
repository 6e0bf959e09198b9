package app.filter.sketch;

import android.content.Context;

/**
 * Cross-hatches the frame, more line sets the darker it is, then blends the texture as
 * TextureFilter does.
 */
public class CrossHatchFilter extends TextureFilter {

	public CrossHatchFilter(Context context, int drawable, int mode) {
		super(context, drawable, mode);
	}

	@Override
	protected String tone() {
		return "  float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n"
				+ "  vec2 p = gl_FragCoord.xy;\n"
				+ "  float h = 1.0;\n"
				+ "  if (l < 0.8 && mod(p.x + p.y, 10.0) < 1.0) h = 0.0;\n"
				+ "  if (l < 0.6 && mod(p.x - p.y, 10.0) < 1.0) h = 0.0;\n"
				+ "  if (l < 0.4 && mod(p.x + p.y - 5.0, 10.0) < 1.0) h = 0.0;\n"
				+ "  if (l < 0.2 && mod(p.x - p.y - 5.0, 10.0) < 1.0) h = 0.0;\n"
				+ "  vec3 s = vec3(h);\n";
	}
}
