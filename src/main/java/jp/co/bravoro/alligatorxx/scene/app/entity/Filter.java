/*
 * Models one row of a filter list and binds it to the matching FilterAdapter view holder. The base
 * class keeps a key, an enabled flag and an optional OnDisplayListener. Select, MultiSelect,
 * EditText and Range first call the base display, which hands the key, the flag and the row view
 * to that listener; Toggle does the same unless its key is "filter". Each then casts the holder to
 * its own type and fills the check box, label and value views. Select and MultiSelect map stored
 * ints to text through parallel values and labels arrays, and Description binds nothing.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.scene.app.adapter.FilterAdapter;

public class Filter implements Serializable {
    private String key;
    private boolean isEnable;
    private OnDisplayListener listener;

    /**
     * Package-private, so only the nested subclasses in this file create filters; the listener may
     * be null, and then display does nothing.
     */
    Filter(String key, boolean isEnable, OnDisplayListener listener) {
        this.key = key;
        this.isEnable = isEnable;
        this.listener = listener;
    }

    /**
     * Only notifies the listener; subclasses call this before binding their own views, so anything
     * the listener sets on the check box or its text is then overwritten by the subclass's own
     * lines.
     */
    public void display(Context context, FilterAdapter.BaseViewHolder baseViewHolder) {
        if (listener != null) {
            listener.onDisplay(key, isEnable, baseViewHolder.itemView);
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    /**
     * Keyed "description", always enabled and with no listener; its display is empty, so the row
     * keeps whatever its layout shows.
     */
    public static class Description extends Filter {
        public Description() {
            super("description", true, null);
        }

        @Override
        public void display(Context context, FilterAdapter.BaseViewHolder baseViewHolder) {

        }
    }

    /**
     * A check box row whose text is the string resource titleId and whose checked state mirrors
     * isEnable.
     */
    public static class Toggle extends Filter {
        int titleId;

        public Toggle(String key, int titleId, boolean isEnable, OnDisplayListener listener) {
            super(key, isEnable, listener);
            this.titleId = titleId;
        }

        public void display(Context context, FilterAdapter.BaseViewHolder baseViewHolder) {
            // A Toggle keyed "filter" is bound without calling the listener; every other key calls
            // it first.
            if (!getKey().equals("filter")) {
                super.display(context, baseViewHolder);
            }
            // The cast throws ClassCastException if the adapter pairs this filter with a holder of
            // another type.
            FilterAdapter.SwitchViewHolder holder = (FilterAdapter.SwitchViewHolder) baseViewHolder;

            /**
             * check
             */
            holder.checkBox.setChecked(isEnable());

            /**
             * text
             */
            holder.checkBox.setText(titleId);
        }
    }

    /**
     * Single-choice filter: data holds the chosen value, and values and labels are parallel arrays
     * pairing each value with its display text.
     */
    public static class Select extends Filter {
        int titleId;
        int data;
        String[] labels;
        int[] values;

        public Select(String key, int titleId, boolean isEnable,
                      int data,
                      String[] labels, int[] values, OnDisplayListener listener) {
            super(key, isEnable, listener);
            this.titleId = titleId;
            this.data = data;
            this.labels = labels;
            this.values = values;
        }

        public void display(Context context, FilterAdapter.BaseViewHolder baseViewHolder) {
            super.display(context, baseViewHolder);
            FilterAdapter.SelectViewHolder holder = (FilterAdapter.SelectViewHolder) baseViewHolder;

            /**
             * check
             */
            holder.checkBox.setChecked(isEnable());

            /**
             * text
             */
            holder.checkBox.setText(titleId);

            /**
             * value
             */
            String label = context.getString(R.string.unselected);
            // There is no break, so if several entries equal data the last one wins; with none,
            // the unselected text stays. Example: values {1, 2, 2}, labels {A, B, C} and data 2
            // give C.
            for (int i = 0; i < values.length; i++) {
                if (values[i] == this.data) {
                    label = labels[i];
                }
            }
            holder.valueTextView.setText(label);
        }

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }

        public String[] getLabels() {
            return labels;
        }

        public int[] getValues() {
            return values;
        }

        public void setValues(int[] values) {
            this.values = values;
        }
    }

    /**
     * Multiple-choice filter: data holds the chosen values, which are matched against the parallel
     * values and labels arrays.
     */
    public static class MultiSelect extends Filter {
        int titleId;
        int[] data;
        String[] labels;
        int[] values;

        public MultiSelect(String key, int titleId, boolean isEnable,
                      int[] data,
                      String[] labels, int[] values, OnDisplayListener listener) {
            super(key, isEnable, listener);
            this.titleId = titleId;
            this.data = data;
            this.labels = labels;
            this.values = values;
        }

        public void display(Context context, FilterAdapter.BaseViewHolder baseViewHolder) {
            super.display(context, baseViewHolder);
            FilterAdapter.MultiSelectViewHolder holder = (FilterAdapter.MultiSelectViewHolder) baseViewHolder;

            /**
             * check
             */
            holder.checkBox.setChecked(isEnable());

            /**
             * text
             */
            holder.checkBox.setText(titleId);

            /**
             * value
             */
            String[] label = new String[data.length];
            // For each chosen value this takes the label of the first equal entry in values, so
            // the output follows the order of data. Example: data {3, 1}, values {1, 2, 3} and
            // labels {A, B, C} give C on the first line and A on the second.
            for (int i = 0; i < data.length; i++) {
                for (int j = 0; j < values.length; j++) {
                    if (data[i] == this.values[j]) {
                        label[i] = labels[j];
                        break;
                    }
                }
            }
            // An empty selection shows the unselected string instead of an empty join.
            if (data.length == 0) {
                holder.valueTextView.setText(R.string.unselected);
            } else {
                holder.valueTextView.setText(TextUtils.join("\n", label));
            }
        }

        public int[] getData() {
            return data;
        }

        public void setData(int[] data) {
            this.data = data;
        }

        public String[] getLabels() {
            return labels;
        }

        public int[] getValues() {
            return values;
        }

        public void setValues(int[] values) {
            this.values = values;
        }
    }

    /**
     * Shows a check box titled titleId and an edit field filled with text.
     */
    public static class EditText extends Filter {

        int titleId;
        String text;

        public EditText(String key, int titleId, boolean isEnable, String text) {
            // Builds an EditText filter with no listener, so its display only binds the views.
            this(key, titleId, isEnable, text, null);
        }

        public EditText(String key, int titleId, boolean isEnable, String text, OnDisplayListener listener) {
            super(key, isEnable, listener);
            this.titleId = titleId;
            this.text = text;
        }

        public void display(Context context, FilterAdapter.BaseViewHolder baseViewHolder) {
            super.display(context, baseViewHolder);
            FilterAdapter.EditTextViewHolder holder = (FilterAdapter.EditTextViewHolder) baseViewHolder;

            /**
             * check
             */
            holder.checkBox.setChecked(isEnable());

            /**
             * text
             */
            holder.checkBox.setText(titleId);

            /**
             * value
             */
            holder.editText.setText(text);
        }
    }

    /**
     * Range filter whose bounds live in a RangeData object; display reads rangeData without a null
     * check, so it must be set.
     */
    public static class Range extends Filter {
        int titleId;
        RangeData rangeData;

        public Range(String key, int titleId, boolean isEnable,
                     RangeData rangeData,
                     OnDisplayListener listener) {
            super(key, isEnable, listener);
            this.titleId = titleId;
            this.rangeData = rangeData;
        }

        public void display(Context context, FilterAdapter.BaseViewHolder baseViewHolder) {
            super.display(context, baseViewHolder);
            FilterAdapter.RangeViewHolder holder = (FilterAdapter.RangeViewHolder) baseViewHolder;

            /**
             * check
             */
            holder.checkBox.setChecked(isEnable());

            /**
             * text
             */
            holder.checkBox.setText(titleId);

            /**
             * value
             */
            holder.lowTextView.setText(rangeData.lowValue);
            holder.highTextView.setText(rangeData.highValue);
        }

        public RangeData getRangeData() {
            return rangeData;
        }

        /**
         * Holds a range's shown low and high strings, plus indices and the arrays of displayed and
         * internal values; the getters return the stored arrays themselves, so callers share them.
         */
        public static class RangeData {
            String lowValue;
            String highValue;
            int lowIndex;
            int highIndex;
            String[] displayedValues;
            String[] internalData;

            public String getLowValue() {
                return lowValue;
            }

            public void setLowValue(String lowValue) {
                this.lowValue = lowValue;
            }

            public String getHighValue() {
                return highValue;
            }

            public void setHighValue(String highValue) {
                this.highValue = highValue;
            }

            public int getLowIndex() {
                return lowIndex;
            }

            public void setLowIndex(int lowIndex) {
                this.lowIndex = lowIndex;
            }

            public int getHighIndex() {
                return highIndex;
            }

            public void setHighIndex(int highIndex) {
                this.highIndex = highIndex;
            }

            public String[] getDisplayedValues() {
                return displayedValues;
            }

            public String[] getInternalData() {
                return internalData;
            }

            public void setDisplayedValues(String[] displayedValues) {
                this.displayedValues = displayedValues;
            }

            public void setInternalData(String[] internalData) {
                this.internalData = internalData;
            }
        }
    }

    /**
     * Called from the base display with the filter's key, its enabled flag and the row's itemView,
     * before the subclass binds its views.
     */
    public interface OnDisplayListener {
        void onDisplay(String key, boolean isEnable, View view);
    }
}
