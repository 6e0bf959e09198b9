/*
 * Builds a sketch-style bitmap on the CPU. Three blurs of a scaled copy, at levels 80, 120 and 40,
 * each get a drawable screened on; the first is darkened into the second, which is multiplied into
 * the adjusted third. A greyscale line layer is then multiplied in, and the result is screened
 * onto a new layer made from scaled with 90, which is returned. Intermediate bitmaps are recycled
 * as soon as they are done with.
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

public class SketchStyleOneTask extends ImageTask{

	private Context context;
	int styleIndex;
	int threshold;

	public SketchStyleOneTask(Activity activity, Handler imageReceiver) {
		super(activity, imageReceiver);
		this.context = activity;
		styleIndex = 2;
		threshold = 80;
	}
	
	public Bitmap process(Bitmap src) {
		int texture;
		
		// scaled feeds all three blurs and the final layer, so it must stay alive until
		// createLayer runs.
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
		// grain1 is not read after this blend; grain2 carries the result on.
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
		if (grain2 != null && !grain2.isRecycled()) {
			grain2.recycle();
			System.gc();
		}
		
		// LINE LAYER
		Bitmap scaledOrigin;
		// styleIndex 2 picks "line2.png" from THIN_LINES, and the pattern is loaded at the shorter
		// side of src.
		String pattern = SketchUtils.THIN_LINES.get(this.styleIndex);
		int width = Math.min(src.getWidth(), src.getHeight());
		scaledOrigin = AssetBitmapLoader.load(context, pattern, width);
		
		// Both paths end the same way, and only the source of scaledOrigin differs, so any change
		// to the tail must be made in both.
		if (scaledOrigin == null) {
			DownscaleStage scaleStage = new DownscaleStage();
			// The fallback line layer comes from src through a DownscaleStage at styleIndex 2.
			scaleStage.setLevel(this.styleIndex);
			scaledOrigin = scaleStage.apply(src);
			GrayscaleStage grayStage = new GrayscaleStage();
			Bitmap edges = grayStage.apply(scaledOrigin);
			
			BitmapOps.blend(edges, grain3, PorterDuff.Mode.MULTIPLY);
			if (edges != null && !edges.isRecycled()) {
				edges.recycle();
				System.gc();
			}
			
			// The returned bitmap is this new layer; grain3 is screened onto it and then freed.
			Bitmap output = BitmapOps.createLayer(scaled, 90);
			BitmapOps.blend(grain3, output, PorterDuff.Mode.SCREEN);
			if (grain3 != null && !grain3.isRecycled()) {
				grain3.recycle();
				System.gc();
			}
			
			System.gc();
			return output;
		}
		
		GrayscaleStage grayStage = new GrayscaleStage();
		Bitmap edges = grayStage.apply(scaledOrigin);
		BitmapOps.blend(edges, grain3, PorterDuff.Mode.MULTIPLY);
		if (edges != null && !edges.isRecycled()) {
			edges.recycle();
			System.gc();
		}
		
		// Same tail as the fallback path: grain3 is screened onto a fresh layer from scaled, and
		// that layer is returned.
		Bitmap output = BitmapOps.createLayer(scaled, 90);
		BitmapOps.blend(grain3, output, PorterDuff.Mode.SCREEN);
		if (grain3 != null && !grain3.isRecycled()) {
			grain3.recycle();
			System.gc();
		}
		
		System.gc();
		return output;
	}

}
