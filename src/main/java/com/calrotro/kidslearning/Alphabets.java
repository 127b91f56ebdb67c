package com.calrotro.kidslearning;

/**
 * A topic screen that lists the letters A to Z.
 */
public class Alphabets extends DetailActivity {

    @Override
    public int itemsId() {
        return R.array.alphabets;
    }
}
