// Stand-in for the GL image-processing library's renderer (not rebuilt): the tone curve filter.
package project.android.imageprocessing.a.b;

import android.graphics.Point;

import project.android.imageprocessing.a.a_2;

public class i extends a_2 {
	Point[][] curves;

	public i(Point[] rgb, Point[] red, Point[] green, Point[] blue) {
		this.curves = new Point[][]{rgb, red, green, blue};
	}
}
