/*
 * Stand-in for the ad SDK's mediation adapter creator, under the name the app's code uses. It holds nothing.
 */
package b.b.b.a.e.a;

public class r9 {
}
