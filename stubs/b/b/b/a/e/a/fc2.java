/*
 * Stand-in for the ad SDK's native loader task, under the name the app's code uses: a(Context,
 * boolean) hands back a new loader builder (pc2).
 */
package b.b.b.a.e.a;

import android.content.Context;

public class fc2 {

    public fc2(zb2 clientFactory, Context context, String adUnitId, r9 adapterCreator) {
    }

    public pc2 a(Context context, boolean flag) {
        return new pc2();
    }
}
