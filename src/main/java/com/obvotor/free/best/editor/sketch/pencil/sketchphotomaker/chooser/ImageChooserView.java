package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.chooser;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

public class ImageChooserView extends View {
	ImageChooserView(Context context) { super(context); }

	public interface ImageProvider { void loadImage(ImageView imageView, Uri uri, int size); }

	public interface OnSelectedListener { void onSelected(Selection selection); }

	public static class Selection {
		public boolean isCamera() { return false; }
		public boolean isGallery() { return false; }
		public boolean isImage() { return false; }
		public Uri getUri() { return null; }
	}

	public static class Builder {
		private final Context context;
		public Builder(Context context) { this.context = context; }
		public Builder setMaxItems(int maxItems) { return this; }
		public Builder setShowCamera(boolean show) { return this; }
		public Builder setShowGallery(boolean show) { return this; }
		public Builder setImageProvider(ImageProvider provider) { return this; }
		public Builder setOnSelectedListener(OnSelectedListener listener) { return this; }
		public Builder setTitle(String title) { return this; }
		public ImageChooserView build() { return new ImageChooserView(context); }
	}
}
