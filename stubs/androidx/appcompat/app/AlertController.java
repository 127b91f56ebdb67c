/*
 * Stand-in for the support library's AlertController, of which the app's code uses only the alert
 * parameters b_2: title f, message h, positive text i and listener j, negative text k and
 * listener l. a.b.k.g.a_2 hands them on to the platform's AlertDialog.
 */
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    public static class b_2 {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
    }
}
