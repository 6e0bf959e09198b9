/*
 * Shares the preview image with the app whose package is com.facebook.katana. When that app is
 * installed, the click saves the preview's bitmap through saveBitmap with the activity's title and
 * 100, stores a file: URI built from the returned path on the activity, and passes it to
 * shareToPackage. Otherwise it shows a toast.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class FacebookShareListener implements View.OnClickListener {
   final PhotoShare_Activity activity;

   FacebookShareListener(PhotoShare_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.isPackageInstalled("com.facebook.katana")) {
         Bitmap bitmap = this.activity.previewView.getBitmap();
         File imageFile = new File(this.activity.saveBitmap(this.activity.title, 100, bitmap));
         this.activity.imageUri = Uri.parse("file:" + imageFile);
         this.activity.shareToPackage("com.facebook.katana", this.activity.imageUri);
      } else {
         Toast.makeText(this.activity, "Facebook is not Installed", Toast.LENGTH_SHORT).show();
      }
   }
}
