/*
 * Drives the app on the JVM under Robolectric to look at a screen without a device. start resolves
 * the package's launch intent and builds that activity, optionally taps a home grid cell and
 * follows the intent the tap fires, then prints the visible texts and draws the window to a
 * bitmap.
 */
package com.calrotro.kidslearning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would: `mvn -q test -Dtest=AppStart` (add -Dtap=N to tap home
 * cell N and show the screen it opens). Prints the texts on the screen and writes a PNG of it to
 * target/screen.png. Surefire's default name patterns leave this class out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calrotro.kidslearning");
        Activity shown = launch(launch);
        // Idling the main looper runs work posted during setup, so the view tree is laid out and
        // filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Without -Dtap the property is empty and only the launcher's own screen is shown.
        String tap = System.getProperty("tap", "");
        if (!tap.isEmpty()) {
            GridView grid = shown.findViewById(R.id.gridView);
            int position = Integer.parseInt(tap);
            grid.performItemClick(grid.getChildAt(position), position, position);
            Intent next = shadowOf(shown).getNextStartedActivity();
            System.out.println("tapped " + position + ": " + next);
            // A view intent such as the store link names no component, so there is no activity
            // class to build and the run ends after printing it.
            if (next.getComponent() == null) {
                return;
            }
            shown = launch(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("screen: " + shown.getClass().getName());
        print(shown.getWindow().getDecorView());
        View screen = shown.getWindow().getDecorView();
        // The size comes from the laid-out decor view, and createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent's class name is loaded and narrowed to Activity; setup runs the activity from
        // create through resume and makes it visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
