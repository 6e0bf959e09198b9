/*
 * Callback object that holds an ImageActivity reference and declares no methods of its own.
 */
package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo.activity;

class ImageActivityCallback implements b.d.a.a.a.a.a.a.a.a.b.a.a_2.a_3 {
   final ImageActivity activity;

   ImageActivityCallback(ImageActivity activity) {
      this.activity = activity;
   }
}
