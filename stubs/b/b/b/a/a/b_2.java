/*
 * Stand-in for the ad SDK's ad listener, under the name the app's code uses. a() is called when
 * an ad is closed; the stand-in SDK loads no ad, so nothing calls it.
 */
package b.b.b.a.a;

public abstract class b_2 {

    public void a() {
    }
}
