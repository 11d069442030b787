/*
 * Alert announcing that breeding is complete, with a number taken from the "count" argument
 * formatted into its message and a close button that only dismisses.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import jp.co.bravoro.alligatorxx.R;

/**
 * 繁殖ダイアログ
 */
public class BreedingCompleteMessageDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new RuntimeException("getActivity() is null!");
        }

        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new RuntimeException("getActivity() is null!");
        }
        // The -1 default marks a missing "count". So the caller must supply the argument with some
        // value other than -1, or the next line throws.
        int monsterIndex = bundle.getInt("count", -1);

        if(monsterIndex == -1) throw new RuntimeException("count is -1!");

        // The count fills the integer placeholder of action_breeding_complete_message through
        // String.format in the default locale.
        return new AlertDialog.Builder(activity)
                .setMessage(String.format(getString(R.string.action_breeding_complete_message), monsterIndex))
                .setPositiveButton(R.string.close, null)
                .create();
    }
}
