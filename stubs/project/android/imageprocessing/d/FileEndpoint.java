// Stand-in for the GL image-processing library's renderer (not rebuilt): an endpoint that keeps
// the last frame and writes it as a JPEG on save().
package project.android.imageprocessing.d;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class FileEndpoint implements b_2 {
	private final String path;
	private Bitmap frame;

	public FileEndpoint(String path) {
		this.path = path;
	}

	@Override
	public void a(Bitmap frame, Object source) {
		this.frame = frame;
	}

	public void save() throws IOException {
		if (frame == null) {
			throw new IOException("Nothing rendered yet");
		}
		try (FileOutputStream out = new FileOutputStream(path)) {
			frame.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
	}
}
