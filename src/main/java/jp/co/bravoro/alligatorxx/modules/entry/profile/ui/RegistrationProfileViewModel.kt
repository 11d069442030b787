/*
 * Backs the profile-entry screen. On creation it loads the stored profile and registration step.
 * The setters each replace one profile field by copying the whole state. attemptSave validates the
 * username, persists the profile, records step 1, logs in through AppStatus and finally signals
 * navigation. isNameInvalid and isNext are event streams with no replay, so values emitted while
 * nothing collects are dropped.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.regex.Pattern
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.entry.profile.data.Profile
import jp.co.bravoro.alligatorxx.modules.entry.profile.domain.RegistrationProfileModel
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RegistrationProfileViewModel @Inject constructor(
    private val appStatusModel: AppStatus,
    private val registrationProfileModel: RegistrationProfileModel
) : ViewModel() {
    /**
     * Holds the editable profile plus the isLoading flag shown during save.
     */
    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()

    // 入力エラー
    private val _isNameInvalid = MutableSharedFlow<Boolean>()
    val isNameInvalid: SharedFlow<Boolean> = _isNameInvalid.asSharedFlow()

    private val _isNext = MutableSharedFlow<Boolean>()
    val isNext: SharedFlow<Boolean> = _isNext.asSharedFlow()

    private val _registrationStep = MutableStateFlow(0)
    val registrationStep: StateFlow<Int> = _registrationStep.asStateFlow()

    init {
        // Runs asynchronously, so until it finishes uiState holds the default ProfileUiState
        // profile.
        viewModelScope.launch {
            _uiState.emit(
                _uiState.value.copy(
                    profile = registrationProfileModel.get()
                )
            )

            _registrationStep.emit(registrationProfileModel.getRegistrationStep())
        }
    }

    fun attemptSave() = viewModelScope.launch {
        // An invalid name ends the save here; validate has already emitted true on isNameInvalid.
        if (!validate()) return@launch

        // The flag is raised only around the two persistence calls. The step flow, login and
        // navigation event follow in that order, so isNext fires last, after login.
        _uiState.emit(uiState.value.copy(isLoading = true))
        registrationProfileModel.save(uiState.value.profile)
        registrationProfileModel.saveRegistrationStep(1)
        _uiState.emit(uiState.value.copy(isLoading = false))
        _registrationStep.emit(1)
        appStatusModel.login()
        _isNext.emit(true)
    }

    private suspend fun validate(): Boolean {
        // 前後の空白を除いて1〜12文字、空白以外の文字を含むこと
        val username = uiState.value.profile.username.trim { it <= ' ' }
        val matcher = Pattern.compile("[^\\s \u3000]").matcher(username)

        // Length counts UTF-16 units, so 13 chars fail.
        if (username.length <= 12 && username.length >= 1 && matcher.find()) {
            _isNameInvalid.emit(false)
            return true
        }

        _isNameInvalid.emit(true)
        return false
    }

    // 単位
    fun setUnit(unit: Int) {
        _uiState.value = _uiState.value.copy(
            profile = _uiState.value.profile.copy(unit = unit)
        )
    }

    // 名前
    fun setUsername(username: String) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(
            profile = _uiState.value.profile.copy(username = username)
        )

        // Re-validates on every edit so the error flag tracks input live; emit suspends, hence the
        // launch.
        validate()
    }

    // 身長
    fun setHeight(height: Int) {
        _uiState.value = _uiState.value.copy(
            profile = _uiState.value.profile.copy(height = height)
        )
    }

    // 体重
    fun setWeight(weight: Int) {
        _uiState.value = _uiState.value.copy(
            profile = _uiState.value.profile.copy(weight = weight)
        )
    }

    // 年齢
    fun setAge(age: Int) {
        _uiState.value = _uiState.value.copy(
            profile = _uiState.value.profile.copy(age = age)
        )
    }

    // 国
    fun setCountry(country: Int) {
        _uiState.value =
            _uiState.value.copy(profile = _uiState.value.profile.copy(country = Country.find(country)))
    }

    // 人種
    fun setRace(race: Int) {
        _uiState.value =
            _uiState.value.copy(profile = _uiState.value.profile.copy(race = Race.find(race)))
    }

    // 言語
    fun setLanguage(language: Int) {
        _uiState.value =
            _uiState.value.copy(profile = _uiState.value.profile.copy(language = Language.find(language)))
    }
}
