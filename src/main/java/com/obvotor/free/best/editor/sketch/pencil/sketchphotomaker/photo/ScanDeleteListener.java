/*
 * Media-scan completion callback that, when built with deleteAfterScan true, removes the scanned
 * entry through the application's ContentResolver once the scanner reports its URI.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanDeleteListener implements MediaScannerConnection.OnScanCompletedListener {
    final PhotoShare_Activity activity;
    final boolean deleteAfterScan;

    ScanDeleteListener(PhotoShare_Activity activity, boolean deleteAfterScan) {
        this.activity = activity;
        this.deleteAfterScan = deleteAfterScan;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scanner reports a null URI when scanning failed, so there is nothing to delete then.
        if (deleteAfterScan && uri != null) {
            activity.getApplicationContext().getContentResolver().delete(uri, null, null);
        }
    }
}
