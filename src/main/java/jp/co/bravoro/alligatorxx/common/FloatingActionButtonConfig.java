package jp.co.bravoro.alligatorxx.common;

import android.content.Context;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * What one floating action button slot shows while a tab is selected; FAB.show hands each slot's
 * button to its config.
 */
public abstract class FloatingActionButtonConfig {

    /**
     * Sets up the button (image, colour, size) and shows it.
     */
    public abstract void onDisplay(Context context, FloatingActionButton button);

    /**
     * A slot that stays empty: its button is hidden.
     */
    public static class None extends FloatingActionButtonConfig {
        @Override
        public void onDisplay(Context context, FloatingActionButton button) {
            button.hide();
        }
    }
}
