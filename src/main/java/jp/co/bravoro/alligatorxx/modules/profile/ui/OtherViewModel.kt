/*
 * Fetches and changes one user's incoming-call permission, keyed by public key, through
 * CallUserPermissionModel in viewModelScope coroutines. Both methods write the current value to
 * incomingPermission, and only an update also emits a showUpdatePermission event. Each returns its
 * Job so a caller can wait for or cancel it.
 */
package jp.co.bravoro.alligatorxx.modules.profile.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.call.IncomingInfo
import jp.co.bravoro.alligatorxx.modules.call_user_permission.CallUserPermissionModel
import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OtherViewModel @Inject constructor(
    private val callUserPermissionModel: CallUserPermissionModel,
) : ViewModel() {

    private val _incoming = MutableLiveData<LiveDataEvent<IncomingInfo>>()
    val incoming: LiveData<LiveDataEvent<IncomingInfo>> = _incoming

    private val _incomingPermission = MutableLiveData<IncomingPermission>()
    val incomingPermission: LiveData<IncomingPermission> = _incomingPermission

    private val _showUpdatePermission = MutableLiveData<LiveDataEvent<IncomingPermission>>()
    val showUpdatePermission: LiveData<LiveDataEvent<IncomingPermission>> = _showUpdatePermission

    fun loadCallUserPermission(publicKey: String): Job = viewModelScope.launch {
        // If the response, its data or any nested field is null, nothing is posted and the
        // previous value stays.
        callUserPermissionModel.get(publicKey)?.data?.callUserPermission?.incomingPermission?.let {
            _incomingPermission.postValue(it)
        }
    }

    fun updateCallUserPermission(publicKey: String, incomingPermission: IncomingPermission): Job = viewModelScope.launch {
        callUserPermissionModel.update(publicKey, incomingPermission)?.data?.callUserPermission?.incomingPermission?.let {
            _incomingPermission.postValue(it)
            // postValue hands off to the main thread, and two posts made before it runs deliver
            // only the second.
            _showUpdatePermission.postValue(LiveDataEvent(it))
        }
    }

}
