package jp.co.bravoro.alligatorxx.modules.account_change

import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.account_change.presentation.AccountChangeFragment
import jp.co.bravoro.alligatorxx.modules.account_change.presentation.AccountChangeViewModel
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.waitForScreenModelIdle
import jp.co.bravoro.alligatorxx.waitUntil

/**
 * Opens the mail address change from the profile setting as its mail field does when pressed (ProfileSettingScreen's
 * clickEmail: the action to the account change screen). The field opens it on a press's release, which a touch
 * dispatched by the test host doesn't bring about, so the test takes the field's action itself.
 */
internal fun openAccountChange(activity: MainActivity) {
    activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_profileSettingFragment_to_accountChangeFragment)
    waitUntil { true }
}

/**
 * Waits until the mail address change has put the pending address in its mail field: AccountChangeViewModel's init
 * reads it from DataStore off the main thread, then sets it over the field, so an address typed in the meantime is
 * lost. A user types far later. The end of the init's coroutine (the screen's view model has none left running) shows it.
 */
internal fun MainActivity.waitForPendingAddress() = waitForScreenModelIdle<AccountChangeFragment, AccountChangeViewModel>()
