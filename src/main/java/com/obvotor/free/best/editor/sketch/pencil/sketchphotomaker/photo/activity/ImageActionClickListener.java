/*
 * Saves the current image and opens PhotoShare_Activity with its URI. With filterIndex 6 or more
 * and no edit in progress, imageOutput is saved, the saved path is scanned and then sent as the
 * share data. Otherwise the editor view is saved under a random UUID name, and sharing happens
 * only if a file exists at editorImagePath.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo.PhotoShare_Activity;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

class ImageActionClickListener implements View.OnClickListener {
   final ImageActivity activity;

   ImageActionClickListener(ImageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.filterIndex >= 6 && !this.activity.isEditing) {
         // When the filter is not ready the click does nothing. A failed save is logged and shares
         // nothing.
         if(this.activity.isFilterReady) {
            try {
               this.activity.imageOutput.save();
            } catch (IOException e) {
               e.printStackTrace();
               return;
            }

            String savedPath = this.activity.savedImagePath;
            this.activity.scanSavedImage(savedPath);
            Intent shareIntent = new Intent(this.activity, PhotoShare_Activity.class);
            // Uri.parse of a plain path such as /storage/x.jpg gives a URI with no scheme, unlike
            // the file URI made in the other branch.
            shareIntent.setData(Uri.parse(savedPath));
            this.activity.startActivity(shareIntent);
         }
      } else {
         this.activity.saveImage(UUID.randomUUID().toString(), 100, this.activity.editorView);
         File imageFile = new File(this.activity.editorImagePath);
         // If no file is found at editorImagePath the click does nothing.
         if(imageFile.exists()) {
            Uri imageUri = Uri.fromFile(imageFile);
            Intent shareIntent = new Intent(this.activity, PhotoShare_Activity.class);
            shareIntent.setData(imageUri);
            this.activity.startActivity(shareIntent);
         }
      }

   }
}
