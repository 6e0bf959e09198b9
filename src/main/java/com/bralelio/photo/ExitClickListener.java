/*
 * Closes the activity it holds on click; the rate dialog's no button uses it to leave the select
 * screen.
 */
package com.bralelio.photo;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
   final SelectActivity activity;

   ExitClickListener(SelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}
