package app.sketch.effects;

import android.graphics.Bitmap;

public class GrayscaleStage {
	public Bitmap apply(Bitmap src) { throw new UnsupportedOperationException("TODO"); }
}
