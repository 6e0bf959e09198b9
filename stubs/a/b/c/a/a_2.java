// Stand-in for the support library's permission check: hands on to ContextCompat.
package a.b.c.a;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class a_2 {
	public static int a(Context context, String permission) {
		return ContextCompat.checkSelfPermission(context, permission);
	}
}
