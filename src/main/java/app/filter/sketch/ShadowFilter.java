/*
 * Darkens shadows by blending each colour channel toward its own square and leaves alpha as it is.
 * p() sends the blend weight as u_Shadow.
 */
package app.filter.sketch;

import android.opengl.GLES20;

import project.android.imageprocessing.a.a_2;

/**
 * Darkens the frame's shadows: each channel moves toward its square by u_Shadow.
 */
public class ShadowFilter extends a_2 {

	@Override
	protected String h() {
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "uniform float u_Shadow;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "void main(){\n"
				+ "  vec4 c = texture2D(u_Texture0,v_TexCoord);\n"
				+ "  gl_FragColor = vec4(mix(c.rgb, c.rgb * c.rgb, u_Shadow), c.a);\n"
				+ "}\n";
	}

	@Override
	protected void m() {
		super.m();
		shadowLocation = GLES20.glGetUniformLocation(d, "u_Shadow");
	}

	@Override
	protected void p() {
		super.p();
		GLES20.glUniform1f(shadowLocation, shadow);
	}

	private int shadowLocation;

	/**
	 * This is the blend weight: 0 keeps the frame and 1 squares each channel. At 0.5, a channel of
	 * 0.6 becomes 0.5*0.6 + 0.5*0.36 = 0.48.
	 */
	private float shadow = 0.5f;
}
