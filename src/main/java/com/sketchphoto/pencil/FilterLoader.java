package com.sketchphoto.pencil;

import android.os.Handler;
import android.os.Looper;

import jp.co.cyberagent.android.gpuimage.d;

/**
 * Makes the share screen's GPUImage filters: 0 grey pencil, 1 sepia, 2 inverted charcoal.
 */
public class FilterLoader {
	public interface OnFilterReadyListener {
		void onFilterReady(d filter);
	}

	private static final String HEAD = "varying highp vec2 textureCoordinate;\n"
			+ "uniform sampler2D inputImageTexture;\n"
			+ "void main() {\n"
			+ "  lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
			+ "  lowp float g = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n"
			+ "  gl_FragColor = vec4(";
	private static final String[] TONES = {"vec3(g)", "min(g * vec3(1.2, 1.0, 0.8), 1.0)", "vec3(1.0 - g)"};

	/** Makes filter i on the calling thread and hands it to listener on the main thread. */
	public static d load(int i, OnFilterReadyListener listener) {
		d filter = new d(HEAD + TONES[i] + ", c.a);\n}\n");
		new Handler(Looper.getMainLooper()).post(() -> listener.onFilterReady(filter));
		return filter;
	}
}
