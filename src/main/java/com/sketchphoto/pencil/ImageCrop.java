package com.sketchphoto.pencil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import app.cache.BitmapCache;

import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.R;
import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo.activity.ImageActivity;

/**
 * Shows the image at the extra "path" no wider than "picresolution"; the user drags a crop
 * rectangle over it and the "tool_title" button hands the crop on to ImageActivity.
 */
public class ImageCrop extends AppCompatActivity {
	String path;
	Bitmap bitmap;
	CropView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		path = getIntent().getStringExtra("path");
		bitmap = decode(path, getIntent().getIntExtra("picresolution", 0));
		if(bitmap == null) {
			Toast.makeText(this, "Cannot open this image", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		setContentView(R.layout.activity_image_crop);
		cropView = new CropView();
		((ViewGroup) findViewById(R.id.crop_frame)).addView(cropView);
		Button cropButton = findViewById(R.id.crop_button);
		cropButton.setText(getIntent().getStringArrayExtra("tool_title")[0]);
		cropButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BitmapCache.getInstance().saveBitmap(path, crop());
				startActivity(new Intent(ImageCrop.this, ImageActivity.class).putExtra("path", path));
				finish();
			}
		});
	}

	/**
	 * Decodes the file with the largest power-of-two sample still at least maxWidth wide, then
	 * scales it down to maxWidth; null when the file cannot be decoded.
	 */
	static Bitmap decode(String path, int maxWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		while(options.outWidth / (options.inSampleSize * 2) >= maxWidth) {
			options.inSampleSize *= 2;
		}
		Bitmap bmp = BitmapFactory.decodeFile(path, options);
		if(bmp != null && bmp.getWidth() > maxWidth) {
			bmp = Bitmap.createScaledBitmap(bmp, maxWidth, bmp.getHeight() * maxWidth / bmp.getWidth(), true);
		}
		return bmp;
	}

	/** The part of the bitmap inside the crop rectangle. */
	Bitmap crop() {
		Rect r = cropView.crop;
		return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
	}

	/** Draws the bitmap fitted and centred, and the crop rectangle (in bitmap pixels) that drags set. */
	class CropView extends View {
		final Rect crop = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final Matrix matrix = new Matrix();
		final Paint paint = new Paint();
		int startX, startY;

		CropView() {
			super(ImageCrop.this);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(3);
			paint.setColor(Color.WHITE);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawBitmap(bitmap, matrix, null);
			RectF r = new RectF(crop);
			matrix.mapRect(r);
			canvas.drawRect(r, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float[] p = {event.getX(), event.getY()};
			Matrix inverse = new Matrix();
			matrix.invert(inverse);
			inverse.mapPoints(p);
			int x = Math.max(0, Math.min(bitmap.getWidth(), Math.round(p[0])));
			int y = Math.max(0, Math.min(bitmap.getHeight(), Math.round(p[1])));
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				startX = x;
				startY = y;
				return true;
			}
			Rect r = new Rect(startX, startY, x, y);
			r.sort();
			if(!r.isEmpty()) {
				crop.set(r);
				invalidate();
			}
			return true;
		}
	}
}
