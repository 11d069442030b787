package jp.co.bravoro.alligatorxx.activity;

import android.content.Context;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

/**
 * Binds a row of HowlingSettingActivity's icon type spinner: "icon" (a drawable id) is shown at the
 * start of R.id.text and "text" (the label) as its text.
 */
class IconSpinnerBinder implements SimpleAdapter.ViewBinder {
    private final Context context;

    IconSpinnerBinder(Context context) {
        this.context = context;
    }

    @Override
    public boolean setViewValue(View view, Object data, String textRepresentation) {
        TextView textView = (TextView) view;
        if (data instanceof Integer) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds((Integer) data, 0, 0, 0);
        } else {
            textView.setText(textRepresentation);
        }
        return true;
    }
}
