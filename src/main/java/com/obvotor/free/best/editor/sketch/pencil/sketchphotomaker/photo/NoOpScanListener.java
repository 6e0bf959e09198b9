/*
 * Media-scan completion callback that ignores the path and URI it receives, leaving scanned
 * entries untouched; ScanDeleteListener can delete them instead.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import android.media.MediaScannerConnection;
import android.net.Uri;

class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final PhotoShare_Activity activity;

    NoOpScanListener(PhotoShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
