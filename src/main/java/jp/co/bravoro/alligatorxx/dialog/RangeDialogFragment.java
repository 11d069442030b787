/*
 * Shows two string pickers for choosing the low and high ends of a range and reports both ends to
 * the target fragment when Done is pressed. The arguments supply the key, the title, the starting
 * indexes, the display strings and a parallel "internal_data" array. setValues loads these into
 * the pickers after the layout is inflated and the pickers are found. The Done handler reads each
 * picker's index, its visible string and the internal_data entry at that same index.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import hotchemi.stringpicker.StringPicker;

import jp.co.bravoro.alligatorxx.R;

public class RangeDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    private StringPicker lowPicker;
    private StringPicker highPicker;
    private String key;
    /**
     * Must be at least as long as the display strings, because the chosen picker indexes are used
     * to index it.
     */
    private String[] internalData;

    public interface OnRangeChangeListener {
        void onChange(String key, int lowIndex, int highIndex, String lowValue, String highValue, String lowInternal, String highInternal);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new RuntimeException("getActivity() is null!");
        }

        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("getContext() is null!");
        }

        Bundle arg = getArguments();
        if (arg == null) {
            throw new RuntimeException("getArguments() is null!");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View v = View.inflate(context, R.layout.range_dialog_fragment, null);

        lowPicker = v.findViewById(R.id.low_picker);
        highPicker = v.findViewById(R.id.high_picker);

        key = arg.getString("key");

        setValues(arg);

        builder.setTitle(arg.getString("title"))
                .setView(v)
                .setPositiveButton(R.string.done, this)
                .setNegativeButton(R.string.cancel, null);

        return builder.create();
    }


    private void setValues(Bundle arg) {
        int low = arg.getInt("lowIndex");
        int high = arg.getInt("highIndex");
        // The display strings are read under a key taken from a string resource instead of a
        // literal, so callers must store them under that same resource text.
        String values[] = (String[])arg.get(getString(R.string.string_picker_dialog_values));
        internalData = (String[])arg.get("internal_data");

        // Without display strings the pickers are left unset and the starting indexes are never
        // applied.
        if (values == null) {
            return;
        }
        lowPicker.setValues(values);
        highPicker.setValues(values);
        lowPicker.setCurrent(low);
        highPicker.setCurrent(high);
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        // With no target fragment, Done only closes the dialog and nothing is reported. Any target
        // that is set must implement OnRangeChangeListener.
        Fragment target = getTargetFragment();
        if (target == null) {
            return;
        }

        ((OnRangeChangeListener)target).onChange(
                key,
                lowPicker.getCurrent(), highPicker.getCurrent(),
                lowPicker.getCurrentValue(), highPicker.getCurrentValue(),
                internalData[lowPicker.getCurrent()],
                internalData[highPicker.getCurrent()]);
    }
}
