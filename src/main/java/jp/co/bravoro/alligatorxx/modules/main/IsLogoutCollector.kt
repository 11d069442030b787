/*
 * On a true logout signal, clears stored user data and then navigates to the global auth
 * destination; false values are ignored.
 */
package jp.co.bravoro.alligatorxx.modules.main

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import kotlinx.coroutines.flow.FlowCollector

class IsLogoutCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) return
        User.clear()
        activity.navController.navigate(R.id.action_global_auth)
    }
}
