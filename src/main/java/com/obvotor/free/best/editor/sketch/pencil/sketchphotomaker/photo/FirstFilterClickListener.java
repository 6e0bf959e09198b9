/*
 * On click, starts a new FilterTask with argument 0, then makes the progress and cancel views
 * visible; the second and third filter listeners differ only in passing 1 and 2.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import android.view.View;

class FirstFilterClickListener implements View.OnClickListener {
    final PhotoShare_Activity activity;

    FirstFilterClickListener(PhotoShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new FilterTask().execute(0);
        activity.progressView.setVisibility(View.VISIBLE);
        activity.cancelView.setVisibility(View.VISIBLE);
    }
}
