package com.bralelio.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Handles the rate dialog's "Yes" button by opening this app's store page.
 */
class RateClickListener implements View.OnClickListener {
   final SelectActivity activity;

   RateClickListener(SelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Uri storePage = Uri.parse("market://details?id=" + this.activity.getPackageName());
      this.activity.startActivity(new Intent(Intent.ACTION_VIEW, storePage));
   }
}
