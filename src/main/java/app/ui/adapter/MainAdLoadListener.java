package app.ui.adapter;

import android.widget.FrameLayout;

import b.b.b.a.a.r.k;

import com.calrotro.kidslearning.MainActivity;
import com.calrotro.kidslearning.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Receives the loaded native ad from the ad loader and shows it in the home screen's ad place.
 */
public class MainAdLoadListener implements k.a_2 {
    public MainActivity mainActivity;

    public MainAdLoadListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(k nativeAd) {
        FrameLayout adFrame = mainActivity.findViewById(R.id.ad_frame);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) mainActivity.getLayoutInflater()
                .inflate(R.layout.native_ad, adFrame, false);
        MainActivity.populateNativeAdView(mainActivity, nativeAd, adView);
        adFrame.removeAllViews();
        adFrame.addView(adView);
    }
}
