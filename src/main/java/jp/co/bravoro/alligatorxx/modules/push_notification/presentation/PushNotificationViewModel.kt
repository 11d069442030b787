/*
 * Sends the device's push notification token to the server for a logged-in user. The work runs on
 * the IO dispatcher in the view model's scope, so it is cancelled with the view model, and the
 * returned Job lets callers wait on or cancel it.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PushNotificationViewModel @Inject constructor(
    private val appStatusModel: AppStatus,
    private val pushNotificationModel: PushNotificationModel
) : ViewModel() {

    fun update(): Job = viewModelScope.launch(Dispatchers.IO) {
        if (!appStatusModel.isLogin.value) return@launch
        val token = pushNotificationModel.fetchToken()
        // An empty token is treated as no token, so nothing is sent to the server.
        if (token.isEmpty()) return@launch
        pushNotificationModel.updateToken(token)
    }

}
