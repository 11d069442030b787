/*
 * Asks the user to confirm closing a location banner and, on Yes, hands that banner to the parent
 * fragment through Listener. The banner is read back from the arguments whenever it is needed. The
 * listener is bound in onAttach, so the parent fragment must implement Listener before the dialog
 * attaches. No only dismisses.
 */
package jp.co.bravoro.alligatorxx.modules.location

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import jp.co.bravoro.alligatorxx.R

class LocationBannerCloseConfirmDialogFragment() : DialogFragment() {

    // The banner travels in the arguments, so a dialog the framework recreates through the
    // no-argument constructor (rotation, process restore) still has it.
    constructor(locationBanner: LocationBanner) : this() {
        arguments = Bundle().apply { putSerializable("location_banner", locationBanner) }
    }

    /**
     * Uses the same key the constructor writes under.
     */
    private val locationBanner: LocationBanner
        get() = requireArguments().getSerializable("location_banner") as LocationBanner

    interface Listener {

        fun onClickCloseLocationBanner(locationBanner: LocationBanner)

    }

    private var listener: Listener? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent that is not a Listener fails here, at attach time, rather than later when Yes
        // is clicked.
        listener = try {
            parentFragment as Listener?
        } catch (e: ClassCastException) {
            throw RuntimeException("target fragment not implements listener.")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setMessage(R.string.location_ad_close_confirm)
            .setPositiveButton(R.string.yes) { _, _ ->
                listener!!.onClickCloseLocationBanner(locationBanner)
            }
            .setNegativeButton(R.string.no, null)
            .create()
    }
}
