package com.calrotro.kidslearning;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * A topic screen: a grid of the topic's words, each spoken when tapped. This class shows the topic
 * that the "grid" extra names (1 Numbers, 2 Colour, 3 Shape, 4 Months); Alphabets and Bodyparts
 * show their own list.
 */
public class DetailActivity extends AppCompatActivity {
    public static final int[] topicItems = {0, R.array.numbers, R.array.colours, R.array.shapes,
            R.array.months};
    public String[] items;
    public TextToSpeech textToSpeech;
    public GridView itemGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.US);
                } else {
                    Toast.makeText(getApplicationContext(), "language not supported", Toast.LENGTH_SHORT).show();
                }
            }
        });
        items = getResources().getStringArray(itemsId());
        itemGrid = findViewById(R.id.itemGrid);
        itemGrid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        itemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textToSpeech.speak(items[position], TextToSpeech.QUEUE_FLUSH, null);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        textToSpeech.shutdown();
    }

    /** The string array of this screen's items. */
    public int itemsId() {
        return topicItems[getIntent().getIntExtra("grid", 1)];
    }
}
