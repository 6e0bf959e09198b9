/*
 * Editor screen for the image whose path arrives as the "path" extra. Each style button calls
 * selectStyle with its index. CPU styles run an ImageTask whose result comes back through
 * StyleResultCallback to showStyleResult and is cached by index. GL styles build a filter, attach
 * the image view, a file endpoint and FilterOutputCallback to it, and render a new Pipeline. The
 * seek bars then change that filter and render it again, and saveImage writes a view's drawing as
 * a JPEG.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.filter.sketch.CarbonTextureHolder;
import app.filter.sketch.FilterGroup;
import app.filter.sketch.FilterHolder;
import app.filter.sketch.PlainHolder;
import app.filter.sketch.SketchAdjustFilter;
import app.filter.sketch.SketchPencilFilter;
import app.sketch.SketchStyleFourTask;
import app.sketch.SketchStyleOneTask;
import app.sketch.SketchStyleThreeTask;
import app.sketch.SketchStyleTwoTask;
import app.sketch.SketchTask;
import app.util.ImageUtils;

import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.R;
import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.utils.BitmapCache;
import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.utils.CustomImageView;
import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.utils.StorageUtils;
import com.sketchphoto.pencil.task.ImageTask;

import project.android.imageprocessing.Pipeline;
import project.android.imageprocessing.a.a_2;
import project.android.imageprocessing.d.FileEndpoint;

/**
 * The editor. Styles 0 to 4 are computed on the CPU and kept per filterIndex; 6 and up are GL
 * filters rendered to the image view and to imageOutput. The adjust panel's seek bars go to the
 * current GL filter.
 */
public class ImageActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
   /**
    * Each position is the style index passed to selectStyle. The null at index 5 gets no button,
    * so the row never selects index 5.
    */
   private static final String[] STYLE_NAMES = {"Original", "Sketch 1", "Sketch 2", "Sketch 3", "Sketch 4", null,
         "Plain", "Carbon", "Pencil", "Pencil dark", "Paint", "Paint dark", "Soft", "Soft dark", "Edges",
         "Edges dark", "Ink"};

   /**
    * Holds the latest chosen style; showStyleResult checks it to keep results of earlier choices
    * off the screen.
    */
   int filterIndex;
   boolean isEditing;
   /**
    * Cleared on each selection; FilterOutputCallback sets it once the GL filter has produced
    * output.
    */
   boolean isFilterReady;
   String imagePath;
   String savedImagePath;
   String editorImagePath;
   FileEndpoint imageOutput;
   View editorView;
   Bitmap image;
   a_2 currentFilter;
   private Pipeline pipeline;
   /**
    * Holds CPU style results keyed by style index, for this activity only.
    */
   BitmapCache styleCache;
   private CustomImageView imageView;
   private View adjustPanel;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_image);
      StorageUtils.initPhotoDir();
      this.imagePath = this.getIntent().getStringExtra("path");
      this.image = app.cache.BitmapCache.getInstance().loadBitmap(this.imagePath);
      this.styleCache = new BitmapCache();
      this.editorView = this.findViewById(R.id.editorView);
      this.imageView = this.findViewById(R.id.imageView);
      this.imageView.setImageBitmap(this.image);
      this.adjustPanel = this.findViewById(R.id.adjustPanel);
      LinearLayout styleRow = this.findViewById(R.id.styleRow);
      for(int index = 0; index < STYLE_NAMES.length; index++) {
         if(STYLE_NAMES[index] != null) {
            Button styleButton = new Button(this);
            styleButton.setText(STYLE_NAMES[index]);
            // The tag carries the index that onClick casts back to Integer.
            styleButton.setTag(index);
            styleButton.setOnClickListener(this);
            styleRow.addView(styleButton);
         }
      }

      this.findViewById(R.id.adjustButton).setOnClickListener(this);
      this.findViewById(R.id.doneButton).setOnClickListener(new ImageActionClickListener(this));
      // All four seek bars share this activity as their listener, and onProgressChanged tells them
      // apart by id.
      for(int id : new int[]{R.id.brightnessBar, R.id.contrastBar, R.id.saturationBar, R.id.levelsBar}) {
         this.<SeekBar>findViewById(id).setOnSeekBarChangeListener(this);
      }
   }

   /**
    * A style button selects its style; the adjust button opens or closes the adjust panel.
    */
   @Override
   public void onClick(View view) {
      if(view.getId() == R.id.adjustButton) {
         this.isEditing = !this.isEditing;
         this.adjustPanel.setVisibility(this.isEditing ? View.VISIBLE : View.GONE);
      } else {
         this.selectStyle((Integer)view.getTag());
      }
   }

   void selectStyle(int index) {
      this.filterIndex = index;
      this.isFilterReady = false;
      // Indexes below 6 are CPU styles. Clearing currentFilter makes the seek bars do nothing
      // while one of them is shown.
      if(index < 6) {
         this.currentFilter = null;
         Bitmap cached = this.styleCache.getBitmap(index);
         if(cached != null) {
            this.imageView.setImageBitmap(cached);
         } else {
            // A Handler on the main looper makes StyleResultCallback run on the UI thread. The
            // task always works from the original image, not from an earlier style's result.
            this.createTask(index, new Handler(Looper.getMainLooper(), new StyleResultCallback(this, index))).execute(this.image);
         }
      } else {
         this.currentFilter = this.createFilter(index);
         // Each GL selection gets a new output file path and a new endpoint.
         this.savedImagePath = StorageUtils.createImageFilePath();
         this.imageOutput = new FileEndpoint(this.savedImagePath);
         // Three targets are attached: the image view, the file endpoint and the readiness
         // callback.
         this.currentFilter.a(new project.android.imageprocessing.d.a_2(this.imageView));
         this.currentFilter.a(this.imageOutput);
         this.currentFilter.a(new project.android.imageprocessing.d.a_2(new FilterOutputCallback(this)));
         // A new pipeline is built on the original image each time and kept, so seek bar changes
         // can render it again.
         this.pipeline = new Pipeline(this.image);
         this.pipeline.a(this.currentFilter);
         this.pipeline.render();
      }
   }

   /**
    * Keeps a style's result under its index and shows it if that style is still the chosen one.
    */
   void showStyleResult(int index, Bitmap result) {
      this.styleCache.cacheBitmap(index, result);
      // Results are cached even when stale. Choosing 1 and then 2 before 1 finishes caches 1's
      // result but leaves the screen for 2.
      if(this.filterIndex == index) {
         this.imageView.setImageBitmap(result);
      }
   }

   private ImageTask createTask(int index, Handler imageReceiver) {
      switch(index) {
      case 1:
         return new SketchStyleOneTask(this, imageReceiver);
      case 2:
         return new SketchStyleTwoTask(this, imageReceiver);
      case 3:
         return new SketchStyleThreeTask(this, imageReceiver);
      case 4:
         return new SketchStyleFourTask(this, imageReceiver);
      // Index 0 and any other index not listed here get SketchTask.
      default:
         return new SketchTask(this, imageReceiver);
      }
   }

   private a_2 createFilter(int index) {
      switch(index) {
      case 6:
         return new PlainHolder(this).getFilter();
      case 7:
         return new CarbonTextureHolder(this).getFilter();
      case 8:
      case 9:
         // Each pair shares a drawable and a mode, and the odd index passes true as the last
         // argument.
         return new FilterGroup(this, R.drawable.sketch_1, FilterHolder.MODE_PENCIL, FilterHolder.MODE_PENCIL, index == 9);
      case 10:
      case 11:
         return new FilterGroup(this, R.drawable.sketch_3, FilterHolder.MODE_PAINT, FilterHolder.MODE_PAINT, index == 11);
      case 12:
      case 13:
         return new FilterGroup(this, R.drawable.sketch_5, FilterHolder.MODE_THIN, FilterHolder.MODE_THIN, index == 13);
      case 14:
      case 15:
         return new SketchPencilFilter(this, index == 15);
      // Index 16, and any other index above 15, gets SketchAdjustFilter.
      default:
         return new SketchAdjustFilter(this);
      }
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // CPU styles have no filter or pipeline to update.
      if(this.currentFilter == null) {
         return;
      }

      String key;
      switch(seekBar.getId()) {
      case R.id.brightnessBar:
         key = FilterHolder.KEY_BRIGHTNESS;
         break;
      case R.id.contrastBar:
         key = FilterHolder.KEY_CONTRAST;
         break;
      case R.id.saturationBar:
         key = FilterHolder.KEY_SATURATION;
         break;
      // levelsBar, and any other id, maps to KEY_LEVELS.
      default:
         key = FilterHolder.KEY_LEVELS;
      }

      this.currentFilter.a(key, progress);
      // Renders again through the pipeline built at the last GL selection.
      this.pipeline.render();
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }

   /**
    * Draws view into a bitmap and writes it as a JPEG at a new editorImagePath, then scans it.
    */
   void saveImage(String name, int quality, View view) {
      // The bitmap takes the view's current size. createBitmap throws IllegalArgumentException for
      // a view not yet laid out, whose width or height is 0.
      Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
      view.draw(new Canvas(picture));
      // editorImagePath is replaced on every call, even when the write then fails.
      this.editorImagePath = StorageUtils.createImageFilePath();
      // Only a successful write is scanned; name is not read.
      if(ImageUtils.helper.saveJpeg(picture, this.editorImagePath, quality, null)) {
         this.scanSavedImage(this.editorImagePath);
      }
   }

   void scanSavedImage(String path) {
      // scanFile is asynchronous, and MediaScanCompletedListener is called when the scan ends.
      MediaScannerConnection.scanFile(this, new String[]{path}, null, new MediaScanCompletedListener(this));
   }
}
