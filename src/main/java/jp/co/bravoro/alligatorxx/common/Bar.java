/*
 * Builds Material snackbars through one path so each one gets the same look: both make overloads
 * create the snackbar and pass it to customize, which restyles its built-in views and returns the
 * same instance for the caller to show.
 */
package jp.co.bravoro.alligatorxx.common;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import jp.co.bravoro.alligatorxx.R;

public class Bar {

    public static Snackbar make(
            @NonNull View view,
            @NonNull CharSequence text,
            @BaseTransientBottomBar.Duration int duration
    ) {
        return customize(
                Snackbar.make(view, text, duration)
        );
    }

    public static Snackbar make(
            @NonNull View view,
            @StringRes int message,
            @BaseTransientBottomBar.Duration int duration
    ) {
        return customize(
                Snackbar.make(view, message, duration)
        );
    }

    /**
     * Looks up the library's own action and message views inside the snackbar layout; the action
     * text turns white and the message may wrap to ten lines instead of being cut short.
     */
    private static Snackbar customize(Snackbar snackBar) {
        View view = snackBar.getView();
        TextView action = view.findViewById(R.id.snackbar_action);
        action.setTextColor(Color.WHITE);
        TextView text = view.findViewById(R.id.snackbar_text);
        text.setMaxLines(10);

        return snackBar;
    }
}
