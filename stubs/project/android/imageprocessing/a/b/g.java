// Stand-in for the GL image-processing library's renderer (not rebuilt): the saturation filter.
package project.android.imageprocessing.a.b;

import project.android.imageprocessing.a.a_2;

public class g extends a_2 {
	float saturation;

	public g(float saturation) {
		this.saturation = saturation;
	}

	public void a(float saturation) {
		this.saturation = saturation;
	}
}
