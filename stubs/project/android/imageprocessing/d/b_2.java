// Stand-in for the GL image-processing library's renderer (not rebuilt): a target that frames
// are handed to.
package project.android.imageprocessing.d;

import android.graphics.Bitmap;

public interface b_2 {
	/** Receives a rendered frame from source. */
	void a(Bitmap frame, Object source);
}
