package app.sketch.effects;

import android.graphics.Bitmap;

public class ShrinkStage {
	public void setLevel(int level) { throw new UnsupportedOperationException("TODO"); }
	public Bitmap apply(Bitmap src) { throw new UnsupportedOperationException("TODO"); }
}
