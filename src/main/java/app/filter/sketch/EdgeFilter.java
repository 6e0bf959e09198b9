/*
 * Draws the frame's edges as dark lines on white, using a Sobel operator over luma. m() looks up
 * the u_Step location after super.m(), and p() sends step there after super.p().
 */
package app.filter.sketch;

import android.opengl.GLES20;

import project.android.imageprocessing.a.a_2;

/**
 * Sobel edge detection on the frame's grey: dark lines on white.
 */
public class EdgeFilter extends a_2 {

	@Override
	protected String h() {
		// The output is 1 minus the gradient length, so flat areas give white and gradients of 1
		// or more give black. Samples sit step apart in texture space, so 0.002 is 2 pixels on a
		// 1000-pixel-wide texture.
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "uniform float u_Step;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "float l(float x, float y){\n"
				+ "  return dot(texture2D(u_Texture0,v_TexCoord + vec2(x, y) * u_Step).rgb, vec3(0.299, 0.587, 0.114));\n"
				+ "}\n"
				+ "void main(){\n"
				+ "  float gx = l(1.0,-1.0) + 2.0 * l(1.0,0.0) + l(1.0,1.0) - l(-1.0,-1.0) - 2.0 * l(-1.0,0.0) - l(-1.0,1.0);\n"
				+ "  float gy = l(-1.0,1.0) + 2.0 * l(0.0,1.0) + l(1.0,1.0) - l(-1.0,-1.0) - 2.0 * l(0.0,-1.0) - l(1.0,-1.0);\n"
				+ "  gl_FragColor = vec4(vec3(1.0 - length(vec2(gx, gy))), 1.0);\n"
				+ "}\n";
	}

	@Override
	protected void m() {
		super.m();
		stepLocation = GLES20.glGetUniformLocation(d, "u_Step");
	}

	@Override
	protected void p() {
		super.p();
		GLES20.glUniform1f(stepLocation, step);
	}

	private int stepLocation;

	/** The distance between samples, in texture coordinates. */
	private float step = 0.002f;
}
