/*
 * Stand-in for the ad SDK's ad client factory, under the name the app's code uses. It holds nothing.
 */
package b.b.b.a.e.a;

public class zb2 {
}
