/*
 * On click, checks whether a fixed app package is installed; if it is, the current imageHolder
 * bitmap is saved and its file URI handed to shareToPackage, otherwise a short toast reports the
 * app missing.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class InstagramShareListener implements View.OnClickListener {
    final PhotoShare_Activity activity;

    InstagramShareListener(PhotoShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isPackageInstalled("com.instagram.android")) {
            Bitmap bitmap = activity.imageHolder.getBitmap();
            // The string returned by saveBitmap is used as the file path, and 100 is passed as the
            // quality argument.
            File imageFile = new File(activity.saveBitmap(activity.title, 100, bitmap));
            // The URI is kept on the activity, so it outlives this click.
            activity.imageUri = Uri.parse("file:" + imageFile);
            activity.shareToPackage("com.instagram.android", activity.imageUri);
        } else {
            Toast.makeText(activity, "Instagram is not Installed", Toast.LENGTH_SHORT).show();
        }
    }
}
