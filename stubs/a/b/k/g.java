/*
 * Stand-in for the support library's alert dialog and its builder a_2, under the names the app's
 * code uses. The builder's parameters (a_5) are handed on to the platform's AlertDialog.
 */
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g extends AlertDialog {

    protected g(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a_5 = new AlertController.b_2();
        public final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        // Builds the dialog from the parameters set on a_5.
        public g a() {
            g dialog = new g(context);
            dialog.setTitle(a_5.f);
            dialog.setMessage(a_5.h);
            dialog.setButton(BUTTON_POSITIVE, a_5.i, a_5.j);
            dialog.setButton(BUTTON_NEGATIVE, a_5.k, a_5.l);
            return dialog;
        }
    }
}
