/*
 * On click, reads the current bitmap from the activity's imageHolder and passes it to
 * setPreviewBitmap, so the preview shows whatever imageHolder holds at that moment.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import android.graphics.Bitmap;
import android.view.View;

class PreviewClickListener implements View.OnClickListener {
    final PhotoShare_Activity activity;

    PreviewClickListener(PhotoShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = activity.imageHolder.getBitmap();
        activity.setPreviewBitmap(bitmap);
    }
}
