/*
 * Checks the drawing slate under Robolectric: start builds Drawing, the helpers send synthetic
 * touches, key presses, toolbar clicks and dialog answers, and each test reads pixels back from
 * the view's bitmap, its background or the swatch icons. stroke paints the row y=50 from x=20 to
 * x=100, which is why the checks sample (60,50). Drawing.mode is static, so resetMode puts it back
 * to 0 after every test; otherwise a test that sets it would carry its mode into the next.
 */
package com.calrotro.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawingTest {

    @After
    public void resetMode() {
        Drawing.mode = 0;
    }

    /** The slate as the home grid opens it, or with the extras of a caller that passes a picture. */
    private Drawing start(Intent extras) {
        // putExtras copies the given intent's extras onto one aimed at Drawing, so callers pass
        // only the extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Drawing.class).putExtras(extras);
        Drawing drawing = Robolectric.buildActivity(Drawing.class, intent).setup().get();
        // Idling runs work posted during setup before the test touches the view.
        shadowOf(Looper.getMainLooper()).idle();
        return drawing;
    }

    private Drawing start() {
        // Cell 5 is the home cell that starts Drawing, as MainActivityTest shows.
        return start(new Intent().putExtra("position", 5));
    }

    private static void touch(DrawingView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void stroke(DrawingView view) {
        // Down, two moves and up make one finished stroke; after it the first test finds the pixel
        // painted and currentPath empty.
        touch(view, MotionEvent.ACTION_DOWN, 20, 50);
        touch(view, MotionEvent.ACTION_MOVE, 60, 50);
        touch(view, MotionEvent.ACTION_MOVE, 100, 50);
        touch(view, MotionEvent.ACTION_UP, 100, 50);
    }

    /** Clicks a toolbar button, checks the dialog it opens and answers it with the given button. */
    private static void answer(Drawing drawing, int buttonId, String title, int which) {
        drawing.findViewById(buttonId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking the title makes sure the latest dialog is the one this click opened, not one
        // left over from an earlier answer.
        assertEquals(title, ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(which).performClick();
        // Idling after the click lets the button's handler, and any toast it posts, finish before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ImageButton swatch(Drawing drawing, int index) {
        // The swatch row is mainLayout's last child; in the tests below, index 5 paints Color.BLUE
        // and index 4 brings back #FF009900.
        ViewGroup swatches = (ViewGroup) drawing.mainLayout.getChildAt(drawing.mainLayout.getChildCount() - 1);
        return (ImageButton) swatches.getChildAt(index);
    }

    private static int mark(ImageButton swatch) {
        // Tests compare this one pixel before and after clicks, never against a fixed colour, so
        // only a change of mark counts.
        return ((BitmapDrawable) swatch.getDrawable()).getBitmap().getPixel(16, 16);
    }

    @Test
    public void strokeStaysInTheBitmapInTheCurrentColourAndDpadSetsStrokeSize() {
        DrawingView view = start().drawingView;
        stroke(view);
        assertEquals(view.defaultColor, view.drawBitmap.getPixel(60, 50));
        assertTrue(view.currentPath.isEmpty());

        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(30, view.strokeSize);
        for (int i = 0; i < 3; i++) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        }
        assertEquals(10, view.strokeSize);
    }

    @Test
    public void swatchSetsItsColourAndMovesTheMark() {
        Drawing drawing = start();
        // Erase is switched on first so the swatch click can be seen turning it off as well as
        // setting the colour.
        drawing.findViewById(R.id.erase_btn).performClick();
        ImageButton red = swatch(drawing, 1);
        ImageButton blue = swatch(drawing, 5);
        int unmarked = mark(red);
        red.performClick();
        assertFalse(drawing.drawingView.erasing);
        assertEquals(Color.parseColor(red.getTag().toString()), drawing.drawingView.strokePaint.getColor());
        int marked = mark(red);
        assertNotEquals(unmarked, marked);

        blue.performClick();
        stroke(drawing.drawingView);
        assertEquals(Color.BLUE, drawing.drawingView.drawBitmap.getPixel(60, 50));
        assertEquals(marked, mark(blue));
        assertEquals(unmarked, mark(red));
    }

    @Test
    public void erasePaintsWhiteAndDrawReturnsToTheColour() {
        Drawing drawing = start();
        swatch(drawing, 4).performClick();
        // Picking swatch 4 first shows that draw_btn returns to the chosen colour rather than to a
        // default.
        drawing.findViewById(R.id.erase_btn).performClick();
        stroke(drawing.drawingView);
        assertEquals(Color.WHITE, drawing.drawingView.drawBitmap.getPixel(60, 50));
        drawing.findViewById(R.id.draw_btn).performClick();
        assertEquals(Color.parseColor("#FF009900"), drawing.drawingView.strokePaint.getColor());
    }

    @Test
    public void newDrawingAsksThenClearsOrKeeps() {
        Drawing drawing = start();
        DrawingView view = drawing.drawingView;
        stroke(view);
        answer(drawing, R.id.new_btn, "New drawing", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(view.defaultColor, view.drawBitmap.getPixel(60, 50));

        // A down and a move with no up leave a path in progress, so the positive answer is checked
        // to drop it as well.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 10, 90);
        answer(drawing, R.id.new_btn, "New drawing", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.TRANSPARENT, view.drawBitmap.getPixel(60, 50));
        assertEquals(Color.WHITE, ((ColorDrawable) view.getBackground()).getColor());
        assertTrue(view.currentPath.isEmpty());
        // large_size is given in dp; applyDimension scales it by the display density, so 20 dp at
        // density 1.5 would be 30 px, and the 0.01 tolerance absorbs float error.
        float large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                drawing.getResources().getInteger(R.integer.large_size), drawing.getResources().getDisplayMetrics());
        assertEquals(large, view.strokePaint.getStrokeWidth(), 0.01f);
    }

    @Test
    public void saveAsksThenWritesAJpegOfTheSlate() throws Exception {
        Drawing drawing = start();
        File dir = new File(Environment.getExternalStorageDirectory(), "images");
        answer(drawing, R.id.save_btn, "Save drawing", DialogInterface.BUTTON_NEGATIVE);
        // A negative answer must leave the folder either absent or empty; the check accepts both.
        assertFalse(dir.exists() && dir.list().length > 0);

        // A file where the folder should be: the write fails and says so.
        assertTrue(dir.createNewFile());
        answer(drawing, R.id.save_btn, "Save drawing", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertTrue(dir.delete());

        stroke(drawing.drawingView);
        answer(drawing, R.id.save_btn, "Save drawing", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Image Stored in SD card successfully", ShadowToast.getTextOfLatestToast());
        String[] saved = dir.list();
        assertEquals(1, saved.length);
        // The pattern admits only the names images-0 through images-49.
        assertTrue(saved[0].matches("images-([0-9]|[1-4][0-9])\\.jpeg"));
        Bitmap jpeg = BitmapFactory.decodeFile(new File(dir, saved[0]).getPath());
        // Matching the view's size shows that the whole slate is written, not just a part of it.
        assertEquals(drawing.drawingView.getWidth(), jpeg.getWidth());
        assertEquals(drawing.drawingView.getHeight(), jpeg.getHeight());

        // With images-0 to images-49 all taken, a save keeps them and adds another.
        for (int n = 0; n < 50; n++) {
            new File(dir, "images-" + n + ".jpeg").createNewFile();
        }
        answer(drawing, R.id.save_btn, "Save drawing", DialogInterface.BUTTON_POSITIVE);
        assertEquals(51, dir.list().length);
    }

    @Test
    public void pictureFromAPathBecomesTheBackground() throws Exception {
        // A 30 by 20 magenta PNG; its width and colour identify it when it is read back as the
        // background.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Drawing drawing = start(new Intent().putExtra("activity", 2).putExtra("path", picture.getPath()));
        Bitmap background = ((BitmapDrawable) drawing.drawingView.getBackground()).getBitmap();
        assertEquals(30, background.getWidth());
        assertEquals(Color.MAGENTA, background.getPixel(5, 5));
        assertEquals(picture.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publicCallsAndColourCyclingWorkAsWritten() {
        DrawingView view = start().drawingView;
        view.setPaintAlpha(50);
        assertEquals(50, view.getPaintAlpha());
        // getPaintAlpha returns the stored 50 while the paint itself reports 128, so the stored
        // value and the paint are checked separately.
        assertEquals(128, view.strokePaint.getAlpha());
        view.setLastBrushSize(7);
        assertEquals(7, view.getLastBrushSize(), 0);

        // Mode 1 is set straight on the static field; the colour read after one move differs from
        // the one read after the next, and resetMode restores 0 afterwards.
        Drawing.mode = 1;
        touch(view, MotionEvent.ACTION_DOWN, 20, 50);
        touch(view, MotionEvent.ACTION_MOVE, 30, 50);
        int first = view.strokePaint.getColor();
        touch(view, MotionEvent.ACTION_MOVE, 40, 50);
        assertNotEquals(first, view.strokePaint.getColor());

        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.CYAN);
        // Drawing the view into a fresh bitmap shows the cyan picture at (5,5), so the picture is
        // part of what draw renders.
        view.setImageBitmap(picture);
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        assertEquals(Color.CYAN, shown.getPixel(5, 5));
    }
}
