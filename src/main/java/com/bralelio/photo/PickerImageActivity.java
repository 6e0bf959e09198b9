/*
 * Lets the user choose an image from a chooser sheet, the camera or the gallery, then hands the
 * image's file path to the ImageCrop activity. setupChooser builds the sheet with
 * PickerImageLoader for thumbnails and PickerItemClickListener for choices, and those call back
 * into launchCamera, createPickIntent or startCrop. Camera and gallery results come back through
 * onActivityResult under request codes 1 and 2, and the crop starts under code 300. The camera's
 * output file URI is kept in a field and saved across recreation so that a camera result can still
 * find its file.
 */
package com.bralelio.photo;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.R;
import com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.chooser.ImageChooserView;
import com.sketchphoto.pencil.ImageCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PickerImageActivity extends AppCompatActivity {
  private int maxWidth;
  private int screenWidth;
  private Uri cameraImageUri = null;

  /**
   * Returns a file system path for the URI, or null when none is found. For document URIs an
   * external storage ID such as "primary:DCIM/a.jpg" gives the storage root plus "/DCIM/a.jpg". A
   * non-primary volume, or a document from any other provider, breaks out of the block and returns
   * null. A media ID such as "image:42" queries row 42 of the images table. Plain content URIs are
   * queried directly for their _data column, and file URIs return their path.
   */
  public static String getFilePath(Context context, Uri uri) {
    file: {
      if(Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
        String docValue;
        Uri contentUri;
        if(isExternalStorageDocument(uri)) {
          String[] split = DocumentsContract.getDocumentId(uri).split(":");
          docValue = split[0];
          if("primary".equalsIgnoreCase(docValue)) {
            return Environment.getExternalStorageDirectory() + "/" + split[1];
          }
        } else if(isDownloadsDocument(uri)) {
          contentUri = Uri.parse("content://downloads/public_downloads");
          docValue = DocumentsContract.getDocumentId(uri);
          // Numeric IDs are rows of the downloads table. Newer versions give "raw:<path>", or
          // "msf:<id>" for a row of the media store's files table.
          if(docValue.startsWith("raw:")) {
            return docValue.substring(4);
          }
          if(docValue.startsWith("msf:")) {
            return getDataColumn(context, MediaStore.Files.getContentUri("external"), "_id=?", new String[]{docValue.substring(4)});
          }
          return getDataColumn(context, ContentUris.withAppendedId(contentUri, Long.parseLong(docValue)), null, null);
        } else if(isMediaDocument(uri)) {
          String[] mediaSplit = DocumentsContract.getDocumentId(uri).split(":");
          docValue = mediaSplit[0];
          if("image".equals(docValue)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
          } else if("video".equals(docValue)) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
          } else if("audio".equals(docValue)) {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
          } else {
            contentUri = null;
          }

          return getDataColumn(context, contentUri, "_id=?", new String[]{mediaSplit[1]});
        }
        break file;
      }

      if("content".equalsIgnoreCase(uri.getScheme())) {
        return getDataColumn(context, uri, null, null);
      }

      if("file".equalsIgnoreCase(uri.getScheme())) {
        return uri.getPath();
      }
    }

    return null;
  }

  /**
   * Reads the _data column of the first matching row. It returns null when the query gives no
   * cursor or no rows, and the finally block closes the cursor on every path.
   * getColumnIndexOrThrow throws if the provider has no _data column.
   */
  public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
    Cursor cursor = null;
    String[] projection = new String[]{"_data"};
    String result = null;

    try {
      cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
      if(cursor != null && cursor.moveToFirst()) {
        result = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        return result;
      }
    } finally {
      if(cursor != null) {
        cursor.close();
      }

    }

    return null;
  }

  /**
   * A null message falls back to a generic text, which showGenericError relies on.
   */
  private void showToast(String message) {
    if(message == null) {
      message = "Something went wrong.";
    }

    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  public static boolean isDownloadsDocument(Uri uri) {
    return "com.android.providers.downloads.documents".equals(uri.getAuthority());
  }

  public static boolean isExternalStorageDocument(Uri uri) {
    return "com.android.externalstorage.documents".equals(uri.getAuthority());
  }

  public static boolean isMediaDocument(Uri uri) {
    return "com.android.providers.media.documents".equals(uri.getAuthority());
  }

  /**
   * Resolves the path, reads its EXIF rotation, and opens ImageCrop for a result under code 300.
   * The extras carry the path, the screen width as "picresolution" and a one-entry tool title
   * array. A null path from getFilePath sends getImageRotation into its catch, which returns 0,
   * and ImageCrop then receives a null path.
   */
  final void startCrop(Uri uri) {
    String path = getFilePath(this.getApplicationContext(), uri);
    getImageRotation(this.getApplicationContext(), uri, path);
    Intent cropIntent = new Intent(this, ImageCrop.class);
    String[] toolTitles = new String[]{"CROP"};
    cropIntent.putExtra("path", path);
    cropIntent.putExtra("picresolution", this.screenWidth);
    cropIntent.putExtra("tool_title", toolTitles);
    this.startActivityForResult(cropIntent, 300);
  }

  /**
   * Returns the capture intent only when an installed activity can handle it; setupChooser uses
   * the null result to hide the camera entry.
   */
  private Intent createCameraIntent() {
    Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
    if(cameraIntent.resolveActivity(this.getPackageManager()) != null) {
      return cameraIntent;
    } else {
      return null;
    }
  }

  /**
   * Creates an empty file in the public Pictures directory, named JPEG_ plus a yyyyMMdd_HHmmss
   * stamp, an underscore and the random digits createTempFile adds. Its URI is stored in
   * cameraImageUri before returning, and onActivityResult reads it for code 1. An IOException is
   * thrown if the file cannot be created there.
   */
  private File createImageFile() throws IOException {
    String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())).format(new Date());
    String prefix = "JPEG_" + timeStamp + "_";
    File picturesDir = Environment.getExternalStoragePublicDirectory("Pictures");
    File imageFile = File.createTempFile(prefix, ".jpg", picturesDir);
    this.cameraImageUri = Uri.fromFile(imageFile);
    return imageFile;
  }

  /**
   * Returns a gallery pick intent over external images, or null when no activity can handle it, in
   * which case setupChooser hides the gallery entry.
   */
  final Intent createPickIntent() {
    Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    if(pickIntent.resolveActivity(this.getPackageManager()) != null) {
      return pickIntent;
    } else {
      return null;
    }
  }

  /**
   * Does nothing when no camera app exists. Otherwise the file's URI goes into the "output" extra
   * so the camera writes the full image there, and the result arrives under code 1. If the file
   * cannot be created, a toast is shown instead.
   */
  final void launchCamera() {
    Intent cameraIntent = this.createCameraIntent();
    if(cameraIntent != null) {
      try {
        File imageFile = this.createImageFile();
        Uri imageUri = Uri.fromFile(imageFile);
        cameraIntent.putExtra("output", imageUri);
        this.startActivityForResult(cameraIntent, 1);
      } catch (IOException e) {
        this.showToast("Could not create imageFile for camera");
      }
    }

  }

  final void showGenericError() {
    this.showToast(null);
  }

  /**
   * Builds the chooser with at most 30 items, showing the camera and gallery entries only when
   * their intents resolve, and adds it to the main sheet container. It runs from onCreate and
   * again after the storage permission is granted.
   */
  private void setupChooser() {
    ImageChooserView.Builder builder = new ImageChooserView.Builder(this);
    builder.setMaxItems(30);
    builder.setShowCamera(this.createCameraIntent() != null);
    builder.setShowGallery(this.createPickIntent() != null);
    builder.setImageProvider(new PickerImageLoader(this));
    PickerItemClickListener selectedListener = new PickerItemClickListener(this);
    builder.setOnSelectedListener(selectedListener);
    builder.setTitle("Choose an image...");
    ImageChooserView chooserView = builder.build();
    ((RelativeLayout)this.findViewById(R.id.mainsheetcontiner)).addView(chooserView);
  }

  /**
   * Maps the EXIF Orientation tag to degrees: 3 gives 180, 6 gives 90, 8 gives 270, and a missing
   * tag (read as 1) or any other value gives 0. Any exception, such as an unreadable file or a
   * null path, is printed and leaves 0.
   */
  public int getImageRotation(Context context, Uri uri, String path) {
    int rotation = 0;
    try {
      context.getContentResolver().notifyChange(uri, null);
      ExifInterface exif = new ExifInterface((new File(path)).getAbsolutePath());
      int orientation = exif.getAttributeInt("Orientation", 1);
      switch(orientation) {
      case 3:
        rotation = 180;
        break;
      case 6:
        rotation = 90;
        break;
      case 8:
        rotation = 270;
        break;
      }

      Log.i("RotateImage", "Exif orientation: " + orientation);
      Log.i("RotateImage", "Rotate value: " + rotation);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return rotation;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results are ignored. Code 2 reads the gallery URI from the result
    // data, and code 1 uses the file made for the camera.
    if(resultCode == RESULT_OK) {
      Uri imageUri = null;
      // A gallery result without data matches neither branch, leaves the URI null and ends in the
      // generic error.
      if(requestCode == 2 && data != null) {
        imageUri = data.getData();
        if(imageUri == null) {
          this.showGenericError();
          return;
        }
      } else if(requestCode == 1) {
        // This is null when no camera file was created, which also ends in the generic error.
        imageUri = this.cameraImageUri;
      }

      if(imageUri != null) {
        this.startCrop(imageUri);
      } else {
        this.showGenericError();
      }
    }

  }

  /**
   * The camera URI is restored so that a camera result arriving after recreation still finds its
   * file. maxWidth is the screen width capped at 550 pixels, so 1080 becomes 550 and 480 stays
   * 480. screenWidth is the value startCrop sends.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if(savedInstanceState != null) {
      this.cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
    }
    this.setContentView(R.layout.activity_picker_image);
    this.setupChooser();
    DisplayMetrics metrics = new DisplayMetrics();
    this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    this.screenWidth = metrics.widthPixels;
    this.maxWidth = this.screenWidth;
    if(this.maxWidth > 550) {
      this.maxWidth = 550;
    }

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The camera writes to this file while the activity may be recreated.
    outState.putParcelable("cameraImageUri", this.cameraImageUri);
  }

  @Override
  @TargetApi(23)
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Code 0 is the storage permission request, and a grant rebuilds the chooser.
    if(requestCode == 0) {
      // An empty result array, which the platform gives when the request is interrupted, counts as
      // a denial.
      if(grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        this.setupChooser();
      } else {
        Toast.makeText(this, "Sheet is useless without access to external storage :/", Toast.LENGTH_SHORT).show();
      }
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
}
