/*
 * Routes a chooser selection back into PickerImageActivity. The camera entry starts the capture
 * flow, the gallery entry starts the pick intent under request code 2, and a listed image goes
 * straight to cropping. Any other selection shows the generic error.
 */
package com.bralelio.photo;

import android.content.Intent;

import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.chooser.ImageChooserView;

class PickerItemClickListener implements ImageChooserView.OnSelectedListener {
   final PickerImageActivity activity;

   PickerItemClickListener(PickerImageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSelected(ImageChooserView.Selection selection) {
      if(selection.isCamera()) {
         this.activity.launchCamera();
      } else if(selection.isGallery()) {
         Intent pickIntent = this.activity.createPickIntent();
         this.activity.startActivityForResult(pickIntent, 2);
      } else if(selection.isImage()) {
         this.activity.startCrop(selection.getUri());
      } else {
         this.activity.showGenericError();
      }

   }
}
