/*
 * Stand-in for the ad SDK's wrapper of an ad listener, under the name the app's code uses. It keeps
 * the listener.
 */
package b.b.b.a.e.a;

import b.b.b.a.a.b_2;

public class lb2 {
    public final b_2 listener;

    public lb2(b_2 listener) {
        this.listener = listener;
    }
}
