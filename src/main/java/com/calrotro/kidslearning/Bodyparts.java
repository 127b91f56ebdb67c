package com.calrotro.kidslearning;

/**
 * A topic screen that lists the names of body parts.
 */
public class Bodyparts extends DetailActivity {

    @Override
    public int itemsId() {
        return R.array.bodyparts;
    }
}
