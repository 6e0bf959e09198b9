package app.sketch.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;

public class BitmapOps {
	public static Bitmap scale(Bitmap src, double factor) { throw new UnsupportedOperationException("TODO"); }
	public static void blend(Bitmap src, Bitmap dst, PorterDuff.Mode mode) { throw new UnsupportedOperationException("TODO"); }
	public static void blendDrawable(Context context, Bitmap dst, int drawable, PorterDuff.Mode mode) { throw new UnsupportedOperationException("TODO"); }
	public static void adjust(Bitmap bmp, float amount) { throw new UnsupportedOperationException("TODO"); }
	public static Bitmap createLayer(Bitmap src, int level) { throw new UnsupportedOperationException("TODO"); }
}
