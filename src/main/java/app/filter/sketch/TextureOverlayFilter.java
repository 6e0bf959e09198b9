/*
 * Feeds toneFilter into a blur. The blur, at index 0, and a ShadowFilter, at index 1, go into a
 * b_2 stage named shadow, which feeds the texture stage, and that in turn feeds this group. a
 * sends every key to toneFilter, so all values follow ColorAdjustFilter's scaling.
 */
package app.filter.sketch;

import android.content.Context;

import project.android.imageprocessing.a.e;

public class TextureOverlayFilter extends e {
	
	public TextureOverlayFilter(
			Context context,
			int textureDrawable, // ID of texture file Drawable
			int textureBlendMode // Texturing mode
			) {
		
		TextureFilter texture = new TextureFilter(context, textureDrawable, textureBlendMode);
		
		project.android.imageprocessing.a.a.b_2 shadow = new project.android.imageprocessing.a.a.b_2();
		ShadowFilter shadowCaster = new ShadowFilter();
		
		project.android.imageprocessing.a.d.d blur = new project.android.imageprocessing.a.d.d(1, 2.0f);
		
		this.toneFilter.a(blur);
		blur.a(shadow);
		shadowCaster.a(shadow);
		shadow.a(texture);
		shadow.a(blur, 0);
		shadow.a(shadowCaster, 1);
		texture.a(this);
  
		this.b(toneFilter);
		this.b(shadowCaster);
		this.a(blur);
		this.a(shadow);
		this.c(texture);
	}

	@Override
	public void a(String parameter, float value) {
		this.toneFilter.a(parameter, value);
	}
  
	/**
	 * Initialized as a field, so it already exists when the constructor body wires it.
	 */
	ColorAdjustFilter toneFilter = new ColorAdjustFilter();
}
