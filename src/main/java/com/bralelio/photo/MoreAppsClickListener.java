/*
 * Opens the store's search for a publisher's apps when the view is clicked.
 */
package com.bralelio.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Handles the more-apps button by opening the store's developer page.
 */
class MoreAppsClickListener implements View.OnClickListener {
   final SelectActivity activity;

   MoreAppsClickListener(SelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Uri developerPage = Uri.parse("market://search?q=pub:Obvotor");
      // startActivity throws ActivityNotFoundException when no installed app handles market: URIs.
      this.activity.startActivity(new Intent(Intent.ACTION_VIEW, developerPage));
   }
}
