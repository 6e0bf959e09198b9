// Stand-in for the GL image-processing library's renderer (not rebuilt): a group of filters. A
// frame from outside goes to the initial filters; the terminal filter's frame goes on to the
// group's targets.
package project.android.imageprocessing.a;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.d.b_2;

public class e extends a_2 {
	private final List<a_2> initial = new ArrayList<>();
	private final List<a_2> inner = new ArrayList<>();
	private a_2 terminal;

	public void b(a_2 filter) {
		initial.add(filter);
	}

	public void a(a_2 filter) {
		inner.add(filter);
	}

	public void c(a_2 filter) {
		terminal = filter;
	}

	@Override
	public void a(Bitmap frame, Object source) {
		if (source == terminal) {
			for (b_2 target : targets) {
				target.a(frame, this);
			}
		} else {
			for (a_2 filter : initial) {
				filter.a(frame, this);
			}
		}
	}
}
