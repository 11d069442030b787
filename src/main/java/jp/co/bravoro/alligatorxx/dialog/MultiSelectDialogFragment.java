/*
 * Lets the user tick several options and returns the chosen integer values to the target fragment.
 * The arguments carry parallel "labels" and "values" arrays plus the preselected values in "data".
 * onCreateDialog turns these into checkedItems, the list listener keeps that array current, and
 * the Done handler collects the ticked values in display order. Cancel closes the dialog with no
 * callback.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;

public class MultiSelectDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    private String key;
    private int[] values;
    /**
     * Parallel to values: checkedItems[i] tells whether values[i] is ticked, and the same array
     * gives the builder its starting state.
     */
    private boolean[] checkedItems;

    public interface OnMultiSelectChangeListener {
        void onChange(String key, int[] value);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final Bundle args = getArguments();

        key = args.getString("key");
        int selected[] = args.getIntArray("data");
        String labels[] = args.getStringArray("labels");
        values = args.getIntArray("values");
        // Example: values {10, 20, 30} with data {30, 10} gives checkedItems {true, false, true};
        // a preselected value missing from values is ignored.
        checkedItems = new boolean[values.length];
        for (int i = 0; i < values.length; i++) {
            for (int j = 0; j < selected.length; j++) {
                if (values[i] == selected[j]) {
                    checkedItems[i] = true;
                    break;
                }
            }
        }

        builder.setTitle(args.getString("title"))
                .setMultiChoiceItems(labels, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checkedItems[which] = isChecked;
                    }
                })
                .setPositiveButton(R.string.done, this)
                .setNegativeButton(R.string.cancel, null);

        return builder.create();
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        final Fragment targetFragment = getTargetFragment();
        List<Integer> list = new ArrayList<>();
        for(int i = 0; i < checkedItems.length; i++) {
            if(checkedItems[i])
                list.add(values[i]);
        }

        int[] arr = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        ((OnMultiSelectChangeListener) targetFragment).onChange(key, arr);
    }
}
