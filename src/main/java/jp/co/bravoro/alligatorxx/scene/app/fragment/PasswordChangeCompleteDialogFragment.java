/*
 * Dialog that tells the user the password was reset; its single neutral Close button navigates
 * through the global auth action, leaving the password flow for the auth screen.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.Navigation;

import jp.co.bravoro.alligatorxx.R;

public class PasswordChangeCompleteDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = requireActivity();

        return new AlertDialog.Builder(activity)
                .setMessage(R.string.password_change_resetting_success_message)
                .setNeutralButton(R.string.close, (dialog, which) ->
                        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_global_auth)
                )
                .create();
    }
}
