/*
 * On click, saves the current imageHolder bitmap at quality 100, stores its file URI on the
 * activity and opens a system chooser for a send intent carrying that image, with the title as
 * subject and message body.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final PhotoShare_Activity activity;

    ShareClickListener(PhotoShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = activity.imageHolder.getBitmap();
        File imageFile = new File(activity.saveBitmap(activity.title, 100, bitmap));
        activity.imageUri = Uri.parse("file:" + imageFile);
        Intent share = new Intent(Intent.ACTION_SEND);
        // The sms_body extra lets messaging apps prefill the title as text.
        share.putExtra("sms_body", activity.title);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.title);
        share.putExtra(Intent.EXTRA_STREAM, activity.imageUri);
        activity.startActivity(Intent.createChooser(share,
                "Share image by..."));
    }
}
