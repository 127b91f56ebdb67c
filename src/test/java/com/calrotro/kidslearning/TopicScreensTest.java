/*
 * Checks each topic screen the way the home grid launches it: startAndTap builds the activity with
 * matching position and grid extras, checks the first grid item, taps one cell and reads back what
 * TextToSpeech was asked to say.
 */
package com.calrotro.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {

    /** Starts the screen as the home grid does, checks its first item and that a tap speaks the tapped item. */
    private DetailActivity startAndTap(Class<? extends DetailActivity> screen, int position, String first,
                                       int tapped, String spoken) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("position", position).putExtra("grid", position);
        DetailActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        GridView grid = activity.findViewById(R.id.itemGrid);
        assertEquals(first, ((TextView) grid.getChildAt(0)).getText().toString());
        grid.performItemClick(grid.getChildAt(tapped), tapped, tapped);
        // The shadow records the text passed to speak, so the test checks the item string rather
        // than any audio.
        assertEquals(spoken, shadowOf(activity.textToSpeech).getLastSpokenText());
        return activity;
    }

    @Test
    public void alphabetsListsTheLettersAndSpeaksOne() {
        DetailActivity activity = startAndTap(Alphabets.class, 0, "A", 2, "C");
        assertEquals(26, activity.items.length);
        assertEquals("Z", activity.items[25]);
    }

    // Each topic begins with the word that the home screen speaks as it opens it.
    @Test
    public void detailListsTheTopicThatGridNamesAndSpeaksAnItem() {
        // wordLabels is read from a MainActivity made with new and never created, so that array
        // must already be filled when the object is constructed.
        String[] wordLabels = new MainActivity().wordLabels;
        startAndTap(DetailActivity.class, 1, wordLabels[1], 1, "two");
        startAndTap(DetailActivity.class, 2, wordLabels[2], 0, "Red");
        startAndTap(DetailActivity.class, 3, wordLabels[3], 2, "Triangle");
        DetailActivity months = startAndTap(DetailActivity.class, 4, wordLabels[4], 11, "December");
        assertEquals(12, months.items.length);
    }

    @Test
    public void bodypartsListsBodyPartsAndSpeaksOne() {
        // Position 6 is the home cell that opens Bodyparts, which ignores grid and uses its own
        // array.
        startAndTap(Bodyparts.class, 6, "Head", 4, "Nose");
    }
}
