package com.sketchphoto.pencil;

import android.support.v7.app.AppCompatActivity;

public class ImageCrop extends AppCompatActivity {
	/* TODO */
}
