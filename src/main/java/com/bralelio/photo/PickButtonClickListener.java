/*
 * Click handler for the select screen's pick button. If the storage permission is missing it only
 * requests it, and SelectActivity.onRequestPermissionsResult opens the picker after a grant;
 * otherwise it opens PickerImageActivity directly.
 */
package com.bralelio.photo;

import android.content.Intent;
import android.view.View;

class PickButtonClickListener implements View.OnClickListener {
   final SelectActivity activity;

   PickButtonClickListener(SelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.needsStoragePermission()) {
         this.activity.requestStoragePermission();
      } else {
         Intent pickerIntent = new Intent(this.activity, PickerImageActivity.class);
         this.activity.startActivity(pickerIntent);
      }
   }
}
