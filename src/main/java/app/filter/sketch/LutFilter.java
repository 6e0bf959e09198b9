package app.filter.sketch;

import project.android.imageprocessing.a.a_2;

public class LutFilter extends a_2 {
	/* TODO */
}
