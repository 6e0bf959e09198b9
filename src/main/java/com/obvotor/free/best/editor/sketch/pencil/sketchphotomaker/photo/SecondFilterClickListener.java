/*
 * On click, starts a new FilterTask with argument 1, then makes the progress and cancel views
 * visible; the sibling filter listeners pass 0 and 2.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import android.view.View;

class SecondFilterClickListener implements View.OnClickListener {
    final PhotoShare_Activity activity;

    SecondFilterClickListener(PhotoShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new FilterTask().execute(1);
        activity.progressView.setVisibility(View.VISIBLE);
        activity.cancelView.setVisibility(View.VISIBLE);
    }
}
