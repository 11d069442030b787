/*
 * A function object wrapping an app status view model; every invoke forwards to resetError, with
 * no other effect.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel

private class MaintenanceShownResetErrorAction(private val appStatusViewModel: AppStatusViewModel) : () -> Unit {
    override fun invoke() {
        appStatusViewModel.resetError()
    }
}
