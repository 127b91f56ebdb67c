/*
 * Home screen that shows a grid of learning topics, speaks each tapped label aloud and opens the
 * matching screen. onCreate sets up text-to-speech, an interstitial object and a native ad loader,
 * then fills the grid and installs the tap handler. Each tap raises clickCount. From the fourth
 * tap the handler calls interstitialAd.a(): when that returns true it calls b() and resets the
 * count, otherwise it routes at once, and in both cases it registers a b_2 callback that repeats
 * the routing. The back button follows the same split, and populateNativeAdView copies ad assets
 * into a UnifiedNativeAdView.
 */
package com.calrotro.kidslearning;

import a.b.k.r;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.adapter.AdListenerWrapper;
import app.ui.adapter.ImageLabelAdapter;
import app.ui.adapter.MainAdLoadListener;

import b.b.b.a.a.b_2;
import b.b.b.a.a.c;
import b.b.b.a.a.d;
import b.b.b.a.a.j;
import b.b.b.a.a.r.k;
import b.b.b.a.e.a.fc2;
import b.b.b.a.e.a.ic2;
import b.b.b.a.e.a.lb2;
import b.b.b.a.e.a.p1;
import b.b.b.a.e.a.p3;
import b.b.b.a.e.a.pc2;
import b.b.b.a.e.a.r9;
import b.b.b.a.e.a.w3;
import b.b.b.a.e.a.zb2;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    /**
     * Display text for the eight tiles, indexed by grid position 0 to 7.
     */
    public String[] gridLabels = {"Alphabets", "Numbers",
            "Colour", "Shape", "Months", "Slate", "Body Parts", "Other Apps"};
    /**
     * Spoken on every tap by position; the entry for position 7 is empty, so that tap passes an
     * empty string to speak.
     */
    public String[] speechLabels = {"Alphabets",
            "Numbers", "Colour", "Shape", "Months", "Slate", "Body Parts",
            ""};
    /**
     * Only six entries, read by position in the DetailActivity branch, which positions 1 to 4
     * reach. The empty entries at 0 and 5 sit where Alphabets and Drawing are routed instead.
     */
    public String[] wordLabels = {"", "one",
            "Red", "Circle", "January", ""};
    public TypedArray gridImages;
    public c adLoader;
    /**
     * Counts grid taps since the last reset. It is set back to zero only when interstitialAd.a()
     * returns true on a tap from the fourth onward.
     */
    public int clickCount;
    public TextToSpeech textToSpeech;
    /**
     * Holds the setLanguage result for US English, written from onInit.
     */
    public int ttsLanguageResult;
    public String selectedName;
    public GridView gridView;
    /**
     * Shared by the tap branches and the b_2 callbacks, each of which overwrites it before
     * startActivity.
     */
    public Intent nextIntent;
    public j interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set before setContentView, so the first layout already runs in fullscreen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    ttsLanguageResult = textToSpeech.setLanguage(Locale.US);
                } else {
                    // Runs only when the engine fails to start. A language the engine lacks still
                    // counts as SUCCESS and shows up only in ttsLanguageResult.
                    Toast.makeText(getApplicationContext(), "language not supported", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Create the InterstitialAd and set the adUnitId.
        interstitialAd = new j(this);
        // Passes the interstitial unit string resource to interstitialAd.a before any request is
        // handed over.
        interstitialAd.a(getString(R.string.intertitlal));
        // Create ad request.
        d.a_2 adRequest = new d.a_2();
        // Adds a fixed identifier string to the builder's nested collection d before the request
        // is built.
        adRequest.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

        // Load the first interstitial ad.
        interstitialAd.a(adRequest.a());

        // Build the native ad loader with its listeners.
        Context applicationContext = getApplicationContext();
        String nativeAdUnitId = getString(R.string.nativeads);
        // Throws NullPointerException with this message if the context is null, before any builder
        // object is made.
        Preconditions.checkNotNull(applicationContext, "context cannot be null");
        zb2 adClientFactory = ic2.j.b_4;
        r9 adapterCreator = new r9();
        c builtLoader = null;
        pc2 loaderBuilder = new fc2(adClientFactory, applicationContext, nativeAdUnitId, adapterCreator)
                .a(applicationContext, false);
        MainAdLoadListener nativeAdListener = new MainAdLoadListener(this);
        // Each listener is attached in its own try, so a RemoteException from one is passed to r.d
        // and the rest of setup still runs.
        try {
            loaderBuilder.a(new w3(nativeAdListener));
        } catch (RemoteException e) {
            r.d("Failed to add google native ad listener", e);
        }
        AdListenerWrapper adListener = new AdListenerWrapper(this);
        try {
            loaderBuilder.b(new lb2(adListener));
        } catch (RemoteException e) {
            r.d("Failed to set AdListener.", e);
        }
        try {
            // c1() produces the built result; on RemoteException builtLoader stays null.
            builtLoader = new c(applicationContext, loaderBuilder.c1());
        } catch (RemoteException e) {
            r.c("Failed to build AdLoader.", e);
        }

        // If the build step threw, builtLoader is still null and no native ad is requested.
        adLoader = builtLoader;
        if (adLoader != null) {
            // Requests with a plain d.a_2, built without the identifier that was added to
            // adRequest.
            adLoader.a(new d.a_2().a());
        }
        gridView = findViewById(R.id.gridView);
        // Images come from the startimages array resource and go to the adapter together with
        // gridLabels.
        gridImages = getResources().obtainTypedArray(R.array.startimages);
        gridView.setAdapter(new ImageLabelAdapter(this, gridLabels,
                gridImages));
        // position is final because the anonymous b_2 below captures it, so that callback routes
        // to the tile that was tapped.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Every tap is counted, including position 7. The check below matches every tap from
                // the fourth since the last reset, until an interstitial shows and resets it.
                clickCount++;
                selectedName = speechLabels[position];
                // QUEUE_FLUSH drops anything still queued, so a later speak in the same tap
                // replaces this one: tapping Colour (2) queues "Colour" and then flushes it for
                // "Red".
                textToSpeech.speak(selectedName, TextToSpeech.QUEUE_FLUSH, null);
                // Position 7 opens a fixed web address through ACTION_VIEW and bypasses the
                // fourth-tap check and the routing below.
                if (position == 7) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                    startActivity(i);
                } else {
                    if (clickCount >= 4) {
                        // When a() returns true, b() is called and the count resets, and this
                        // branch starts no screen; the only routing left for this tap is in the
                        // b_2 registered below.
                        if (interstitialAd.a()) {
                            interstitialAd.b();
                            clickCount = 0;

                        } else {

                            // Routing: 0 opens Alphabets, 5 Drawing, 6 Bodyparts, and 1 to 4
                            // DetailActivity; position 7 never reaches here.
                            if (position == 0) {
                                nextIntent = new Intent(MainActivity.this,
                                        Alphabets.class);
                                nextIntent.putExtra("position", position);
                            } else if (position == 5) {
                                nextIntent = new Intent(MainActivity.this,
                                        Drawing.class);
                                nextIntent.putExtra("position", position);
                            } else if (position == 6) {
                                nextIntent = new Intent(MainActivity.this,
                                        Bodyparts.class);
                                nextIntent.putExtra("position", position);
                            } else {
                                // Positions 1 to 4 speak a sample word from wordLabels (4 speaks
                                // "January"), and DetailActivity receives the position under both
                                // the position and grid keys.
                                selectedName = wordLabels[position];
                                textToSpeech.speak(selectedName, TextToSpeech.QUEUE_FLUSH, null);
                                nextIntent = new Intent(MainActivity.this,
                                        DetailActivity.class);
                                nextIntent.putExtra("position", position);
                                nextIntent.putExtra("grid", position);
                            }

                            // Started when a() returns false, with clickCount left as it is.
                            startActivity(nextIntent);
                        }

                        // Registered on every tap from the fourth, whichever branch ran above. Its
                        // a() repeats the routing, then gives interstitialAd.a a freshly built
                        // request.
                        interstitialAd.a(new b_2() {
                            @Override
                            public void a() {
                                if (position == 0) {
                                    nextIntent = new Intent(MainActivity.this,
                                            Alphabets.class);
                                    nextIntent.putExtra("position", position);
                                } else if (position == 5) {
                                    nextIntent = new Intent(MainActivity.this,
                                            Drawing.class);
                                    nextIntent.putExtra("position", position);
                                } else if (position == 6) {
                                    nextIntent = new Intent(MainActivity.this,
                                            Bodyparts.class);
                                    nextIntent.putExtra("position", position);
                                } else {
                                    selectedName = wordLabels[position];
                                    textToSpeech.speak(selectedName, TextToSpeech.QUEUE_FLUSH, null);
                                    nextIntent = new Intent(MainActivity.this,
                                            DetailActivity.class);
                                    nextIntent.putExtra("position", position);
                                    nextIntent.putExtra("grid", position);
                                }

                                startActivity(nextIntent);

                                // A new request built from a fresh d.a_2 after the screen has been
                                // started.
                                interstitialAd.a(new d.a_2().a());
                            }
                        });

                    } else {
                        // Taps before the fourth go straight to the routed screen.
                        if (position == 0) {
                            nextIntent = new Intent(MainActivity.this,
                                    Alphabets.class);
                            nextIntent.putExtra("position", position);
                        } else if (position == 5) {
                            nextIntent = new Intent(MainActivity.this,
                                    Drawing.class);
                            nextIntent.putExtra("position", position);
                        } else if (position == 6) {
                            nextIntent = new Intent(MainActivity.this,
                                    Bodyparts.class);
                            nextIntent.putExtra("position", position);
                        } else {
                            selectedName = wordLabels[position];
                            textToSpeech.speak(selectedName, TextToSpeech.QUEUE_FLUSH, null);
                            nextIntent = new Intent(MainActivity.this,
                                    DetailActivity.class);
                            nextIntent.putExtra("position", position);
                            nextIntent.putExtra("grid", position);
                        }

                        // Reached on taps one to three after a reset, with nextIntent set by
                        // exactly one of the four branches above.
                        startActivity(nextIntent);
                    }
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the text-to-speech engine created in onCreate.
        textToSpeech.shutdown();
    }

    @Override
    public void onBackPressed() {
        // Same split as the tap handler: when a() returns true, b() is called and no dialog is
        // shown at this point.
        if (interstitialAd.a()) {
            interstitialAd.b();
        } else {
            // The No button has a null listener, so it only dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setMessage("Do You Want To Close App ?")
                    .setTitle("Kids Learning App")
                    .setIcon(R.mipmap.ic_launcher)
                    .setPositiveButton("Yes ",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    // Yes sends the user to the home screen through ACTION_MAIN
                                    // with CATEGORY_HOME, and finish() then closes this activity.
                                    Intent intent = new Intent(
                                            Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_HOME);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    MainActivity.this.startActivity(intent);
                                    MainActivity.this.finish();
                                }
                            }).setNegativeButton(" No ", null).show();
        }
        // Registered on every back press, after either branch. Its a() shows the same close dialog
        // and then gives interstitialAd.a a new request.
        interstitialAd.a(new b_2() {
            @Override
            public void a() {
                new AlertDialog.Builder(MainActivity.this)
                        .setMessage("Do You Want To Close App ?")
                        .setTitle("Kids Learning App")
                        .setIcon(R.mipmap.ic_launcher)
                        .setPositiveButton("Yes ",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        Intent intent = new Intent(
                                                Intent.ACTION_MAIN);
                                        intent.addCategory(Intent.CATEGORY_HOME);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        MainActivity.this.startActivity(intent);
                                        MainActivity.this.finish();
                                    }
                                }).setNegativeButton("No ", null).show();
                interstitialAd.a(new d.a_2().a());
            }
        });
    }

    /**
     * Finds each asset view by id inside adView, so all eight ids must exist there; a missing one
     * yields null, and the text or visibility call made on it throws.
     */
    public static void populateNativeAdView(MainActivity mainActivity, k nativeAd,
                                            UnifiedNativeAdView adView) {
        // Set ad asset views.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setIconView(adView.findViewById(R.id.ad_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        // Casts to p3 to read the icon field c, so nativeAd must be a p3 or this throws
        // ClassCastException.
        p1 icon = ((p3) nativeAd).c;
        if (icon == null) {
            // Optional assets use INVISIBLE rather than GONE, so each hidden view keeps its space
            // in the layout.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
