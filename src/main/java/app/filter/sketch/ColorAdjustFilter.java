/*
 * Adjusts brightness, saturation and contrast on the GPU. The shader text from h first mixes each
 * pixel toward its luminance by the saturation factor, then adds brightness to every channel, then
 * scales colours around 0.5 by contrast. a turns slider values into the three float fields, m
 * looks up the uniform locations and p uploads the current fields, so a change made in a shows up
 * at the next p.
 */
package app.filter.sketch;

import android.opengl.GLES20;

import project.android.imageprocessing.a.a_2;

public class ColorAdjustFilter extends a_2 {

	@Override
	public void a(String parameter, float value) {
		// Each key is tested separately; an unknown key changes nothing, and a null parameter
		// throws from equals.
		if (parameter.equals(FilterHolder.KEY_BRIGHTNESS)) { // Set brightness level
			// 0 gives -0.3, 5 gives 0 (no shift) and 10 gives 0.3.
			brightness = value * 0.06f - 0.3f;
		}
		if (parameter.equals(FilterHolder.KEY_SATURATION)) { // Set saturation level
			// 10 gives 1.0, which the shader's test skips; 0 gives pure greyscale.
			saturation = value * 0.1f;
		}
		if (parameter.equals(FilterHolder.KEY_CONTRAST)) { // Set Contrast level
			// 0 gives 0.5 and 10 gives 2.0; a factor of exactly 1 leaves colours unchanged.
			contrast = 0.5f + value * 0.15f;
		}
	}

	@Override
	public void b() {
		super.b();
	}

	@Override
	protected String h() {
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "uniform float u_Saturation;\n"
				+ "uniform float u_Contrast;\n"
				+ "uniform float u_Brightness;\n"
				+ "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "void main(){\n"
				+ "  vec4 lutColor = texture2D(u_Texture0,v_TexCoord);\n"
				+ "  if (u_Saturation != 1.0)\n"
				+ "  {\n"
				+ "   float luminance = dot(lutColor.rgb, luminanceWeighting);\n"
				+ "   vec3 greyScaleColor = vec3(luminance);\n"
				+ "   lutColor = vec4(mix(greyScaleColor, lutColor.rgb, u_Saturation), lutColor.a);\n  }\n"
				+ "  vec4 br = vec4(u_Brightness, u_Brightness, u_Brightness, 1);\n"
				+ "  lutColor = lutColor + br;\n"
				+ "  gl_FragColor = vec4(((lutColor.rgb - vec3(0.5)) * u_Contrast + vec3(0.5)), lutColor.a);\n"
				+ "}\n";
	}

	@Override
	protected void m() {
		super.m();
		// These names must match the uniforms declared in the shader text; GLES20 returns -1 for a
		// name it cannot find.
		saturationLocation = GLES20.glGetUniformLocation(d, "u_Saturation");
		contrastLocation = GLES20.glGetUniformLocation(d, "u_Contrast");
		brightnessLocation = GLES20.glGetUniformLocation(d, "u_Brightness");
	}

	@Override
	protected void p() {
		super.p();
		GLES20.glUniform1f(saturationLocation, saturation);
		GLES20.glUniform1f(contrastLocation, contrast);
		GLES20.glUniform1f(brightnessLocation, brightness);
	}

	private int saturationLocation;
	private int contrastLocation;
	private int brightnessLocation;

	/**
	 * With these starting values the colour channels pass through unchanged until a is called.
	 */
	private float brightness = 0.0f;
	private float contrast = 1.0f;
	private float saturation = 1.0f;


}
