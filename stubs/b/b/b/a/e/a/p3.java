/*
 * Stand-in for the ad SDK's loaded native ad, under the name the app's code uses: a native ad (k)
 * that holds the assets it is given, with its icon in c. The stand-in SDK makes none; only a
 * test's own call hands one to a listener.
 */
package b.b.b.a.e.a;

import b.b.b.a.a.r.k;

public class p3 extends k {
    public final String headline, body, callToAction, price, store, advertiser;
    public final Double starRating;
    public final p1 c;

    public p3(String headline, String body, String callToAction, String price, Double starRating,
              String store, String advertiser, p1 icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.price = price;
        this.starRating = starRating;
        this.store = store;
        this.advertiser = advertiser;
        this.c = icon;
    }

    public String a() {
        return advertiser;
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    public String e() {
        return price;
    }

    public Double f() {
        return starRating;
    }

    public String g() {
        return store;
    }
}
