// Stand-in for the GL image-processing library's renderer (not rebuilt): the edge filter.
package project.android.imageprocessing.a.c;

import project.android.imageprocessing.a.a_2;

public class e extends a_2 {
	float threshold;
	float quantization;
	float size;

	public e(float threshold, float quantization, int size) {
		this.threshold = threshold;
		this.quantization = quantization;
		this.size = size;
	}

	public void a(float size) {
		this.size = size;
	}
}
