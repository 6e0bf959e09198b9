// Stand-in for the image loader's request: hands on to Picasso's RequestCreator.
package b.a.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class d_2 {
	private final RequestCreator request;

	d_2(RequestCreator request) {
		this.request = request;
	}

	/** Fits the image to the view. */
	public d_2 d() {
		request.fit();
		return this;
	}

	/** Crops the image to fill the view. */
	public d_2 e() {
		request.centerCrop();
		return this;
	}

	/** Loads the image into the view. */
	public void a(ImageView view) {
		request.into(view);
	}
}
