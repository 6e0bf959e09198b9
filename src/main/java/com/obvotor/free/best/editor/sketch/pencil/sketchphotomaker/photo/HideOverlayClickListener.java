/*
 * Makes the activity's overlayView invisible on click; INVISIBLE keeps the view's layout space,
 * unlike GONE, and ShowOverlayClickListener reverses it.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import android.view.View;

class HideOverlayClickListener implements View.OnClickListener {
    final PhotoShare_Activity activity;

    HideOverlayClickListener(PhotoShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.overlayView.setVisibility(View.INVISIBLE);
    }
}
