package app.filter.sketch;

import android.opengl.GLES20;

import project.android.imageprocessing.a.a_2;

/**
 * The plain style: the frame's grey looked up on a tone curve, a gamma lift then a soft S.
 */
public class LutFilter extends a_2 {

	@Override
	protected String h() {
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "uniform float u_Gamma;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "void main(){\n"
				+ "  vec4 c = texture2D(u_Texture0,v_TexCoord);\n"
				+ "  float l = pow(dot(c.rgb, vec3(0.299, 0.587, 0.114)), u_Gamma);\n"
				+ "  gl_FragColor = vec4(vec3(smoothstep(0.0, 1.0, l)), c.a);\n"
				+ "}\n";
	}

	@Override
	protected void m() {
		super.m();
		gammaLocation = GLES20.glGetUniformLocation(d, "u_Gamma");
	}

	@Override
	protected void p() {
		super.p();
		GLES20.glUniform1f(gammaLocation, gamma);
	}

	private int gammaLocation;

	private float gamma = 0.8f;
}
