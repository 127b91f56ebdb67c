/*
 * Stand-in for the ad SDK's ad request and its builder a_2, under the names the app's code uses.
 * d holds the test device ids of the request.
 */
package b.b.b.a.a;

import java.util.HashSet;
import java.util.Set;

public class d {
    public final Set<String> d = new HashSet<>();

    public static class a_2 {
        public final d a = new d();

        public d a() {
            return a;
        }
    }
}
