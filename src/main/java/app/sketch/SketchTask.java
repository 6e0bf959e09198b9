/*
 * An ImageTask subclass that only passes the activity and handler to the ImageTask constructor.
 */
package app.sketch;

import android.app.Activity;
import android.os.Handler;

import com.sketchphoto.pencil.task.ImageTask;

public class SketchTask extends ImageTask {

	public SketchTask(Activity activity, Handler imageReceiver) {
		super(activity, imageReceiver);
	}

}
