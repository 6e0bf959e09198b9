package com.obvotor.free.best.editor.sketch.pencil.sketchphotomaker.photo.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import project.android.imageprocessing.d.FileEndpoint;

public class ImageActivity extends AppCompatActivity {
	int filterIndex;
	boolean isEditing;
	boolean isFilterReady;
	String imagePath;
	String savedImagePath;
	String editorImagePath;
	FileEndpoint imageOutput;
	View editorView;

	void scanSavedImage(String path) { throw new UnsupportedOperationException("TODO"); }
	void saveImage(String name, int quality, View view) { throw new UnsupportedOperationException("TODO"); }
}
