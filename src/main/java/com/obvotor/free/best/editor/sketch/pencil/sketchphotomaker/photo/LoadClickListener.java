/*
 * On click, starts a new LoadTask on the activity and hides overlayView, the same hide
 * HideOverlayClickListener performs on its own.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import android.view.View;

class LoadClickListener implements View.OnClickListener {
    final PhotoShare_Activity activity;

    LoadClickListener(PhotoShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new LoadTask().execute();
        activity.overlayView.setVisibility(View.INVISIBLE);
    }
}
