/*
 * On click, starts a new FilterTask with argument 2, then makes the progress and cancel views
 * visible; apart from that argument it matches the first and second filter listeners.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import android.view.View;

class ThirdFilterClickListener implements View.OnClickListener {
    final PhotoShare_Activity activity;

    ThirdFilterClickListener(PhotoShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new FilterTask().execute(2);
        activity.progressView.setVisibility(View.VISIBLE);
        activity.cancelView.setVisibility(View.VISIBLE);
    }
}
