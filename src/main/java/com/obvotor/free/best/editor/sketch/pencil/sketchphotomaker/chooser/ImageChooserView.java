/*
 * Builds a chooser sheet in its constructor: a title above a scrolling three-column grid of square
 * tiles. The optional camera and gallery tiles come first, then thumbnails of the newest images in
 * the media store. Clicking a tile passes its Selection to the Builder's listener, and the
 * Builder's ImageProvider loads the thumbnails.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.chooser;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A sheet with a title, optional camera and gallery tiles and a grid of the newest media store
 * images. Tapping a tile hands its Selection to the OnSelectedListener.
 */
public class ImageChooserView extends LinearLayout {
	private static final int COLUMNS = 3;
	/**
	 * These are the kinds a Selection can have; isCamera, isGallery and isImage each test one of
	 * them.
	 */
	private static final int CAMERA = 0, GALLERY = 1, IMAGE = 2;

	private final Builder builder;
	private final GridLayout grid;
	private final int size;

	ImageChooserView(Builder builder) {
		super(builder.context);
		this.builder = builder;
		setOrientation(VERTICAL);
		TextView title = new TextView(builder.context);
		title.setText(builder.title);
		addView(title);
		grid = new GridLayout(builder.context);
		grid.setColumnCount(COLUMNS);
		ScrollView scroll = new ScrollView(builder.context);
		scroll.addView(grid);
		addView(scroll);
		// This is the tile side in pixels, a third of the screen width, so a screen 1080 pixels
		// wide gives 360-pixel tiles.
		size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
		if (builder.showCamera) addTile(textTile("Camera"), new Selection(CAMERA, null));
		if (builder.showGallery) addTile(textTile("Gallery"), new Selection(GALLERY, null));
		addImages();
	}

	/** Adds a thumbnail for each of the newest images, at most maxItems of them. */
	private void addImages() {
		Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		String[] projection = {MediaStore.Images.Media._ID};
		// The query sorts newest first by DATE_ADDED and reads only _ID, which is enough to build
		// each image's content URI.
		try (Cursor cursor = getContext().getContentResolver().query(images, projection, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC")) {
			// The loop stops at maxItems, at the end of the cursor, or at once when the query
			// returned null. Builder leaves maxItems at 0, so no images show unless setMaxItems is
			// called.
			for (int n = 0; cursor != null && n < builder.maxItems && cursor.moveToNext(); n++) {
				Uri uri = ContentUris.withAppendedId(images, cursor.getLong(0));
				ImageView thumb = new ImageView(getContext());
				thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
				thumb.setContentDescription("Thumbnail");
				addTile(thumb, new Selection(IMAGE, uri));
				// The tile is already in the grid when loading starts, and it is loaded at the
				// tile's size.
				builder.imageProvider.loadImage(thumb, uri, size);
			}
		}
	}

	private TextView textTile(String text) {
		TextView tile = new TextView(getContext());
		tile.setText(text);
		tile.setGravity(Gravity.CENTER);
		return tile;
	}

	private void addTile(View tile, Selection selection) {
		// builder.listener is read when the tile is clicked, so whichever listener the builder
		// holds at that moment is the one called.
		tile.setOnClickListener(v -> builder.listener.onSelected(selection));
		grid.addView(tile, size, size);
	}

	/** Loads a thumbnail of about size pixels into the view. */
	public interface ImageProvider { void loadImage(ImageView imageView, Uri uri, int size); }

	/**
	 * Receives the clicked tile's Selection.
	 */
	public interface OnSelectedListener { void onSelected(Selection selection); }

	/** What a tile stands for: the camera, the gallery, or an image with its content URI. */
	public static class Selection {
		private final int kind;
		private final Uri uri;

		Selection(int kind, Uri uri) {
			this.kind = kind;
			this.uri = uri;
		}

		public boolean isCamera() { return kind == CAMERA; }
		public boolean isGallery() { return kind == GALLERY; }
		public boolean isImage() { return kind == IMAGE; }
		/**
		 * Returns null for the camera and gallery tiles.
		 */
		public Uri getUri() { return uri; }
	}

	public static class Builder {
		private final Context context;
		private int maxItems;
		private boolean showCamera, showGallery;
		private ImageProvider imageProvider;
		private OnSelectedListener listener;
		private String title;

		/**
		 * By default there is no camera or gallery tile, maxItems is 0, and there is no title,
		 * provider or listener.
		 */
		public Builder(Context context) { this.context = context; }
		public Builder setMaxItems(int maxItems) { this.maxItems = maxItems; return this; }
		public Builder setShowCamera(boolean show) { this.showCamera = show; return this; }
		public Builder setShowGallery(boolean show) { this.showGallery = show; return this; }
		public Builder setImageProvider(ImageProvider provider) { this.imageProvider = provider; return this; }
		public Builder setOnSelectedListener(OnSelectedListener listener) { this.listener = listener; return this; }
		public Builder setTitle(String title) { this.title = title; return this; }
		/** Builds the sheet, querying the media store once. */
		public ImageChooserView build() { return new ImageChooserView(this); }
	}
}
