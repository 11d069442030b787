/*
 * Tells the user there is no empty breeding slot and offers to open the payment screen on the
 * BREEDING_SLOT tab. The other choice is to close the dialog.
 */
package jp.co.bravoro.alligatorxx.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentTab

class BreedingSlotEmptyMessageDialogFragment : DialogFragment() {
    /**
     * The controller is found from the activity's nav_host_fragment view id, so the hosting
     * activity's layout must contain that view. requireActivity throws if this fragment is not
     * attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.breeding_slot_empty_message)
            .setNeutralButton(R.string.close, null)
            .setPositiveButton(R.string.confirming) { _, _ ->
                Navigation.findNavController(
                    requireActivity(),
                    R.id.nav_host_fragment
                ).navigate(
                    R.id.action_global_paymentFragment,
                    bundleOf("tab" to PaymentTab.BREEDING_SLOT.ordinal)
                )
            }
            .create()
}
