package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.d;

public class PhotoShare_Activity extends AppCompatActivity {
	GPUImageView imageHolder;
	GPUImageView previewView;
	String title;
	Uri imageUri;
	View overlayView;
	View progressView;
	View cancelView;

	boolean isPackageInstalled(String packageName) { throw new UnsupportedOperationException("TODO"); }
	String saveBitmap(String name, int quality, Bitmap bitmap) { throw new UnsupportedOperationException("TODO"); }
	void shareToPackage(String packageName, Uri uri) { throw new UnsupportedOperationException("TODO"); }
	void setPreviewBitmap(Bitmap bitmap) { throw new UnsupportedOperationException("TODO"); }
	void setFilter(d filter) { throw new UnsupportedOperationException("TODO"); }

	class LoadTask extends AsyncTask<Void, Void, Bitmap> {
		@Override
		protected Bitmap doInBackground(Void... params) { throw new UnsupportedOperationException("TODO"); }
	}

	class FilterTask extends AsyncTask<Integer, Void, d> {
		@Override
		protected d doInBackground(Integer... params) { throw new UnsupportedOperationException("TODO"); }
	}
}
