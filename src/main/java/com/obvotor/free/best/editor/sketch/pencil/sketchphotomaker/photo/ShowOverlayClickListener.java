/*
 * Makes the activity's overlayView visible on click, undoing HideOverlayClickListener and
 * LoadClickListener, which both set it to INVISIBLE.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import android.view.View;

class ShowOverlayClickListener implements View.OnClickListener {
    final PhotoShare_Activity activity;

    ShowOverlayClickListener(PhotoShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.overlayView.setVisibility(View.VISIBLE);
    }
}
