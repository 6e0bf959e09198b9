/*
 * ImageView that receives rendered bitmaps through an image-processing callback and shows each one
 * fitted to the view with adjusted bounds. The constructor casts its context to Activity so that
 * updates can be posted with runOnUiThread, and inflating it with a context that is not an
 * Activity throws ClassCastException.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView implements project.android.imageprocessing.d.a_2.a_3 {
  Activity activity;

  public CustomImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.activity = (Activity)context;
  }

  // Called with a rendered bitmap; the view is updated on the UI thread.
  @Override
  public void a(Bitmap bitmap) {
    this.activity.runOnUiThread(new CustomImageView.SetBitmapRunnable(bitmap));
  }

  /**
   * Captures one bitmap, so each posted update shows the bitmap it was created with, even if later
   * deliveries are already queued.
   */
  class SetBitmapRunnable implements Runnable {
    private final Bitmap bitmap;

    SetBitmapRunnable(Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @Override
    public void run() {
      CustomImageView.this.setImageBitmap(this.bitmap);
      CustomImageView.this.setAdjustViewBounds(true);
      CustomImageView.this.setScaleType(ScaleType.FIT_CENTER);
    }
  }
}
