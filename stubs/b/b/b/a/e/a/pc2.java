/*
 * Stand-in for the ad SDK's native loader builder, under the name the app's code uses. It keeps the
 * listeners it is handed: a(w3) the loaded-ad listener, b(lb2) the ad listener; c1() hands itself
 * on as the loader that b.b.b.a.a.c wraps. Like the SDK's binder calls, each may throw
 * RemoteException.
 */
package b.b.b.a.e.a;

import android.os.RemoteException;

public class pc2 {
    public w3 loadedListener;
    public lb2 adListener;

    public void a(w3 loadedListener) throws RemoteException {
        this.loadedListener = loadedListener;
    }

    public void b(lb2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public pc2 c1() throws RemoteException {
        return this;
    }
}
