// Stand-in for the GL image-processing library's renderer (not rebuilt): the base filter. It
// builds its program once (h(), m()), sets its values each frame (p()) and hands the frame on
// unchanged to its targets.
package project.android.imageprocessing.a;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.d.b_2;

public class a_2 implements b_2 {
	/** Handle of the GL program. */
	protected int d;
	protected final List<b_2> targets = new ArrayList<>();
	private String shader;

	public void a(String parameter, float value) {
	}

	public void a(b_2 target) {
		targets.add(target);
	}

	/** Releases the program, so the next frame builds it again. */
	public void b() {
		shader = null;
	}

	protected String h() {
		return "precision mediump float;\n"
				+ "uniform sampler2D u_Texture0;\n"
				+ "varying vec2 v_TexCoord;\n"
				+ "void main(){\n"
				+ "  gl_FragColor = texture2D(u_Texture0,v_TexCoord);\n"
				+ "}\n";
	}

	protected void m() {
	}

	protected void p() {
	}

	@Override
	public void a(Bitmap frame, Object source) {
		if (shader == null) {
			shader = h();
			d = GLES20.glCreateProgram();
			GLES20.glShaderSource(GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER), shader);
			m();
		}
		p();
		for (b_2 target : targets) {
			target.a(frame, this);
		}
	}
}
