/*
 * Stand-in for the ad SDK's client registry, under the name the app's code uses: the single
 * instance j and its ad client factory b_4.
 */
package b.b.b.a.e.a;

public class ic2 {
    public static final ic2 j = new ic2();
    public final zb2 b_4 = new zb2();
}
