/*
 * Makes a grey copy of a bitmap by drawing it through a zero-saturation colour matrix with
 * BitmapOps.resize at the same size.
 */
package app.sketch.effects;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GrayscaleStage {

	/**
	 * A new grey copy of src (saturation 0).
	 */
	public Bitmap apply(Bitmap src) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		// src is left unchanged.
		return BitmapOps.resize(src, src.getWidth(), src.getHeight(), paint);
	}

}
