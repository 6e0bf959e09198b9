/*
 * Share screen that decodes the image at the intent's data path in the background and shows it in
 * both GPUImage views, then lets the user pick a filter, preview it and share it. A FilterTask
 * records itself in filterTask before it runs so the cancel view can stop it. saveBitmap writes a
 * JPEG into the photo folder and asks the media scanner to index it, and shareToPackage sends a
 * JPEG URI to one app.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.R;
import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.utils.StorageUtils;
import com.sketchphoto.pencil.FilterLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.d;

/**
 * Share screen: shows the intent's image, applies one of three GPUImage filters, previews it and
 * shares it through a chooser, Facebook or Instagram.
 */
public class PhotoShare_Activity extends AppCompatActivity {
	GPUImageView imageHolder;
	GPUImageView previewView;
	String title;
	Uri imageUri;
	View overlayView;
	View progressView;
	View cancelView;
	private FilterTask filterTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_share);
		StorageUtils.initPhotoDir();
		// A time-based name, made once per activity instance.
		title = "Sketch" + System.currentTimeMillis();
		imageHolder = findViewById(R.id.imageHolder);
		previewView = findViewById(R.id.previewView);
		overlayView = findViewById(R.id.overlayView);
		progressView = findViewById(R.id.progressView);
		cancelView = findViewById(R.id.cancelView);
		findViewById(R.id.filter1).setOnClickListener(new FirstFilterClickListener(this));
		findViewById(R.id.filter2).setOnClickListener(new SecondFilterClickListener(this));
		findViewById(R.id.filter3).setOnClickListener(new ThirdFilterClickListener(this));
		findViewById(R.id.load).setOnClickListener(new LoadClickListener(this));
		findViewById(R.id.preview).setOnClickListener(new PreviewClickListener(this));
		findViewById(R.id.showOverlay).setOnClickListener(new ShowOverlayClickListener(this));
		findViewById(R.id.hideOverlay).setOnClickListener(new HideOverlayClickListener(this));
		findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.facebook).setOnClickListener(new FacebookShareListener(this));
		findViewById(R.id.instagram).setOnClickListener(new InstagramShareListener(this));
		// A cancelled AsyncTask skips onPostExecute, so the progress views must be hidden here
		// instead.
		cancelView.setOnClickListener(v -> {
			filterTask.cancel(true);
			hideProgress();
		});
		// The task is started last, after the views that its onPostExecute fills have been found.
		new LoadTask().execute();
	}

	private void hideProgress() {
		progressView.setVisibility(View.GONE);
		cancelView.setVisibility(View.GONE);
	}

	boolean isPackageInstalled(String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, and that
			// becomes false.
			getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Writes bitmap as "name.jpg" into StorageUtils.photoDir, scans it and returns its path. */
	String saveBitmap(String name, int quality, Bitmap bitmap) {
		String path = new File(StorageUtils.photoDir, name + ".jpg").getPath();
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} catch (IOException e) {
			// A failed open or close throws here instead of returning a path.
			throw new IllegalStateException(e);
		}
		// scanFile runs asynchronously, so the path is returned before the media store has indexed
		// the file.
		MediaScannerConnection.scanFile(this, new String[]{path}, null, new ScanDeleteListener(this, false));
		return path;
	}

	void shareToPackage(String packageName, Uri uri) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		share.putExtra(Intent.EXTRA_STREAM, uri);
		// setPackage sends the intent to that app alone, and startActivity throws
		// ActivityNotFoundException if that app is not installed.
		share.setPackage(packageName);
		startActivity(share);
	}

	void setPreviewBitmap(Bitmap bitmap) {
		previewView.setImage(bitmap);
	}

	void setFilter(d filter) {
		imageHolder.setFilter(filter);
	}

	/** Decodes the intent's data, a file URI or a plain path, into imageHolder and previewView. */
	class LoadTask extends AsyncTask<Void, Void, Bitmap> {
		@Override
		protected Bitmap doInBackground(Void... params) {
			// Taking the path of the data works for both file URIs and plain paths, because a
			// plain path parses as a URI whose path is itself. This runs off the UI thread.
			return BitmapFactory.decodeFile(getIntent().getData().getPath());
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			imageHolder.setImage(bitmap);
			setPreviewBitmap(bitmap);
		}
	}

	/** Has FilterLoader make filter params[0]; FilterReadyListener applies it on the UI thread. */
	class FilterTask extends AsyncTask<Integer, Void, d> {
		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the UI thread before doInBackground, so the cancel view can
			// reach this task as soon as it starts.
			filterTask = this;
		}

		@Override
		protected d doInBackground(Integer... params) {
			return FilterLoader.load(params[0], new FilterReadyListener(PhotoShare_Activity.this));
		}

		@Override
		protected void onPostExecute(d filter) {
			// Hides the progress views once loading finishes.
			hideProgress();
		}
	}
}
