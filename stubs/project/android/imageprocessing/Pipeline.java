// Stand-in for the GL image-processing library's renderer (not rebuilt): the input from a Bitmap
// and the pipeline that renders it, handing the bitmap on unchanged to its targets.
package project.android.imageprocessing;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.d.b_2;

public class Pipeline {
	private final Bitmap input;
	private final List<b_2> targets = new ArrayList<>();

	public Pipeline(Bitmap input) {
		this.input = input;
	}

	public void a(b_2 target) {
		targets.add(target);
	}

	public void render() {
		for (b_2 target : targets) {
			target.a(input, this);
		}
	}
}
