package q.a;

import android.util.Log;

/** The app's debug log. */
public final class a {
    public static final a d = new a();

    public void a(String format, Object... args) {
        Log.d("App", String.format(format, args));
    }
}
