package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.utils;

import android.os.Build;
import android.os.Environment;

import java.io.File;

public class StorageUtils {
  public static File photoDir;

  /**
   * Resolves the "V5PRISMA" folder under the public Pictures directory and creates it if absent.
   * Before API 8, or when Pictures is unavailable, the storage root is used as the parent.
   */
  public static void initPhotoDir() {
    File picturesDir;
    if(Build.VERSION.SDK_INT < 8) {
      picturesDir = Environment.getExternalStorageDirectory();
    } else {
      picturesDir = Environment.getExternalStoragePublicDirectory("Pictures");
    }

    if(picturesDir == null) {
      picturesDir = Environment.getExternalStorageDirectory();
    }

    StorageUtils.photoDir = new File(picturesDir, "V5PRISMA");
    if(photoDir.exists()) {
      photoDir.list();
      System.out.println();
    } else {
      // The mkdirs result is ignored; createImageFilePath checks existence and returns null if the
      // folder is missing.
      photoDir.mkdirs();
    }

    System.out.println();
  }

  /**
   * Names files "Editor<millis>.jpg". Two calls in the same millisecond get the same path.
   */
  public static String createImageFilePath() {
    if(photoDir != null && photoDir.exists()) {
      File imageFile = new File(photoDir, "Editor" + System.currentTimeMillis() + ".jpg");
      return imageFile.getAbsolutePath();
    } else {
      return null;
    }
  }
}
