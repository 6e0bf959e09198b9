/*
 * Receives media scan completions for ImageActivity and does nothing with the path or URI, so scan
 * results never reach the activity.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
   final ImageActivity activity;

   MediaScanCompletedListener(ImageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onScanCompleted(String path, Uri uri) {
   }
}
