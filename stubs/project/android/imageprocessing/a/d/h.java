// Stand-in for the GL image-processing library's renderer (not rebuilt): the threshold filter.
package project.android.imageprocessing.a.d;

import project.android.imageprocessing.a.a_2;

public class h extends a_2 {
	float threshold;

	public h(float threshold) {
		this.threshold = threshold;
	}

	public void a(float threshold) {
		this.threshold = threshold;
	}
}
