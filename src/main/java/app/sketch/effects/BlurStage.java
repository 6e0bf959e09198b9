package app.sketch.effects;

import android.graphics.Bitmap;
import android.graphics.Paint;

public class BlurStage {

	private int level = 50;

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * A blurred copy of src, its size kept: src is shrunk by 1 + level / 20 (by halving, then the
	 * rest), each step averaging its pixels, and stretched back with filtering.
	 */
	public Bitmap apply(Bitmap src) {
		double factor = 20.0 / (20 + level);
		Bitmap small = src;
		for (; factor < 0.5; factor *= 2) {
			small = BitmapOps.scale(small, 0.5);
		}
		small = BitmapOps.scale(small, factor);
		return BitmapOps.resize(small, src.getWidth(), src.getHeight(), new Paint());
	}

}
