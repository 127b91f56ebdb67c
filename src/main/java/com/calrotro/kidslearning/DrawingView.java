/*
 * Custom view that turns touch input into strokes on an off-screen bitmap. While a finger is down,
 * points build up in currentPath, which onDraw paints live over drawBitmap using strokePaint. On
 * ACTION_UP the path is drawn into drawCanvas, which backs drawBitmap, and is then reset. Drawing
 * changes colour, erase, brush size and alpha through setters that all change the one shared
 * strokePaint. onSizeChanged must have run before onDraw or a touch-up, because both use the
 * bitmap and canvas it creates.
 */
package com.calrotro.kidslearning;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {

    /**
     * 601 colours, built once in the constructor and read in order through getColorIndex when
     * Drawing.mode is 1.
     */
    public final List<Integer> gradientColors;
    public Path currentPath;

    /**
     * After setBrushSize, brushSize is in pixels; lastBrushSize keeps the unconverted dp value
     * from initPaints.
     */
    public float brushSize, lastBrushSize;

    public float lastX = 0;

    public float lastY = 0;
    public boolean erasing = false;
    public int colorIndex = 0;


    /**
     * Gets currentPath from initPaints and again on each move event; onDraw paints only the bitmap
     * and currentPath, not this list.
     */
    public ArrayList<Path> paths = new ArrayList<>();

    public ArrayList<Path> undonePaths = new ArrayList<>();
    public int strokeSize = 20, paintAlpha = 255;
    public Paint strokePaint, bitmapPaint;
    /**
     * setErase(false), setPaintAlpha and initPaints all set the paint back to this value, and
     * setColor replaces it.
     */
    public int defaultColor = 0xFF660000;
    public Bitmap drawBitmap;

    public Canvas drawCanvas;
    public LinearLayout mainLayout;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();

        // Initial gradient colors. Several sweeps
        // from green to red to blue.
        ArrayList<Integer> colorList = new ArrayList<Integer>();
        // GREEN to RED
        for (int i = 0; i < 100; i++) {
            // Each sweep takes 100 steps with integer division: at i = 50 this gives rgb(127, 255,
            // 0), halfway from green to yellow.
            colorList.add(Color.rgb(255 * i / 100, 255, 0));

        }
        // Counting down, i = 100 gives (255, 255, 0) and i = 1 gives (255, 2, 0), so pure red
        // first appears at the start of the next loop.
        for (int i = 100; i > 0; i--) {
            colorList.add(Color.rgb(255, 255 * i / 100, 0));
        }
        // RED to BLUE
        for (int i = 0; i < 100; i++) {
            colorList.add(Color.rgb(255, 0, 255 * i / 100));
        }
        for (int i = 100; i > 0; i--) {
            colorList.add(Color.rgb(255 * i / 100, 0, 255));
        }
        // BLUE to GREEN
        for (int i = 0; i < 100; i++) {
            colorList.add(Color.rgb(0, 255 * i / 100, 255));
        }
        for (int i = 100; i > 0; i--) {
            colorList.add(Color.rgb(0, 255, 255 * i / 100));
        }
        // Six loops of 100 plus this entry make 601 colours, ending on the green the first sweep
        // began at.
        colorList.add(Color.GREEN);

        gradientColors = colorList;
    }

    /*-----------Painter Stuff --------------*/

    private int getColorIndex() {
        int size = gradientColors.size();
        // Wraps to 0 once the index reaches the list size, then returns the current index and
        // advances it, so indices run 0 to 600 and repeat.
        if (colorIndex == size)
            colorIndex = 0;
        return colorIndex++;
    }

    //get drawing area set up for user interaction
    public void initPaints() {
        currentPath = new Path();
        strokePaint = new Paint();
        strokePaint.setColor(defaultColor);
        strokePaint.setAntiAlias(true);
        // A raw pixel width; setBrushSize overwrites it with a dp-converted size.
        strokePaint.setStrokeWidth(20);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        paths.add(currentPath);
        // Read as a dp value and stored unconverted, so the paint keeps its 20-pixel width until
        // setBrushSize runs.
        brushSize = getResources().getInteger(R.integer.medium_size);
        lastBrushSize = brushSize;
    }

    //return size of last brush for re-selection
    public float getLastBrushSize() {
        return lastBrushSize;
    }

    //return the current alpha
    public int getPaintAlpha() {
        // Converts 0 to 255 into a percentage: 128 gives 128 / 255 × 100 ≈ 50.2, rounded to 50.
        return Math.round((float) paintAlpha / 255 * 100);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The committed bitmap is drawn first and the in-progress path on top, so the live stroke
        // shows before ACTION_UP commits it.
        canvas.drawBitmap(drawBitmap, 0, 0, bitmapPaint);
        canvas.drawPath(currentPath, strokePaint);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key. Up and down change strokeSize in steps of 10, with a floor
        // of 10.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            strokeSize += 10;
        }

        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            strokeSize -= 10;
        }

        if (strokeSize < 10) {
            strokeSize = 10;
        }
        invalidate();
        return true;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Replaces the bitmap with a blank one of the new size, so strokes committed before a size
        // change are not carried over.
        drawBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(drawBitmap);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float posX = event.getX();
        float posY = event.getY();
        float x, y;

        x = event.getX();
        y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Starts a subpath at the touch point. The path was reset at the last touch-up, so
                // it holds only this stroke.
                currentPath.moveTo(x, y);
                posX = Math.min(x, lastX);
                undonePaths.clear();
                break;

            case MotionEvent.ACTION_MOVE:
                currentPath.lineTo(x, y);

                // The colour applies to the whole path at once, because onDraw paints currentPath
                // with the single strokePaint.
                if (Drawing.mode == 1) {
                    strokePaint.setColor(gradientColors.get(getColorIndex()));
                }
                paths.add(currentPath);
                break;


            case MotionEvent.ACTION_UP:
                // Commits the stroke to the bitmap with the current paint before the reset below
                // empties the path.
                drawCanvas.drawPath(currentPath, strokePaint);
                lastX = event.getX();
                lastY = event.getY();
                drawCanvas.drawRect(posX, posY, lastX, lastY, strokePaint);
                currentPath.reset();

                break;

            default:
                // Other actions, such as ACTION_CANCEL, return false, skip invalidate and leave
                // currentPath as it is.
                return false;
        }

        invalidate();
        return true;
    }

    public void setBrushSize(float newSize) {
        // Converts dp to pixels by display density: 20 dp at density 2.0 becomes 40 pixels.
        float pixelAmount = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                newSize, getResources().getDisplayMetrics());
        brushSize = pixelAmount;
        strokePaint.setStrokeWidth(brushSize);
    }

    public void setLastBrushSize(float lastSize) {
        lastBrushSize = lastSize;
    }

    public void setColor(String newColor) {
        mainLayout = findViewById(R.id.main_layout);
        invalidate();
        // parseColor throws IllegalArgumentException for an unknown string. On success the colour
        // is kept in defaultColor so that erase and reset can return to it.
        defaultColor = Color.parseColor(newColor);
        strokePaint.setColor(defaultColor);
    }

    public void setErase(boolean isErase) {
        //set erase true or false
        erasing = isErase;
        if (isErase) {
            // Erasing paints opaque white rather than clearing pixels, so erased areas are stored
            // as white in the bitmap and in saved images.
            strokePaint.setColor(Color.WHITE);
        } else {
            strokePaint.setColor(defaultColor);
        }
    }

    //set new alpha
    public void setPaintAlpha(int newAlpha) {
        // Converts a percentage to 0 to 255: 50 gives 50 / 100 × 255 = 127.5, rounded to 128.
        paintAlpha = Math.round((float) newAlpha / 100 * 255);
        // The colour is set first because Paint.setColor also sets alpha from the colour; setAlpha
        // then applies the new value on top. This also leaves erase mode's white.
        strokePaint.setColor(defaultColor);
        strokePaint.setAlpha(paintAlpha);
    }

    public void setImageBitmap(Bitmap bitmap) {
        drawBitmap = bitmap;

    }
}
