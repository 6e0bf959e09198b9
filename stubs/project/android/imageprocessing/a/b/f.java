// Stand-in for the GL image-processing library's renderer (not rebuilt): the levels filter.
package project.android.imageprocessing.a.b;

import project.android.imageprocessing.a.a_2;

public class f extends a_2 {
	float[] levels;
	float gamma;

	public f(float[] levels, float gamma) {
		this.levels = levels;
		this.gamma = gamma;
	}

	public void a(float red, float green, float blue) {
		this.levels = new float[]{red, green, blue};
	}
}
