/*
 * Holds a LutFilter, made in the constructor by createFilter, which both assigns the field and
 * returns it.
 */
package app.filter.sketch;

import android.content.Context;

import project.android.imageprocessing.a.a_2;

public class PlainHolder extends FilterHolder {
	
	public PlainHolder(Context context){
		this.filter = createFilter(context);
	}

	public a_2 createFilter(Context context){
		this.filter = new LutFilter();
		return this.filter;
	}
}
