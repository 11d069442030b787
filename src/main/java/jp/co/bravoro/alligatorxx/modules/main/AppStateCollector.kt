/*
 * Reacts to each AppState from the main view model by showing a toast, showing a dialog or
 * navigating to a global destination. It then writes SUCCESS back through the view model, so each
 * other state is handled as a one-shot event. SUCCESS itself is the idle value and does nothing.
 */
package jp.co.bravoro.alligatorxx.modules.main

import android.widget.Toast
import androidx.core.os.bundleOf
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Dialogs
import jp.co.bravoro.alligatorxx.extensions.safeNavigate
import jp.co.bravoro.alligatorxx.modules.common.AppState
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import kotlinx.coroutines.flow.FlowCollector

class AppStateCollector(private val activity: MainActivity) : FlowCollector<AppState> {
    override suspend fun emit(value: AppState) {
        when (value) {
            // Returning here skips the reset below, so a SUCCESS value never triggers another
            // write of SUCCESS.
            AppState.SUCCESS -> return
            AppState.FAILURE -> Toast.makeText(
                activity, R.string.request_failure_title, Toast.LENGTH_SHORT
            ).show()
            AppState.MAINTENANCE -> activity.navController.safeNavigate(R.id.action_global_maintenanceFragment)
            AppState.VERSION_UP -> Dialogs.showVersionUpDialog(activity.supportFragmentManager)
            AppState.UNAUTHORIZED_ACCESS -> activity.navController.safeNavigate(R.id.action_global_auth)
            AppState.NEED_LOGIN -> activity.navController.safeNavigate(R.id.action_global_auth)
            AppState.NEED_IMAGE_UPLOAD -> activity.navController.safeNavigate(R.id.action_global_registrationImageFragment)
            AppState.INDUCTION -> Dialogs.showInductionNewAppDialog(
                activity.supportFragmentManager,
                bundleOf(Pair("url", AppStatus.instance.inductionUrl))
            )
        }
        // This is reached for every state except SUCCESS; without it the handled state would
        // remain the current one.
        activity.mainViewModel.setAppStatus(AppState.SUCCESS)
    }
}
