package com.sketchphoto.pencil;

import jp.co.cyberagent.android.gpuimage.d;

public class FilterLoader {
	public interface OnFilterReadyListener {
		void onFilterReady(d filter);
	}
	/* TODO */
}
