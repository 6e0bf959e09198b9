package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo.activity;

import android.graphics.Bitmap;

import project.android.imageprocessing.d.a_2;

/**
 * Marks the GL filter ready once its output has arrived.
 */
class FilterOutputCallback implements a_2.a_3 {
   final ImageActivity activity;

   FilterOutputCallback(ImageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(Bitmap bitmap) {
      this.activity.isFilterReady = true;
   }
}
