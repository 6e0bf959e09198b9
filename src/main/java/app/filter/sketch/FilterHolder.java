/*
 * Base for holders that own one filter: subclasses fill the field and callers read it through
 * getFilter, while the key strings and mode numbers are shared across the filters.
 */
package app.filter.sketch;

import project.android.imageprocessing.a.a_2;

public abstract class FilterHolder {

	public static String KEY_BRIGHTNESS = "BRIGHTNESS";
	public static String KEY_CONTRAST = "CONTRAST";
	public static String KEY_SATURATION = "SATURATION";
	public static String KEY_LEVELS = "LEVELS";
	public static int MODE_THIN = 3;
	public static int MODE_PAINT = 2;
	public static int MODE_PENCIL = 1;


	
	protected a_2 filter;
	
	public a_2 getFilter() {
		return filter;
	}
	
}
