package com.sketchphoto.pencil.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

/**
 * Runs process off the UI thread and sends its result to imageReceiver as a Message whose obj is
 * the bitmap. The base process returns the image unchanged.
 */
public class ImageTask {

	protected Activity activity;
	protected Handler imageReceiver;

	public ImageTask(Activity activity, Handler imageReceiver) {
		this.activity = activity;
		this.imageReceiver = imageReceiver;
	}

	public Bitmap process(Bitmap src) {
		return src;
	}

	public void execute(final Bitmap src) {
		new Thread(() -> imageReceiver.obtainMessage(0, process(src)).sendToTarget()).start();
	}

}
