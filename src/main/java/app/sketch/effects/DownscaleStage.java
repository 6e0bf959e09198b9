package app.sketch.effects;

import android.graphics.Bitmap;

public class DownscaleStage {

	private int level = 4;

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * A new copy of src with both sides divided by level.
	 */
	public Bitmap apply(Bitmap src) {
		return BitmapOps.scale(src, 1.0 / level);
	}

}
