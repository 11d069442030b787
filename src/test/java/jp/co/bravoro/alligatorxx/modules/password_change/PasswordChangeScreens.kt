package jp.co.bravoro.alligatorxx.modules.password_change

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.main.MainActivity
import jp.co.bravoro.alligatorxx.modules.password_change.presentation.PasswordChangeFragment
import jp.co.bravoro.alligatorxx.modules.password_change.presentation.PasswordChangeViewModel
import jp.co.bravoro.alligatorxx.waitUntil
import kotlinx.coroutines.job

/**
 * Waits until the password reset screen has put the saved address (the temporary one, else the registered one) in its
 * mail field: PasswordChangeViewModel's init reads them from DataStore off the main thread, then sets the state that it
 * read before them, so an address typed in the meantime is lost. A user types far later. With no saved address the
 * field stays as it was, so the end of the init's coroutine (the screen's view model has none left running) shows it.
 */
internal fun MainActivity.waitForSavedAddress() {
    val screen = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
        .single { it is PasswordChangeFragment }
    val model = ViewModelProvider(screen)[PasswordChangeViewModel::class.java]
    waitUntil { model.viewModelScope.coroutineContext.job.children.none() }
}
