/*
 * Prompt that leads the user toward premium membership. It offers a close button and a confirm
 * button that navigates to the payment screen.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.Navigation;

import jp.co.bravoro.alligatorxx.R;

/**
 * プレミアム会員への誘導ダイアログ
 */
public class InductionPremiumDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The neutral button only dismisses. The positive button looks up the NavController of the
        // activity's R.id.nav_host_fragment and navigates with action_global_paymentFragment.
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.induction_payment_message)
                .setNeutralButton(R.string.close, null)
                .setPositiveButton(R.string.confirming, (dialog1, which) -> Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_global_paymentFragment))
                .create();
        return dialog;
    }
}
