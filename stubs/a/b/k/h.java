/*
 * Stand-in for the support library's activity base class, under the name the app's code uses.
 * It adds nothing: the platform's Activity does the work.
 */
package a.b.k;

import android.app.Activity;

public class h extends Activity {
}
