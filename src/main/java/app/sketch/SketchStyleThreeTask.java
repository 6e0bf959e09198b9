/*
 * Builds a sketch-style bitmap on the CPU from two blurs of a scaled copy, at levels 70 and 140,
 * each with a drawable screened on. The first is darkened into the second, which then has a
 * greyscale thick-line layer multiplied in and is returned. Unlike the other styles there is no
 * third blur, no adjust step and no final screened layer.
 */
package app.sketch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Handler;

import app.assets.AssetBitmapLoader;
import app.sketch.effects.BitmapOps;
import app.sketch.effects.BlurStage;
import app.sketch.effects.GrayscaleStage;
import app.sketch.effects.ShrinkStage;

import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.R;
import com.sketchphoto.pencil.task.ImageTask;

public class SketchStyleThreeTask extends ImageTask{

	private Context context;
	int styleIndex;
	int threshold;

	public SketchStyleThreeTask(Activity activity, Handler imageReceiver) {
		super(activity, imageReceiver);
		this.context = activity;
		// styleIndex 6 picks "line.png" from THICK_LINES and is also the ShrinkStage level in the
		// fallback.
		styleIndex = 6;
		threshold = 70;
	}

	public Bitmap process(Bitmap src) {
		int texture;

		Bitmap scaled = BitmapOps.scale(src, 1.0);
		
		// BLEND TEXTURES
		BlurStage blurStage = new BlurStage();
		blurStage.setLevel(threshold);
		Bitmap grain1 = blurStage.apply(scaled);
		
		// Both candidates are the same drawable, so the size check never changes the choice.
		texture = SketchUtils.pickByMinSide(grain1, R.drawable.sketch_3, R.drawable.sketch_3);
		BitmapOps.blendDrawable(context, grain1, texture, PorterDuff.Mode.SCREEN); 

		blurStage.setLevel(140);
		Bitmap grain2 = blurStage.apply(scaled);
		
		texture = SketchUtils.pickByMinSide(grain2, R.drawable.sketch_5, R.drawable.sketch_5);
		BitmapOps.blendDrawable(context, grain2, texture, PorterDuff.Mode.SCREEN);
		
		BitmapOps.blend(grain1, grain2, PorterDuff.Mode.DARKEN);
		// grain1 is not read after the blend, so it is freed here, and grain2 carries the result
		// on.
		grain1.recycle();
		
		// LINE LAYER
		Bitmap scaledOrigin;
		String pattern = SketchUtils.THICK_LINES.get(this.styleIndex);
		int width = Math.min(src.getWidth(), src.getHeight());
		// The pattern is loaded at the shorter side of src.
		scaledOrigin = AssetBitmapLoader.load(context, pattern, width);
		
		Bitmap edges;
		
		// When the asset cannot be loaded, the line layer is made from src through a ShrinkStage
		// at styleIndex.
		if (scaledOrigin == null) {
			ShrinkStage scaleStage = new ShrinkStage();
			scaleStage.setLevel(this.styleIndex);
			scaledOrigin = scaleStage.apply(src);
			GrayscaleStage grayStage = new GrayscaleStage();
			edges = grayStage.apply(scaledOrigin);
		}
		else {
			GrayscaleStage grayStage = new GrayscaleStage();
			edges = grayStage.apply(scaledOrigin);
		}
		
		BitmapOps.blend(edges, grain2, PorterDuff.Mode.MULTIPLY);
		edges.recycle();
		System.gc();
		
		// Returns grain2 itself; scaled is not recycled here.
		return grain2;
	}

}
