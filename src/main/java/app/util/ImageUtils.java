package app.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ImageUtils {

	public static final ImageUtils helper = new ImageUtils();

	/**
	 * The MD5 of the key in hex: the same key always gives the same name, and it is fit for a file.
	 */
	public String hashName(String key) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Writes bmp as a JPEG at path; false when the file cannot be written. tag is not read.
	 */
	public boolean saveJpeg(Bitmap bmp, String path, int quality, Object tag) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			return bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

}
