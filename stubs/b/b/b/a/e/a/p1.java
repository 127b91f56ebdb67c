/*
 * Stand-in for the ad SDK's native ad image, under the name the app's code uses: b_4 is its
 * drawable.
 */
package b.b.b.a.e.a;

import android.graphics.drawable.Drawable;

public class p1 {
    public final Drawable b_4;

    public p1(Drawable drawable) {
        this.b_4 = drawable;
    }
}
