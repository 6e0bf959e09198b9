/*
 * Builds a sketch-style bitmap on the CPU. process blurs one scaled copy three times, at levels
 * 80, 120 and 40, and screens a drawable onto each result. It darkens the first result into the
 * second, adjusts the third by 50.0 and multiplies the second into it, then multiplies a greyscale
 * line layer in and returns that third bitmap. Each intermediate bitmap is recycled once no later
 * line reads it.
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
import app.sketch.effects.DownscaleStage;
import app.sketch.effects.GrayscaleStage;

import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.R;
import com.sketchphoto.pencil.task.ImageTask;

public class SketchStyleFourTask extends ImageTask{

	private Context context;
	int styleIndex;
	int threshold;

	public SketchStyleFourTask(Activity activity, Handler imageReceiver) {
		super(activity, imageReceiver);
		this.context = activity;
		styleIndex = 2;
		threshold = 80;
	}

	public Bitmap process(Bitmap src) {
		int texture;
		
		// scaled is the base for all three blur passes and is never recycled here.
		Bitmap scaled = BitmapOps.scale(src, 1.0);
		
		// BLEND TEXTURES
		BlurStage blurStage = new BlurStage();
		blurStage.setLevel(threshold);
		Bitmap grain1 = blurStage.apply(scaled);
		
		// Both candidates are the same drawable, so the size check never changes the choice.
		texture = SketchUtils.pickByMinSide(grain1, R.drawable.sketch_6, R.drawable.sketch_6);
		BitmapOps.blendDrawable(context, grain1, texture, PorterDuff.Mode.SCREEN); 

		blurStage.setLevel(120);
		Bitmap grain2 = blurStage.apply(scaled);
		
		texture = SketchUtils.pickByMinSide(grain2, R.drawable.sketch_5, R.drawable.sketch_5);
		BitmapOps.blendDrawable(context, grain2, texture, PorterDuff.Mode.SCREEN);
		
		BitmapOps.blend(grain1, grain2, PorterDuff.Mode.DARKEN);
		// grain1 is not read after this blend, so it is freed here, and grain2 carries the result
		// on.
		if (grain1 != null && !grain1.isRecycled()) {
			grain1.recycle();
			System.gc();
		}
		
		// BLEND SKETCH TEXTURE
		
		blurStage.setLevel(40);
		Bitmap grain3 = blurStage.apply(scaled);
		
		texture = SketchUtils.pickByMinSide(grain3, R.drawable.sketch_1, R.drawable.sketch_1);
		BitmapOps.blendDrawable(context, grain3, texture, PorterDuff.Mode.SCREEN);

		BitmapOps.adjust(grain3, 50.0f);
		BitmapOps.blend(grain2, grain3, PorterDuff.Mode.MULTIPLY);
		// grain2 is not read after this point.
		grain2.recycle();
		
		// LINE LAYER
		Bitmap scaledOrigin;
		// styleIndex 2 picks "line2.png" from THIN_LINES, and the pattern is loaded at the shorter
		// side of src.
		String pattern = SketchUtils.THIN_LINES.get(this.styleIndex);
		int width = Math.min(src.getWidth(), src.getHeight());
		scaledOrigin = AssetBitmapLoader.load(context, pattern, width);
		
		Bitmap edges;
		
		// When the asset cannot be loaded, the line layer is made from src itself through a
		// DownscaleStage at styleIndex.
		if (scaledOrigin == null) {
			DownscaleStage scaleStage = new DownscaleStage();
			scaleStage.setLevel(this.styleIndex);
			scaledOrigin = scaleStage.apply(src);
			GrayscaleStage grayStage = new GrayscaleStage();
			edges = grayStage.apply(scaledOrigin);
		}
		else {
			GrayscaleStage grayStage = new GrayscaleStage();
			edges = grayStage.apply(scaledOrigin);
		}
		
		BitmapOps.blend(edges, grain3, PorterDuff.Mode.MULTIPLY);
		edges.recycle();
		System.gc();
		
		// Returns grain3 itself, while styles One and Two screen it onto a new layer.
		return grain3;
	}

}
