/*
 * Robolectric tests start the ImageCrop activity from an intent that carries a path, a width and a
 * button title. The tests cover three cases: a drag cropping the image, saving it through
 * BitmapCache and handing it to ImageActivity; a missing or unreadable image showing a toast and
 * finishing; and the crop covering the whole image, scaled to the given width, until a drag limits
 * it. The helpers write a test JPEG, start the activity and lay out the crop view before dragging.
 */
package com.sketchphoto.pencil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.view.*;
import android.widget.Button;

import app.cache.BitmapCache;

import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.R;
import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo.activity.ImageActivity;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropTest {
	private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

	private String jpeg() throws IOException {
		// The left half is red and the right half blue, so the colour of a crop shows which side
		// it came from.
		Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		Paint blue = new Paint();
		blue.setColor(Color.BLUE);
		new Canvas(b).drawRect(100, 0, 200, 100, blue);
		File f = new File(dir, "in.jpg");
		try (OutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return f.getPath();
	}

	private ImageCrop start(String path, int width) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ImageCrop.class).putExtra("path", path)
				.putExtra("picresolution", width).putExtra("tool_title", new String[]{"CROP"});
		return Robolectric.buildActivity(ImageCrop.class, i).setup().get();
	}

	private void drag(View v, float x0, float y0, float x1, float y1) {
		// The expected rectangles below depend on this fixed 400x200 size.
		v.layout(0, 0, 400, 200);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
		// The move changes only x; y reaches its final value on the up event.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, x1, y0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	@Test
	public void dragCropsSavesAndOpensEditor() throws IOException {
		String path = jpeg();
		ImageCrop activity = start(path, 200);
		assertTrue(activity.cropView.isShown());
		// At two view pixels per image pixel, this covers image x 110–190 and y 20–80: 80 by 60,
		// all blue.
		drag(activity.cropView, 380, 160, 220, 40);
		Button button = activity.findViewById(R.id.crop_button);
		assertEquals("CROP", button.getText().toString());
		button.performClick();

		Bitmap crop = BitmapCache.getInstance().loadBitmap(path);
		assertEquals(80, crop.getWidth());
		assertEquals(60, crop.getHeight());
		assertTrue(Color.blue(crop.getPixel(40, 30)) > 200);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(path, next.getStringExtra("path"));
		assertTrue(activity.isFinishing());
		// The editor is opened by starting a new activity, not by returning a result.
		assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void undecodablePathToastsAndFinishes() throws IOException {
		File empty = new File(dir, "empty.jpg");
		empty.createNewFile();
		// Both a null path and a zero-byte file must fail the same way.
		for (String path : new String[]{null, empty.getPath()}) {
			ShadowToast.reset();
			assertTrue(start(path, 200).isFinishing());
			assertEquals("Cannot open this image", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void wholeImageUntilDraggedWidthCappedDragClamped() throws IOException {
		ImageCrop activity = start(jpeg(), 60);
		assertEquals(60, activity.crop().getWidth());
		assertEquals(30, activity.crop().getHeight());
		// The 60x30 image scales about 6.67 times into 400 pixels, so x 200→30, 900→135 clamped to
		// 60, y -50 clamped to 0, 100→15.
		drag(activity.cropView, 200, -50, 900, 100);
		assertEquals(new Rect(30, 0, 60, 15), activity.cropView.crop);
	}
}
