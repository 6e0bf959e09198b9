package app.filter.sketch;

import project.android.imageprocessing.a.a_2;

public class ShadowFilter extends a_2 {
	/* TODO */
}
