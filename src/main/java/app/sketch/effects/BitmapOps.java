package app.sketch.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public class BitmapOps {

	/**
	 * Draws src stretched over the whole of dst with paint, filtered; returns dst.
	 */
	static Bitmap draw(Bitmap src, Bitmap dst, Paint paint) {
		paint.setFilterBitmap(true);
		new Canvas(dst).drawBitmap(src, null, new Rect(0, 0, dst.getWidth(), dst.getHeight()), paint);
		return dst;
	}

	/**
	 * A new mutable ARGB_8888 bitmap of width x height holding src stretched, through paint.
	 */
	static Bitmap resize(Bitmap src, int width, int height, Paint paint) {
		return draw(src, Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888), paint);
	}

	/**
	 * A new copy of src with both sides multiplied by factor.
	 */
	public static Bitmap scale(Bitmap src, double factor) {
		return resize(src, (int) Math.round(src.getWidth() * factor), (int) Math.round(src.getHeight() * factor), new Paint());
	}

	/**
	 * Draws src over dst, fitted to dst's bounds, with the blend mode; dst changes in place.
	 */
	public static void blend(Bitmap src, Bitmap dst, PorterDuff.Mode mode) {
		Paint paint = new Paint();
		paint.setXfermode(new PorterDuffXfermode(mode));
		draw(src, dst, paint);
	}

	/**
	 * As blend, with the drawable resource as src.
	 */
	public static void blendDrawable(Context context, Bitmap dst, int drawable, PorterDuff.Mode mode) {
		blend(BitmapFactory.decodeResource(context.getResources(), drawable), dst, mode);
	}

	/**
	 * Raises bmp's contrast in place by amount percent (negative lowers it), around mid grey.
	 */
	public static void adjust(Bitmap bmp, float amount) {
		float c = 1 + amount / 100, t = 127.5f * (1 - c);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
				c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0 })));
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		draw(bmp.copy(Bitmap.Config.ARGB_8888, false), bmp, paint);
	}

	/**
	 * A new opaque layer: src at level percent opacity over white.
	 */
	public static Bitmap createLayer(Bitmap src, int level) {
		Bitmap layer = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		layer.eraseColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setAlpha(level * 255 / 100);
		return draw(src, layer, paint);
	}

}
