/*
 * Receives the FilterLoader callback, passes the delivered object to the owning activity's
 * setFilter, then refreshes the activity's imageHolder so the refresh runs after the new value is
 * set.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import com.sketchphoto.pencil.FilterLoader;

import jp.co.cyberagent.android.gpuimage.d;

class FilterReadyListener implements FilterLoader.OnFilterReadyListener {
    final PhotoShare_Activity activity;

    FilterReadyListener(PhotoShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterReady(d filter) {
        activity.setFilter(filter);
        activity.imageHolder.refresh();
    }
}
