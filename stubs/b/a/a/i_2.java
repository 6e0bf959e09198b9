// Stand-in for the image loader: hands on to Picasso.
package b.a.a;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;

public class i_2 {
	private final Picasso picasso;

	private i_2(Picasso picasso) {
		this.picasso = picasso;
	}

	public static i_2 a(Context context) {
		return new i_2(Picasso.with(context));
	}

	public d_2 a(Uri uri) {
		return new d_2(picasso.load(uri));
	}
}
