/*
 * Robolectric tests for PickerImageActivity. A content provider registered as "media" serves two
 * images. ResolveInfos make the package manager report an app only for the intents a test passes
 * to start. Tests find views by text or content description, click them, and read back the intents
 * started for a result. Request code 300 is the crop screen, which carries a "path" extra; 1 is
 * the camera and 2 is the gallery. The last test checks getFilePath against file, media-document
 * and downloads-document URIs.
 */
package com.bralelio.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickerImageActivityTest {
   /** Images 1 and 2 (2 newest); a scan gives the file back. */
   public static class Media extends ContentProvider {
      /**
       * The first selection arg, if given, is used as the id; otherwise the URI's last path
       * segment is. An id of "media" returns both rows, and any other id returns only the matching
       * row. The sort "date_added DESC" puts image 2 first.
       */
      @Override public MatrixCursor query(Uri uri, String[] c, String s, String[] args, String sort) {
         var cursor = new MatrixCursor(new String[]{"_id", "_data"});
         String id = args != null ? args[0] : uri.getLastPathSegment();
         for (int i : "date_added DESC".equals(sort) ? new int[]{2, 1} : new int[]{1, 2})
            if (id.equals("media") || id.equals("" + i)) cursor.addRow(new Object[]{i, "/img" + i});
         return cursor;
      }
      @Override public Bundle call(String m, String file, Bundle e) {
         return new Intent().putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file)).getExtras();
      }
      @Override public boolean onCreate() { return true; }
      @Override public String getType(Uri u) { return null; }
      @Override public Uri insert(Uri u, ContentValues v) { return null; }
      @Override public int delete(Uri u, String s, String[] a) { return 0; }
      @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
   }

   private Activity activity;
   private ActivityController<PickerImageActivity> controller;

   private void start(Intent... intents) {
      Robolectric.setupContentProvider(Media.class, "media");
      var app = new ResolveInfo();
      app.activityInfo = new ActivityInfo();
      // The same ActivityInfo is reused for the downloads entry below.
      app.activityInfo.packageName = app.activityInfo.name = "a.B";
      app.providerInfo = new ProviderInfo();  // and a documents provider
      app.providerInfo.authority = "com.android.providers.media.documents";
      var downloads = new ResolveInfo();
      downloads.activityInfo = app.activityInfo;
      downloads.providerInfo = new ProviderInfo();
      downloads.providerInfo.authority = "com.android.providers.downloads.documents";
      // Only the intents passed in resolve to an app. With none, the camera and gallery tiles must
      // stay hidden.
      for (Intent i : intents) shadowOf(getApplication().getPackageManager()).addResolveInfoForIntent(i, app);
      shadowOf(getApplication().getPackageManager())
            .addResolveInfoForIntent(new Intent("android.content.action.DOCUMENTS_PROVIDER"), downloads);
      controller = Robolectric.buildActivity(PickerImageActivity.class).setup();
      activity = controller.get();
   }

   private ArrayList<View> find(String word) {
      ArrayList<View> found = new ArrayList<>();
      // Flag 3 combines FIND_VIEWS_WITH_TEXT (1) and FIND_VIEWS_WITH_CONTENT_DESCRIPTION (2).
      activity.getWindow().getDecorView().findViewsWithText(found, word, 3);  // text or description
      return found;
   }

   /** Checks the next started intent's code and action, or the crop extras. */
   private Intent next(int code, String expected) {
      var started = shadowOf(activity).getNextStartedActivityForResult();
      Intent intent = started.intent;
      assertEquals(code, started.requestCode);
      // For code 300 the expected value is the "path" extra; for any other code it is the intent's
      // action.
      assertEquals(expected, code == 300 ? intent.getStringExtra("path") : intent.getAction());
      if (code == 300) {
         assertEquals("com.sketchphoto.pencil.ImageCrop", intent.getComponent().getClassName());
         assertEquals(320, intent.getIntExtra("picresolution", 0));  // screen width
         assertEquals("CROP", intent.getStringArrayExtra("tool_title")[0]);
      }
      return intent;
   }

   @Test
   public void sheetListsNewestImagesAndOneOpensCrop() {
      start();
      // With no apps resolved, neither tile is present, but there is one thumbnail per provider
      // row.
      assertEquals(0, find("Camera").size() + find("Gallery").size());
      assertEquals(2, find("Thumbnail").size());
      // The first thumbnail is image 2, the newest, so the crop screen must get "/img2".
      find("Thumbnail").get(0).performClick();
      next(300, "/img2");
   }

   @Test
   public void cameraAndGalleryTilesStartAppsAndTakeResults() {
      start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
      find("Camera").get(0).performClick();
      Intent capture = next(1, MediaStore.ACTION_IMAGE_CAPTURE);
      // The activity is recreated before the camera result arrives. The crop path must still equal
      // the path of the output URI put on the original capture intent.
      activity = controller.recreate().get();  // e.g. while the camera app is in front
      shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
      next(300, ((Uri) capture.getParcelableExtra("output")).getPath());
      find("Gallery").get(0).performClick();
      // A gallery result whose Intent has no data must end in the error toast.
      shadowOf(activity).receiveResult(next(2, Intent.ACTION_PICK), Activity.RESULT_OK, new Intent());
      assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void filePathResolvesFileAndDocumentUris() {
      start(new Intent("android.content.action.DOCUMENTS_PROVIDER"));
      assertEquals("/a/b.jpg", PickerImageActivity.getFilePath(activity, Uri.parse("file:///a/b.jpg")));
      // A media-documents id of image:2 is looked up in the provider and gives "/img2".
      assertEquals("/img2", PickerImageActivity.getFilePath(activity,
            Uri.parse("content://com.android.providers.media.documents/document/image%3A2")));
      String downloads = "content://com.android.providers.downloads.documents/document/";
      // A downloads id with the raw: prefix gives its path directly, while msf:1 is looked up as
      // image 1.
      assertEquals("/a/c.jpg", PickerImageActivity.getFilePath(activity, Uri.parse(downloads + "raw%3A%2Fa%2Fc.jpg")));
      assertEquals("/img1", PickerImageActivity.getFilePath(activity, Uri.parse(downloads + "msf%3A1")));
   }
}
