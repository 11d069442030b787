/*
 * Keeps a draft registration profile in uiState, which init loads once from
 * RegistrationProfileModel together with the stored registration step. Setters replace the profile
 * with an edited copy. Username edits and attemptSave both run validate, which reports through
 * isNameInvalid. attemptSave stores the profile, then step 1, then emits step 1 and isNext.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.entry.profile.data.Profile
import jp.co.bravoro.alligatorxx.modules.entry.profile.domain.RegistrationProfileModel
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RegistrationProfileViewModel @Inject constructor(
    private val registrationProfileModel: RegistrationProfileModel,
): ViewModel() {
    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()
    /**
     * With no replay, a collector that subscribes after an emission misses it, and emit suspends
     * until current collectors take the value.
     */
    private val _isNameInvalid = MutableSharedFlow<Boolean>() // true => エラー
    val isNameInvalid: SharedFlow<Boolean> = _isNameInvalid.asSharedFlow()
    private val _isNext = MutableSharedFlow<Boolean>()
    val isNext: SharedFlow<Boolean> = _isNext.asSharedFlow()
    private val _registrationStep = MutableStateFlow(0)
    val registrationStep: StateFlow<Int> = _registrationStep.asStateFlow()


    init {
        viewModelScope.launch {
            // The profile is replaced whole, so setter edits made before get() returns are
            // overwritten.
            _uiState.value = _uiState.value.copy(
                profile = registrationProfileModel.get()
            )
            _registrationStep.value = registrationProfileModel.getRegistrationStep()
        }
    }


    /**
     * Returns the Job. A failed validation stops before isLoading is set or anything is saved, and
     * isNext is emitted only after both saves finish.
     */
    fun attemptSave() = viewModelScope.launch {
        if (!validate()) return@launch

        _uiState.value = _uiState.value.copy(isLoading = true)
        registrationProfileModel.save(uiState.value.profile)
        registrationProfileModel.saveRegistrationStep(1)
        _uiState.value = _uiState.value.copy(isLoading = false)
        _registrationStep.emit(1)
        _isNext.emit(true)

    }

    /**
     * Trims characters with code <= 32 from both ends, which does not include the full-width space
     * U+3000. It then requires 1 to 12 chars and at least one char that is neither whitespace nor
     * U+3000. Example: "  ab " trims to "ab", length 2, valid. A string of two U+3000 keeps length
     * 2 but has no such char, so it is invalid.
     */
    private suspend fun validate(): Boolean {
        // 全角または半角スペースのみは認めない
        val source = uiState.value.profile.username
        var st = 0
        var end = source.length - 1
        var leadingSpace = true // 先頭からスペースが続いているかどうか
        // st advances while leadingSpace holds, then end moves back and stops at the first
        // non-space from the tail. An all-space input ends with st = end + 1, giving an empty
        // substring.
        while (st <= end) {
            val index = if (leadingSpace) st else end
            val c = source[index].code
            if (c <= 32) {
                if (leadingSpace) st++ else end--
            } else {
                if (leadingSpace) leadingSpace = false else break
            }
        }
        val username = source.subSequence(startIndex = st, endIndex = end + 1).toString()
        val p = Pattern.compile("[^\\s \u3000]")
        val m: Matcher = p.matcher(username)

        // Length counts UTF-16 units, so a character outside the BMP counts as two.
        if (!(username.length <= 12 && username.length >= 1 && m.find())) {
            _isNameInvalid.emit(true)
            return false
        }
        _isNameInvalid.emit(false)
        return true
    }

    fun setUnit(unit: Int) {
        _uiState.value = _uiState.value.copy(
            profile = _uiState.value.profile.copy(unit = unit)
        )
    }

    fun setUsername(username: String) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(
            profile = _uiState.value.profile.copy(username = username)
        )
        // Runs on each edit so isNameInvalid updates the error as the user types.
        validate()
    }


    fun setHeight(height: Int) {
        _uiState.value = _uiState.value.copy(
            profile = _uiState.value.profile.copy(height = height)
        )
    }
    fun setWeight(weight: Int) {
        _uiState.value = _uiState.value.copy(
            profile = _uiState.value.profile.copy(weight = weight)
        )
    }
    fun setAge(age: Int) {
        _uiState.value = _uiState.value.copy(
            profile = _uiState.value.profile.copy(age = age)
        )
    }
    fun setCountry(country: Int) {
        _uiState.value = _uiState.value.copy(
            profile = _uiState.value.profile.copy(country = Country.find(country))
        )
    }
    fun setRace(race: Int) {
        _uiState.value = _uiState.value.copy(
            profile = _uiState.value.profile.copy(race = Race.find(race))
        )
    }
    fun setLanguage(language: Int) {
        _uiState.value = _uiState.value.copy(
            profile = _uiState.value.profile.copy(language = Language.find(language))
        )
    }

}
