// Stand-in for the GPUImage renderer's view (not rebuilt): it shows its bitmap as it is, whatever
// the filter.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GPUImageView extends ImageView {
	private Bitmap bitmap;
	private d filter;

	public GPUImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		refresh();
	}

	public void setFilter(d filter) {
		this.filter = filter;
		refresh();
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void refresh() {
		setImageBitmap(bitmap);
	}
}
