/*
 * Stand-in for the ad SDK's interstitial ad, under the name the app's code uses. An ad service is
 * not rebuilt here: it keeps its ad unit id and listener, loads no ad, so a() (loaded?) answers
 * false and b() (show) has nothing to show.
 */
package b.b.b.a.a;

import android.content.Context;

public class j {
    public String adUnitId;
    public b_2 listener;

    public j(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(d request) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }
}
