/*
 * Shows "labels" as single-choice items and preselects the entry whose value equals "data". Done
 * reports the selected position and "key" to the target fragment; Cancel reports nothing.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.R;

public class SelectDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    private String key;
    /**
     * Holds a position in the labels list, not an entry from the values array, and that position
     * is what onChange receives.
     */
    private int checkedItem;

    public interface OnSingleSelectChangeListener {
        void onChange(String key, int value);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final Bundle args = getArguments();

        key = args.getString("key");
        int selected = args.getInt("data");
        String labels[] = args.getStringArray("labels");
        int values[] = args.getIntArray("values");

        // Example: values {5, 7, 9} with data 7 gives checkedItem 1. If several entries match, the
        // last one wins. If none matches, a fresh instance keeps 0 and the first item shows as
        // selected.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == selected) checkedItem = i;
        }
        builder.setTitle(args.getString("title"))
                .setSingleChoiceItems(labels, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkedItem = which;
                    }
                })
                .setPositiveButton(R.string.done, this)
                .setNegativeButton(R.string.cancel, null);

        return builder.create();
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Fragment targetFragment = getTargetFragment();

        // A target that does not implement the listener, or no target at all, is skipped without
        // error.
        if (targetFragment instanceof OnSingleSelectChangeListener)
            ((OnSingleSelectChangeListener) targetFragment).onChange(key, checkedItem);
    }
}
