/*
 * Keeps bitmaps as JPEG files in a hidden folder on external storage, each named by
 * ImageUtils.helper.hashName of its string key. getInstance hands out one lazily built shared
 * instance; saveBitmap writes a file, and loadBitmap decodes the file saved under the same key, if
 * there is one.
 */
package app.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import app.util.ImageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache {

	private static BitmapCache instance;
	private File cacheDir;
	Map<String, String> memory;
	
	public BitmapCache() {
		// The folder and any missing parents are created when the cache is built, so saveBitmap
		// can write into it directly.
		cacheDir = new File(Environment.getExternalStorageDirectory().toString()+"/Sketch Photo/.cache");
		cacheDir.mkdirs();
		memory = new HashMap<String, String>();
	}
	
	public static BitmapCache getInstance() {
		if(instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}
	
	/**
	 * Returns null when no file exists for the key; the path is built exactly as in saveBitmap, so
	 * the two must change together.
	 */
	public Bitmap loadBitmap(String key) {
		String path = cacheDir + "/" + ImageUtils.helper.hashName(key) + ".jpg";
		if( new File(path).exists()) {
			return BitmapFactory.decodeFile(path);
		}
		return null;
	}

    public void saveBitmap(String key, Bitmap bmp) {
        ImageUtils.helper.saveJpeg(bmp, cacheDir + "/" + ImageUtils.helper.hashName(key) + ".jpg", 90, null);
    }

}
