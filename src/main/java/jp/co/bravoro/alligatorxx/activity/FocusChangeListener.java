/*
 * Hides the soft keyboard when the watched view loses focus; gaining focus does nothing.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A text field that loses the focus closes the soft keyboard.
 */
class FocusChangeListener implements View.OnFocusChangeListener {
    private final Activity activity;

    FocusChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // The token comes from the view that lost focus, so the keyboard of that view's window
            // is closed. Flag 0 puts no condition on the hide.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
