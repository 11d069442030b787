package jp.co.bravoro.alligatorxx.modules.password_change

import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.modules.password_change.presentation.PasswordChangeFragment
import jp.co.bravoro.alligatorxx.modules.password_change.presentation.PasswordChangeViewModel
import jp.co.bravoro.alligatorxx.waitForScreenModelIdle

/**
 * Waits until the password reset screen has put the saved address (the temporary one, else the registered one) in its
 * mail field: PasswordChangeViewModel's init reads them from DataStore off the main thread, then sets the state that it
 * read before them, so an address typed in the meantime is lost. A user types far later. With no saved address the
 * field stays as it was, so the end of the init's coroutine (the screen's view model has none left running) shows it.
 */
internal fun MainActivity.waitForSavedAddress() = waitForScreenModelIdle<PasswordChangeFragment, PasswordChangeViewModel>()
