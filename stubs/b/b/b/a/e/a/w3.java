/*
 * Stand-in for the ad SDK's wrapper of a loaded-native-ad listener, under the name the app's code
 * uses. It keeps the listener.
 */
package b.b.b.a.e.a;

import b.b.b.a.a.r.k;

public class w3 {
    public final k.a_2 listener;

    public w3(k.a_2 listener) {
        this.listener = listener;
    }
}
