/*
 * Exposes the unit system and user-protection settings as read-only StateFlows seeded from User
 * storage at construction. Each setter writes through User and saves before updating its flow, so
 * collectors only see values that are already stored.
 */
package jp.co.bravoro.alligatorxx.modules.setting.data

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingRepository @Inject constructor() {

    /**
     * Read once at construction, so later changes written to User without these setters never
     * reach this flow.
     */
    private val _unitSystem = MutableStateFlow(UnitSystem.find(User.getInt("unit", 0)))
    val unitSystem: StateFlow<UnitSystem> = _unitSystem.asStateFlow()

    private val _isUserProtection = MutableStateFlow(User.getBoolean("is_user_protection", true))
    val isUserProtection: StateFlow<Boolean> = _isUserProtection.asStateFlow()

    fun setUnitSystem(unitSystem: UnitSystem) {
        User.setInt("unit", unitSystem.value)
        User.save()
        _unitSystem.value = unitSystem
    }

    fun setIsUserProtection(isUserProtection: Boolean) {
        User.setBoolean("is_user_protection", isUserProtection)
        User.save()
        _isUserProtection.value = isUserProtection
    }
}
