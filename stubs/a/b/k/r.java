/*
 * Stand-in for the support library's checks and logging, under the name the app's code uses:
 * b is a null check that returns its object, c and d log an error and a warning through the
 * platform's Log.
 */
package a.b.k;

import android.util.Log;

public final class r {
    private static final String TAG = "Ads";

    public static <T> T b(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }

    public static void c(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void d(String message, Throwable e) {
        Log.w(TAG, message, e);
    }
}
