/*
 * Stand-in for the ad SDK's logging, under the name the app's code uses: c and d log an error and
 * a warning through the platform's Log.
 */
package a.b.k;

import android.util.Log;

public final class r {
    private static final String TAG = "Ads";

    public static void c(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void d(String message, Throwable e) {
        Log.w(TAG, message, e);
    }
}
