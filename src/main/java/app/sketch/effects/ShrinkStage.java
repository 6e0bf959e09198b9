package app.sketch.effects;

import android.graphics.Bitmap;

public class ShrinkStage {

	private int level = 10;

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * A new copy of src with both sides shrunk by level percent.
	 */
	public Bitmap apply(Bitmap src) {
		return BitmapOps.scale(src, (100 - level) / 100.0);
	}

}
