// Stand-in for the GL image-processing library's renderer (not rebuilt): an endpoint that hands
// each frame it receives to its callback.
package project.android.imageprocessing.d;

import android.graphics.Bitmap;

public class a_2 implements b_2 {
	private final a_3 callback;

	public a_2(a_3 callback) {
		this.callback = callback;
	}

	@Override
	public void a(Bitmap frame, Object source) {
		callback.a(frame);
	}

	public interface a_3 {
		void a(Bitmap bitmap);
	}
}
