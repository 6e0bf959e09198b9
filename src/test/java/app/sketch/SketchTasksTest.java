/*
 * Robolectric tests, using native graphics, for the sketch tasks and bitmap stages. photo() draws
 * a 120x90 test picture. The first test runs five task classes through execute and pumps the main
 * looper until each result message arrives. The second checks that SketchStyleTwoTask's output
 * changes once a line2.png asset can be found. The third checks that stages return new bitmaps
 * while BitmapOps writes into its destination.
 */
package app.sketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;

import app.sketch.effects.BitmapOps;
import app.sketch.effects.BlurStage;
import app.sketch.effects.DownscaleStage;
import app.sketch.effects.GrayscaleStage;
import app.sketch.effects.ShrinkStage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SketchTasksTest {

	/**
	 * A gradient plus a white circle and a black rectangle give edges and a range of tones, so
	 * different effects yield different pixels. A new bitmap is built on each call, so results can
	 * be compared against an untouched copy with sameAs.
	 */
	private static Bitmap photo() {
		Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(photo);
		Paint paint = new Paint();
		paint.setShader(new LinearGradient(0, 0, 120, 90, Color.rgb(220, 150, 60), Color.rgb(30, 60, 160), Shader.TileMode.CLAMP));
		canvas.drawPaint(paint);
		paint.setShader(null);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(40, 40, 20, paint);
		paint.setColor(Color.BLACK);
		canvas.drawRect(75, 20, 110, 70, paint);
		return photo;
	}

	@Test
	public void eachTaskSendsAPhotoSizedResult() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bitmap photo = photo();
		List<Bitmap> seen = new ArrayList<>();
		for (Class<?> type : new Class<?>[] {SketchTask.class, SketchStyleOneTask.class, SketchStyleTwoTask.class,
				SketchStyleThreeTask.class, SketchStyleFourTask.class}) {
			Bitmap[] got = new Bitmap[1];
			// The callback stores msg.obj and reports the message handled only once a non-null
			// bitmap has arrived.
			Handler handler = new Handler(Looper.getMainLooper(), msg -> (got[0] = (Bitmap) msg.obj) != null);
			((com.sketchphoto.pencil.task.ImageTask) type.getConstructor(Activity.class, Handler.class)
					.newInstance(activity, handler)).execute(photo);
			// Polls up to 2000 times at 5 ms each, about 10 s in all. Each pass runs queued
			// main-looper messages so the worker thread's result is delivered.
			for (int i = 0; got[0] == null && i < 2000; i++) {
				Thread.sleep(5);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(120, got[0].getWidth());
			assertEquals(90, got[0].getHeight());
			// Each task's result must differ from the result of every task run before it.
			for (Bitmap other : seen) {
				assertFalse(type.getSimpleName(), got[0].sameAs(other));
			}
			seen.add(got[0]);
		}
		// seen.get(0) is SketchTask's result, which must match a freshly drawn photo pixel for
		// pixel.
		assertTrue(seen.get(0).sameAs(photo()));
	}

	@Test
	public void styleTwoLaysItsLineAssetOver() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A null handler is enough here because process is called directly rather than through
		// execute.
		SketchStyleTwoTask task = new SketchStyleTwoTask(activity, null);
		Bitmap fallback = task.process(photo());
		File zip = File.createTempFile("lines", ".zip");  // an asset path holding line2.png
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("assets/line2.png"));
			photo().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Once the zip is an asset path, the same task instance must give a different
		// 90-pixel-high result.
		activity.getAssets().addAssetPath(zip.getPath());
		Bitmap lined = task.process(photo());
		assertEquals(90, lined.getHeight());
		assertFalse(lined.sameAs(fallback));
	}

	@Test
	public void stagesCopyTheirInputAndOpsChangeDstInPlace() {
		Bitmap photo = photo();
		BlurStage blur = new BlurStage();
		// Level examples: DownscaleStage at level 2 turns height 90 into 45, and ShrinkStage at
		// level 50 also gives 45.
		blur.setLevel(140);
		Bitmap blurred = blur.apply(photo);
		assertEquals(90, blurred.getHeight());
		assertFalse(blurred.sameAs(photo));
		DownscaleStage down = new DownscaleStage();
		down.setLevel(2);
		assertEquals(45, down.apply(photo).getHeight());
		ShrinkStage shrink = new ShrinkStage();
		shrink.setLevel(50);
		assertEquals(45, shrink.apply(photo).getHeight());
		// Pixel (10, 80) lies in the lower-left of the gradient. After grayscale, its red must
		// equal its blue and exceed 40.
		int grey = new GrayscaleStage().apply(photo).getPixel(10, 80);
		assertTrue(Color.red(grey) == Color.blue(grey) && Color.red(grey) > 40);
		// None of the stages may have altered the input photo.
		assertTrue(photo.sameAs(photo()));

		Bitmap dst = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		dst.eraseColor(Color.WHITE);
		Bitmap dot = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		dot.eraseColor(Color.rgb(160, 160, 160));
		// (19, 19) lies outside the dot's 2x2 area, yet it must become grey, so the source is
		// expected to cover the whole 20x20 destination.
		BitmapOps.blend(dot, dst, PorterDuff.Mode.DARKEN);
		assertEquals(Color.rgb(160, 160, 160), dst.getPixel(19, 19));
		// Adjusting by 50 must lift the grey (red 160) above red 170.
		BitmapOps.adjust(dst, 50f);
		assertTrue(Color.red(dst.getPixel(0, 0)) > 170);
	}

}
