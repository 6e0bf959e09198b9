/*
 * Supplies the chooser's thumbnails: each URI is handed to an image-loading request built from the
 * picker activity and drawn into the given ImageView, and the size argument is not used.
 */
package com.bralelio.photo;

import android.net.Uri;
import android.widget.ImageView;

import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.chooser.ImageChooserView;

import b.a.a.d_2;
import b.a.a.i_2;

class PickerImageLoader implements ImageChooserView.ImageProvider {
   final PickerImageActivity activity;

   PickerImageLoader(PickerImageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void loadImage(ImageView imageView, Uri uri, int size) {
      d_2 request = i_2.a(this.activity).a(uri);
      request.d();
      request.e();
      request.a(imageView);
   }
}
