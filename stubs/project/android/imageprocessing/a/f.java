// Stand-in for the GL image-processing library's renderer (not rebuilt): a filter with several
// inputs; it renders once a frame from each registered source has arrived.
package project.android.imageprocessing.a;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class f extends a_2 {
	private final Map<Object, Integer> sources = new HashMap<>();
	private final Set<Object> arrived = new HashSet<>();

	public void a(a_2 source, int location) {
		sources.put(source, location);
	}

	@Override
	public void a(Bitmap frame, Object source) {
		if (sources.containsKey(source)) {
			arrived.add(source);
			if (arrived.size() < sources.size()) {
				return;
			}
		}
		arrived.clear();
		super.a(frame, source);
	}
}
