/*
 * Process-wide map from integer keys to bitmaps, reached through getInstance, which creates the
 * instance on its first call. cacheBitmap keeps the first bitmap stored under a key: storing key 5
 * twice leaves the first bitmap in place. getBitmap returns null for a key never stored.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.utils;

import android.graphics.Bitmap;

import java.util.HashMap;

public class BitmapCache {
  private static BitmapCache instance = null;
  private HashMap<Integer, Bitmap> bitmaps;

  public BitmapCache() {
    instance = null;
    if(this.bitmaps == null) {
      this.bitmaps = new HashMap<>();
    }

  }

  public static BitmapCache getInstance() {
    if(instance == null) {
      instance = new BitmapCache();
    }

    return instance;
  }

  public Bitmap getBitmap(int key) {
    return this.bitmaps.get(key);
  }

  public void cacheBitmap(int key, Bitmap bitmap) {
    if(this.getBitmap(key) == null) {
      this.bitmaps.put(key, bitmap);
    }

  }
}
