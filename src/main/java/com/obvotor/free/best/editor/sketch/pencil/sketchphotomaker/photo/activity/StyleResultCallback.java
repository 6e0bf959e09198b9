package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * Receives a style task's result, whose obj is the bitmap, for the style at index.
 */
class StyleResultCallback implements Handler.Callback {
   final ImageActivity activity;
   final int index;

   StyleResultCallback(ImageActivity activity, int index) {
      this.activity = activity;
      this.index = index;
   }

   @Override
   public boolean handleMessage(Message message) {
      this.activity.showStyleResult(this.index, (Bitmap)message.obj);
      return true;
   }
}
