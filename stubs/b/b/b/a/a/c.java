/*
 * Stand-in for the ad SDK's native ad loader, under the name the app's code uses. It keeps the
 * loader that pc2 built; a(d) loads nothing, since an ad service is not rebuilt here.
 */
package b.b.b.a.a;

import android.content.Context;

import b.b.b.a.e.a.pc2;

public class c {
    public final pc2 loader;

    public c(Context context, pc2 loader) {
        this.loader = loader;
    }

    public void a(d request) {
    }
}
