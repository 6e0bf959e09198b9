/*
 * Holds the two line-pattern tables used by the style tasks, together with pickByMinSide.
 */
package app.sketch;

import android.graphics.Bitmap;

import java.util.HashMap;

public final class SketchUtils {

	public static int[] sizes = new int[] {640, 480, 320};
	
	private static int mode = 0;
	
	public static final HashMap<Integer, String> THICK_LINES = new ThickLineMap();
	public static final HashMap<Integer, String> THIN_LINES = new ThinLineMap();

	public static int pickByMinSide(Bitmap bmp, int low, int high) {
		int w = bmp.getWidth();
		int h = bmp.getHeight();
		int minSide = Math.min(w,h);

		// The result is high only when the shorter side is over 480: 600x400 gives low, and
		// 480x480 also gives low.
		return (minSide > 480 ? high : low);

	}

}
