/*
 * Keeps the sensitive-mask flag in a StateFlow that starts from the stored user preference, which
 * defaults to true.
 */
package jp.co.bravoro.alligatorxx.modules.location

import jp.co.bravoro.alligatorxx.common.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LocationSensitiveRepository{
    private val _isMaskVisible = MutableStateFlow(User.getBoolean("location_sensitive_mask",true))
    val isMaskVisible = _isMaskVisible.asStateFlow()
    fun setIsMaskVisible(isMaskVisible: Boolean){
        User.setBoolean("location_sensitive_mask",isMaskVisible)
        // Saves before updating the flow, so the stored value already matches when collectors
        // react.
        User.save()
        _isMaskVisible.value = isMaskVisible
    }
}
