/*
 * Drives the home screen under Robolectric: start builds MainActivity and idles the looper, tap
 * clicks a grid cell by position, and each test reads the spoken text, started intents, dialogs or
 * ad views through Robolectric shadows. The ad classes here load nothing and the interstitial
 * never reports loaded, so a native ad appears only when a test hands one to the registered
 * listener itself.
 */
package com.calrotro.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.b.a.e.a.p1;
import b.b.b.a.e.a.p3;
import b.b.b.a.e.a.pc2;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void tap(MainActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.gridView);
        // Both the id and the position are the cell index, matching ImageLabelAdapter's getItemId.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void homeShowsEightLabelledPicturesWithSpeechAndNoAd() {
        MainActivity activity = start();
        GridView grid = activity.findViewById(R.id.gridView);
        // A GridView holds children only for the cells it has laid out, so 8 children means every
        // cell fits on the test screen.
        assertEquals(8, grid.getChildCount());
        for (int i = 0; i < 8; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(activity.gridLabels[i], ((TextView) cell.findViewById(R.id.grid_label)).getText().toString());
            assertNotNull(((ImageView) cell.findViewById(R.id.grid_image)).getDrawable());
        }
        // The flag is tested by mask because other window flags may be set alongside
        // FLAG_FULLSCREEN.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The init callback is fired by hand with SUCCESS to reach the branch that sets the US
        // locale.
        shadowOf(activity.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, shadowOf(activity.textToSpeech).getCurrentLanguage());
        // adUnitId holds whatever a(String) stored, so this checks that MainActivity passed the
        // intertitlal string.
        assertEquals(activity.getString(R.string.intertitlal), activity.interstitialAd.adUnitId);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ad_frame)).getChildCount());
    }

    @Test
    public void tapsSpeakAndRouteIncludingTheFourthTap() {
        MainActivity activity = start();
        tap(activity, 0);
        // Each tap speaks the cell's label before it routes: cell 0 says Alphabets and cell 2 says
        // Red.
        assertEquals("Alphabets", shadowOf(activity.textToSpeech).getLastSpokenText());
        assertEquals(Alphabets.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(activity, 2);
        assertEquals("Red", shadowOf(activity.textToSpeech).getLastSpokenText());
        // getNextStartedActivity removes the intent it returns, so each check sees only the latest
        // tap's intent.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("position", -1));
        // Position and grid both carry the cell index; DetailActivity reads grid, and
        // topicItems[2] is the colours array.
        assertEquals(2, detail.getIntExtra("grid", -1));

        tap(activity, 5);
        assertEquals(Drawing.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The fourth tap: no interstitial is loaded, so it routes as well.
        tap(activity, 6);
        assertEquals(Bodyparts.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After the fourth tap the interstitial has a listener, the sign that this tap went
        // through the ad branch.
        assertNotNull(activity.interstitialAd.listener);

        tap(activity, 7);
        Intent store = shadowOf(activity).getNextStartedActivity();
        // Cell 7 opens a view intent on a Play Store link, so only the action and the host are
        // checked.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());

        // Until an interstitial shows, every tap from the fourth on reaches its branch.
        activity.interstitialAd.listener = null;
        tap(activity, 1);
        assertNotNull(activity.interstitialAd.listener);
    }

    @Test
    public void backAsksBeforeClosing() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want To Close App ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No closes only the dialog: the activity keeps running and starts nothing.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Yes starts a home-category intent and finishes, so the app leaves for the launcher.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    // The ad SDK hands a loaded ad to the listener that MainActivity registered.
    @Test
    public void loadedNativeAdShowsOnHomeAndMissingAssetsTurnInvisible() {
        MainActivity activity = start();
        // The native ad loader keeps the object MainActivity built, and through it the test
        // reaches the registered listener.
        pc2 loader = activity.adLoader.loader;
        // Every asset and a green icon are given, so each optional view should stay visible.
        loader.loadedListener.listener.a(new p3("Headline", "Body", "Install", "Free", 4.5,
                "Store", "Advertiser", new p1(new ColorDrawable(Color.GREEN))));
        ViewGroup adFrame = activity.findViewById(R.id.ad_frame);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) adFrame.getChildAt(0);
        assertEquals("Headline", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Body", ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Install", ((Button) adView.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_price).getVisibility());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_icon).getVisibility());

        // This ad has nulls for all the optional assets; the frame is checked to still hold a
        // single view, because removeAllViews runs before addView.
        loader.loadedListener.listener.a(new p3("Other", "Body", "Open", null, null, null, null, null));
        assertEquals(1, adFrame.getChildCount());
        adView = (UnifiedNativeAdView) adFrame.getChildAt(0);
        assertEquals("Other", ((TextView) adView.getHeadlineView()).getText().toString());
        for (int id : new int[]{R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser, R.id.ad_icon}) {
            assertEquals(View.INVISIBLE, adView.findViewById(id).getVisibility());
        }
    }
}
