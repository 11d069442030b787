package jp.co.bravoro.alligatorxx.common;

import android.content.Context;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.bravoro.alligatorxx.R;

/**
 * The floating action button slots of the contents screen (fab_1 to fab_3, first one lowest). A
 * tab's FloatingActionButtonConfig array fills them in order; slots without a config are hidden.
 */
public class FAB {
    private static final int[] SLOTS = {R.id.fab_1, R.id.fab_2, R.id.fab_3};

    /**
     * Hides every slot, before any tab has been selected.
     */
    public static void init(Context context, View view) {
        show(context, view, null);
    }

    public static void show(Context context, View view, FloatingActionButtonConfig[] configs) {
        for (int i = 0; i < SLOTS.length; i++) {
            FloatingActionButton button = view.findViewById(SLOTS[i]);
            if (button == null) continue;
            if (configs != null && i < configs.length && configs[i] != null) {
                configs[i].onDisplay(context, button);
            } else {
                button.hide();
            }
        }
    }
}
