/*
 * Stand-in for the ad SDK's native loader builder, under the name the app's code uses. It keeps the
 * listeners it is handed: a(w3) the loaded-ad listener, b(lb2) the ad listener; c1() hands itself
 * on as the loader that b.b.b.a.a.c wraps.
 */
package b.b.b.a.e.a;

public class pc2 {
    public w3 loadedListener;
    public lb2 adListener;

    public void a(w3 loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void b(lb2 adListener) {
        this.adListener = adListener;
    }

    public pc2 c1() {
        return this;
    }
}
