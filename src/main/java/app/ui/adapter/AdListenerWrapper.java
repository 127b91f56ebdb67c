package app.ui.adapter;

import b.b.b.a.a.b_2;

import com.calrotro.kidslearning.MainActivity;

/**
 * The ad listener that MainActivity hands the native ad loader. No ad event needs the home screen
 * to act, so it keeps the listener's defaults.
 */
public class AdListenerWrapper extends b_2 {

    public AdListenerWrapper(MainActivity mainActivity) {
    }
}
