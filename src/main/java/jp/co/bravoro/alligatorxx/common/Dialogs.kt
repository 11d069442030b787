package jp.co.bravoro.alligatorxx.common

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import jp.co.bravoro.alligatorxx.dialog.InductionNewAppDialogFragment

class Dialogs {
    companion object {

        @JvmStatic
        fun showInductionNewAppDialog(fragmentManager: FragmentManager, args: Bundle) {
            val tag = InductionNewAppDialogFragment::class.java.simpleName
            // A dialog already present under this tag is left alone, so repeated calls never stack
            // a second copy.
            val dialog = fragmentManager.findFragmentByTag(tag)
            if (dialog != null) {
                return
            }
            val inductionNewAppDialogFragment = InductionNewAppDialogFragment()
            inductionNewAppDialogFragment.arguments = args
            inductionNewAppDialogFragment.show(fragmentManager, tag)
        }
    }
}
