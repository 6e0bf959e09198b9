// Stand-in for the GPUImage renderer's filter (not rebuilt): it keeps its fragment shader and
// renders nothing.
package jp.co.cyberagent.android.gpuimage;

public class d {
	final String fragmentShader;

	public d(String fragmentShader) {
		this.fragmentShader = fragmentShader;
	}
}
