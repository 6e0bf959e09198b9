/*
 * Robolectric tests, using native graphics, for ImageActivity. Before each test, a 60x40 coloured
 * bitmap is stored in BitmapCache under a cache path, and the activity is started with that path
 * as its "path" extra. click finds a style button by tag inside styleRow. shown reads the bitmap
 * in imageView, and done taps doneButton and returns the intent it starts.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.R;
import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo.PhotoShare_Activity;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.cache.BitmapCache;
import app.filter.sketch.SketchAdjustFilter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest {
   private ImageActivity activity;

   @Before
   public void start() {
      Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
      for(int x = 0; x < 60; x++) {
         for(int y = 0; y < 40; y++) {
            // Red rises with x (0 to 236) and green with y (0 to 234), while blue jumps from 40 to
            // 200 past x = 30. This variety keeps the style outputs distinct.
            photo.setPixel(x, y, Color.rgb(x * 4, y * 6, x > 30 ? 200 : 40));
         }
      }
      String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg").getPath();
      BitmapCache.getInstance().saveBitmap(path, photo);
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("path", path);
      this.activity = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
      assertNotNull(this.activity.image);
   }

   private void click(Object tag) {
      // findViewWithTag compares tags with equals, so an autoboxed int matches an Integer tag.
      this.activity.findViewById(R.id.styleRow).findViewWithTag(tag).performClick();
   }

   private Bitmap shown() {
      return ((BitmapDrawable)((ImageView)this.activity.findViewById(R.id.imageView)).getDrawable()).getBitmap();
   }

   private Intent done() {
      this.activity.findViewById(R.id.doneButton).performClick();
      return shadowOf(this.activity).getNextStartedActivity();
   }

   @Test
   public void eachStyleShowsItsOwnResultAndIsKept() throws InterruptedException {
      Bitmap[] results = new Bitmap[5];
      for(int index = 0; index < 5; index++) {
         this.click(index);
         // Polls up to 1000 times at 10 ms each, idling the main looper, until styleCache holds a
         // result for this index.
         for(int wait = 0; wait < 1000 && this.activity.styleCache.getBitmap(index) == null; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
         }
         results[index] = this.shown();
         // The view must show the cached bitmap object itself, not a copy.
         assertSame(this.activity.styleCache.getBitmap(index), results[index]);
         for(int other = 0; other < index; other++) {
            assertFalse(results[other].sameAs(results[index]));
         }
      }
      // Style 0 must reproduce the original image pixel for pixel.
      assertTrue(results[0].sameAs(this.activity.image));
      // Clicking style 1 again must show its kept result at once, with no waiting.
      this.click(1);
      assertSame(results[1], this.shown());
   }

   @Test
   public void glFilterReachesViewAndSeekBarsReachTheFilter() throws Exception {
      // Tag 16 must set isFilterReady while the original image is still shown.
      this.click(16);
      assertTrue(this.activity.isFilterReady);
      assertSame(this.activity.image, this.shown());
      this.activity.findViewById(R.id.adjustButton).performClick();
      assertTrue(this.activity.isEditing);
      ((SeekBar)this.activity.findViewById(R.id.levelsBar)).setProgress(7);
      Field threshold = SketchAdjustFilter.class.getDeclaredField("threshold");
      threshold.setAccessible(true);
      assertEquals(0.007f, threshold.getFloat(this.activity.currentFilter), 1e-6f);
   }

   @Test
   public void doneSavesTheShownImageOrTheFilterOutputAndOpensShare() {
      // With no style chosen, done must write editorImagePath and send it as a file URI.
      Intent share = this.done();
      assertEquals(PhotoShare_Activity.class.getName(), share.getComponent().getClassName());
      assertEquals("file", share.getData().getScheme());
      assertNotNull(BitmapFactory.decodeFile(this.activity.editorImagePath));

      // After tag 6, done must send savedImagePath, and the image saved there must be 60 pixels
      // wide.
      this.click(6);
      share = this.done();
      assertEquals(this.activity.savedImagePath, share.getDataString());
      Bitmap saved = BitmapFactory.decodeFile(this.activity.savedImagePath);
      assertEquals(60, saved.getWidth());

      // In editing mode, done must again send a file URI.
      this.activity.findViewById(R.id.adjustButton).performClick();
      assertEquals("file", this.done().getData().getScheme());
   }
}
