// Stand-in for hotchemi's StringPicker (github.com/hotchemi/StringPicker, served by no registry): a NumberPicker
// that shows a list of strings; only the members the app calls.
package hotchemi.stringpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class StringPicker extends NumberPicker {

    public StringPicker(Context context) {
        super(context);
    }

    public StringPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StringPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setValues(String[] values) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    public void setCurrent(int current) {
        setValue(current);
    }

    public int getCurrent() {
        return getValue();
    }

    public String getCurrentValue() {
        String[] values = getDisplayedValues();
        return values == null ? null : values[getValue()];
    }
}
