// Stand-in for the GL image-processing library's renderer (not rebuilt): the blur filter.
package project.android.imageprocessing.a.d;

import project.android.imageprocessing.a.a_2;

public class d extends a_2 {
	int passes;
	float radius;

	public d(int passes, float radius) {
		this.passes = passes;
		this.radius = radius;
	}
}
