/*
 * Blends a drawable texture over a tone taken from the frame. h() builds the shader around the
 * GLSL lines from tone(), which subclasses override. m() uploads the drawable to a new GL texture
 * and looks up the uniforms, and p() binds that texture to unit 1 and sends the mode.
 */
package app.filter.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import project.android.imageprocessing.a.f;

/**
 * Blends the drawable, a second texture, over the grey frame: multiply for MODE_PENCIL, overlay
 * for MODE_PAINT, a light multiply for MODE_THIN.
 */
public class TextureFilter extends f {

	public TextureFilter(Context context, int drawable, int mode) {
		this.context = context;
		this.drawable = drawable;
		this.mode = mode;
	}

	/** GLSL lines setting vec3 s, the tone the texture is blended over, from the frame colour c. */
	protected String tone() {
		return "  vec3 s = vec3(dot(c.rgb, vec3(0.299, 0.587, 0.114)));\n";
	}

	@Override
	protected String h() {
		// A u_Mode of 2.0 gives overlay, 3.0 moves s 40% toward the multiply, and any other value
		// gives the plain multiply s*t. For s = t = 0.5 the multiply is 0.25, and mode 3 gives 0.5
		// + 0.4*(0.25 - 0.5) = 0.4.
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "uniform sampler2D u_Texture1;\n"
				+ "uniform float u_Mode;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "void main(){\n"
				+ "  vec4 c = texture2D(u_Texture0,v_TexCoord);\n"
				+ "  vec3 t = texture2D(u_Texture1,v_TexCoord).rgb;\n"
				+ tone()
				+ "  vec3 r = s * t;\n"
				+ "  if (u_Mode == 2.0) r = mix(2.0 * s * t, 1.0 - 2.0 * (1.0 - s) * (1.0 - t), step(0.5, s));\n"
				+ "  if (u_Mode == 3.0) r = mix(s, r, 0.4);\n"
				+ "  gl_FragColor = vec4(r, c.a);\n"
				+ "}\n";
	}

	@Override
	protected void m() {
		super.m();
		int[] id = new int[1];
		GLES20.glGenTextures(1, id, 0);
		texture = id[0];
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
		// A non-mipmap min filter and clamped wrapping keep the texture complete without mipmaps.
		// GLES 2.0 also needs both for texture sizes that are not powers of two.
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		// texImage2D copies the pixels into GL, so the bitmap can be recycled right after the
		// upload.
		bitmap.recycle();
		textureLocation = GLES20.glGetUniformLocation(d, "u_Texture1");
		modeLocation = GLES20.glGetUniformLocation(d, "u_Mode");
	}

	@Override
	protected void p() {
		super.p();
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
		GLES20.glUniform1i(textureLocation, 1);
		GLES20.glUniform1f(modeLocation, mode);
		// Making unit 0 active again sends later texture binds to unit 0 instead of to this
		// texture's unit.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
	}

	private final Context context;
	private final int drawable;
	private final int mode;

	private int texture;
	private int textureLocation;
	private int modeLocation;
}
