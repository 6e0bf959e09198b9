/*
 * Holds one TextureOverlayFilter built from the carbon texture drawable with MODE_THIN; the
 * constructor creates it and getFilter returns it.
 */
package app.filter.sketch;

import android.content.Context;

import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.R;

import project.android.imageprocessing.a.a_2;

public class CarbonTextureHolder extends FilterHolder {
	
	public CarbonTextureHolder(Context context) {
		this.filter = createFilter(context);
	}
	
	/**
	 * Also assigns the field, so a second call replaces the held filter.
	 */
	public a_2 createFilter(Context context){
		this.filter = new TextureOverlayFilter(
        context,
				R.drawable.carbontexture,
				MODE_THIN
        );
		return this.filter;
	}

}
