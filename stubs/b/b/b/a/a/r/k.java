/*
 * Stand-in for the ad SDK's native ad, under the name the app's code uses: a() advertiser, b() body,
 * c() call to action, d() headline, e() price, f() star rating, g() store; null where the ad has
 * no such asset. a_2 is the listener that a loaded native ad is handed to.
 */
package b.b.b.a.a.r;

public abstract class k {

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract Double f();

    public abstract String g();

    public interface a_2 {
        void a(k nativeAd);
    }
}
