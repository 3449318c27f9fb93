package c.c.b.a.b.k;

import android.util.Log;

/**
 * Stand-in for the Play services helper that reports a failed remote call: it logs the error.
 */
public final class d_2 {
    public static void e1(String message, Throwable cause) {
        Log.e("RemoteCall", message, cause);
    }
}
