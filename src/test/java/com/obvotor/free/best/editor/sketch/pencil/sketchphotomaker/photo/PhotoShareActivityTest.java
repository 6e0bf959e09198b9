/*
 * Robolectric tests, using native graphics, for PhotoShare_Activity, with a 40x30 JPEG in the
 * cache dir as input. open launches with a URI as intent data and checks that imageHolder shows a
 * 40x30 bitmap. click and idle run pending main-looper work after each tap. The first test walks
 * through the filters, cancel, preview, the overlay toggle and reload. The second covers the two
 * app share buttons and the chooser.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoShareActivityTest {
   private PhotoShare_Activity activity;

   /** A 40x30 JPEG's file URI; AsyncTasks run inline. */
   private Uri input() throws Exception {
      // Makes AsyncTasks run inline on the calling thread, so idling the main looper is enough for
      // loading to finish.
      ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
      File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.jpg");
      try (FileOutputStream out = new FileOutputStream(file)) {
         Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      return Uri.fromFile(file);
   }

   private void open(Uri data) {
      activity = Robolectric.buildActivity(PhotoShare_Activity.class, new Intent().setData(data)).setup().get();
      idle();
      Bitmap shown = activity.imageHolder.getBitmap();
      assertEquals("40x30", shown.getWidth() + "x" + shown.getHeight());
   }

   private void click(int id) {
      activity.findViewById(id).performClick();
      idle();
   }

   private void idle() {
      shadowOf(Looper.getMainLooper()).idle();
   }

   private void assertProgress(int visibility) {
      assertEquals(visibility, activity.progressView.getVisibility());
      assertEquals(visibility, activity.cancelView.getVisibility());
   }

   @Test
   public void filtersPreviewsAndTogglesOverlay() throws Exception {
      // The first open passes a bare path with no scheme and the second a file URI; both must load
      // the image.
      open(Uri.parse(input().getPath()));
      open(input());
      Object last = null;
      for (int id : new int[]{R.id.filter1, R.id.filter2, R.id.filter3}) {
         activity.findViewById(id).performClick();
         // The progress and cancel views must be visible while a filter is pending and gone after
         // idling.
         assertProgress(View.VISIBLE);
         idle();
         assertProgress(View.GONE);
         // Java evaluates the old last before the assignment, so each filter click must leave a
         // different filter object in imageHolder than the previous one.
         assertNotSame(last, last = ReflectionHelpers.getField(activity.imageHolder, "filter"));
      }
      activity.findViewById(R.id.filter1).performClick();
      // Cancelling before the pending filter work runs must also hide the progress views.
      click(R.id.cancelView);
      assertProgress(View.GONE);
      click(R.id.preview);
      // The preview must show the same bitmap object as imageHolder.
      assertSame(activity.imageHolder.getBitmap(), activity.previewView.getBitmap());
      click(R.id.hideOverlay);
      assertEquals(View.INVISIBLE, activity.overlayView.getVisibility());
      click(R.id.showOverlay);
      assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
      // After the image is cleared, load must bring a bitmap back.
      activity.imageHolder.setImage(null);
      click(R.id.load);
      assertNotNull(activity.imageHolder.getBitmap());
   }

   @Test
   public void sharesByChooserOrApp() throws Exception {
      open(input());
      String[] names = {"Facebook", "com.facebook.katana", "Instagram", "com.instagram.android"};
      // i takes the values 0 and 2, stepping through the name and package pairs. The first tap,
      // with the package absent, must show "<name> is not Installed". After the package is
      // installed, the same button must send ACTION_SEND to it with imageUri as the stream. The
      // file at imageUri must decode to a height of 30.
      for (int i = 0; i < 4; i += 2) {
         int button = i == 0 ? R.id.facebook : R.id.instagram;
         click(button);
         assertEquals(names[i] + " is not Installed", ShadowToast.getTextOfLatestToast());
         PackageInfo info = new PackageInfo();
         info.packageName = names[i + 1];
         shadowOf(activity.getPackageManager()).installPackage(info);
         click(button);
         Intent sent = shadowOf(activity).getNextStartedActivity();
         assertEquals(Intent.ACTION_SEND, sent.getAction());
         assertEquals(info.packageName, sent.getPackage());
         assertEquals(activity.imageUri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
         assertEquals(30, BitmapFactory.decodeFile(activity.imageUri.getPath()).getHeight());
      }
      // Share must wrap a send intent in a chooser. Its subject is title and its stream is a file
      // named title + ".jpg", which open() then checks loads back at 40x30.
      click(R.id.share);
      Intent chooser = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(activity.title, send.getStringExtra(Intent.EXTRA_SUBJECT));
      Uri saved = send.getParcelableExtra(Intent.EXTRA_STREAM);
      assertEquals(activity.title + ".jpg", saved.getLastPathSegment());
      open(saved);
   }
}
