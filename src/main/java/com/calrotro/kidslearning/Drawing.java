/*
 * Runs the drawing screen. It takes the DrawingView from the layout, sends the draw, erase, new
 * and save buttons to one onClick, and routes colour swatch taps to paintClicked. Every button
 * sets the static mode flag that DrawingView reads while a finger moves, then either switches
 * erase on the view or opens a confirmation dialog. The new-drawing dialog wipes the view's bitmap
 * and resets its paint. The save dialog renders the view into a fresh bitmap and writes it as a
 * JPEG under the external storage root. onCreate must run before any click, since every handler
 * uses drawingView.
 */
package com.calrotro.kidslearning;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

public class Drawing extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static and shared with DrawingView, which reads it on each ACTION_MOVE; a value of 1 makes
     * strokes take cycling gradient colours, and each branch of onClick writes 0.
     */
    public static int mode;
    public DrawingView drawingView;

    public ImageButton saveButton;

    /**
     * The swatch that currently shows the selected image. It is null until the first colour tap,
     * and paintClicked compares it by reference, so a repeat tap on the same swatch skips the
     * swap.
     */
    public ImageButton selectedColorButton;

    public ImageButton newButton;
    public ImageButton eraseButton;
    public ImageButton drawButton;
    public LinearLayout mainLayout;
    /**
     * Read from integer resources in onCreate as dp values; setBrushSize turns them into pixels.
     * Medium is the starting size and large is applied after a new drawing.
     */
    public float mediumBrushSize, largeBrushSize;
    /**
     * Taken from the "activity" extra; a value of 2 makes onCreate load imagePath as the view
     * background.
     */
    public int activityType;
    public String imagePath;


    @Override
    public void onClick(View view) {
        // Views are matched by id, so an id that matches no branch does nothing.
        if (view.getId() == R.id.draw_btn) {
            mode = 0;
            // Drawing and erasing differ only in paint colour, because setErase(true) paints white
            // over the bitmap instead of clearing pixels.
            drawingView.setErase(false);
        } else if (view.getId() == R.id.erase_btn) {
            mode = 0;
            drawingView.setErase(true);
        } else if (view.getId() == R.id.new_btn) {
            mode = 0;
            AlertDialog.Builder newDialog = new AlertDialog.Builder(this);
            newDialog.setTitle("New drawing");
            newDialog.setMessage("Start new drawing (you will lose the current drawing)?");
            newDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // CLEAR mode sets every pixel of the backing bitmap to transparent, and
                    // invalidate redraws so the white background set next shows through.
                    drawingView.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    drawingView.invalidate();
                    drawingView.setBackgroundColor(Color.WHITE);
                    // initPaints rebuilds currentPath and strokePaint from defaultColor, so the
                    // paint returns to the last chosen colour even if erase was on.
                    drawingView.initPaints();
                    // Must follow initPaints, which sets a raw 20-pixel stroke width; this
                    // replaces it with the large size converted from dp.
                    drawingView.setBrushSize(largeBrushSize);
                    dialog.dismiss();
                }
            });
            newDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            newDialog.create().show();
        } else if (view.getId() == R.id.save_btn) {
            mode = 0;
            AlertDialog.Builder saveDialog = new AlertDialog.Builder(this);
            saveDialog.setTitle("Save drawing");
            saveDialog.setMessage("Save drawing to device Gallery?");
            saveDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    // save drawing
                    drawingView.setDrawingCacheEnabled(true);
                    // Files go to an images folder under the external storage root. mkdirs returns
                    // false when the folder already exists, and that result is ignored.
                    File sdCardDir = Environment.getExternalStorageDirectory();
                    String path = sdCardDir.getAbsolutePath() + "/images/";
                    File dir = new File(path);
                    dir.mkdirs();
                    // A new bitmap the size of the view receives a full draw, so the saved image
                    // holds the view background, the committed bitmap and any in-progress path.
                    Bitmap bitmap = Bitmap.createBitmap(
                            drawingView.getWidth(),
                            drawingView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawingView.layout(drawingView.getLeft(), drawingView.getTop(), drawingView.getRight(), drawingView.getBottom());
                    drawingView.draw(canvas);
                    Random rand = new Random();
                    // File names start at a random images-0 to images-49, and a number already in use
                    // moves on to the next free one, so earlier drawings are kept.
                    int x = rand.nextInt(50);
                    String fname = "images-" + x + ".jpeg";
                    File file = new File(dir, fname);
                    // Example: if the random start is 48 and images-48 and images-49 both exist,
                    // the loop stops at images-50, so names can go past 49.
                    while (file.exists()) {
                        file = new File(dir, "images-" + (++x) + ".jpeg");
                    }
                    try {
                        OutputStream stream = new FileOutputStream(file);
                        // Written as JPEG at quality 100; JPEG stores no alpha channel.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        stream.close();
                        Toast.makeText(getApplication(), "Image Stored in SD card successfully", Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        // Any exception from opening, writing or closing the stream ends up here
                        // and only shows a toast.
                        Toast.makeText(getApplication(), "Image could not be saved", Toast.LENGTH_LONG).show();
                    }

                    // Runs on both the success and the failure path, pairing with
                    // setDrawingCacheEnabled(true) at the start of the handler.
                    drawingView.destroyDrawingCache();
                }
            });
            saveDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            saveDialog.create().show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        drawingView = findViewById(R.id.drawing);
        // getExtras returns null when the starting intent has no extras. MainActivity puts only
        // "position" for this screen, so getInt returns its default of 0 for "activity" and the
        // background branch is skipped.
        final Bundle extras = getIntent().getExtras();
        activityType = extras.getInt("activity");
        imagePath = extras.getString("path");
        if (activityType == 2) {
            // Loads the image at the passed path as the view background, beneath the transparent
            // drawing bitmap, and shows the path in a toast.
            Bitmap b = BitmapFactory.decodeFile(imagePath);
            BitmapDrawable background = new BitmapDrawable(getResources(), b);
            drawingView.setBackground(background);
            Toast.makeText(getApplicationContext(), imagePath, Toast.LENGTH_SHORT).show();
        }
        drawButton = findViewById(R.id.draw_btn);
        drawButton.setOnClickListener(this);

        mainLayout = findViewById(R.id.main_layout);
        mediumBrushSize = getResources().getInteger(R.integer.medium_size);
        largeBrushSize = getResources().getInteger(R.integer.large_size);
        // The starting size is medium, converted to pixels by setBrushSize.
        drawingView.setBrushSize(mediumBrushSize);
        newButton = findViewById(R.id.new_btn);
        newButton.setOnClickListener(this);
        saveButton = findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);
        eraseButton = findViewById(R.id.erase_btn);
        eraseButton.setOnClickListener(this);


    }

    //user clicked paint
    public void paintClicked(View view) {
        //use chosen color
        drawingView.setErase(false);
        // lastBrushSize holds the medium dp value recorded by initPaints unless setLastBrushSize
        // changed it. A colour tap therefore brings back that size after a new drawing set the
        // large one.
        drawingView.setBrushSize(drawingView.getLastBrushSize());
        // Compared by reference, so tapping the swatch that is already selected only cancels erase
        // and restores the brush size.
        if (view != selectedColorButton) {
            //update color
            ImageButton imgView = (ImageButton) view;
            // The tag must hold a string that Color.parseColor accepts, such as "#FF0000"; any
            // other string makes parseColor throw IllegalArgumentException.
            String color = view.getTag().toString();
            drawingView.setColor(color);
            //update ui
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.paint_selected));
            // Null only before the first swatch tap, when there is no earlier swatch to unmark.
            if (selectedColorButton != null) {
                selectedColorButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
            }
            selectedColorButton = imgView;
        }
    }

}
