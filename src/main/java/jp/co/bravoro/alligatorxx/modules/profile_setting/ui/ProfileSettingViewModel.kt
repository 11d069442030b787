/*
 * Backs a profile editing screen by holding the whole form in one immutable ProfileSettingUiState
 * that each setter replaces with a copied version. On creation it loads the stored setting from
 * ProfileSettingRepository and keeps the email field in step with UserPreferencesRepository.
 * attemptSave validates the form, sends it through ProfileSettingApiService and, on a non-null
 * reply, stores it locally and signals success. Validation failures and success reach the UI as
 * one-off events on shared flows, separate from the state.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.HobbyType
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.profile_setting.api.ProfileSettingApiService
import jp.co.bravoro.alligatorxx.modules.profile_setting.data.ProfileSettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import javax.inject.Inject

class ProfileSettingViewModel @Inject constructor(
    private val profileSettingRepository: ProfileSettingRepository,
    private val profileSettingApiService: ProfileSettingApiService,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(ProfileSettingUiState())
    val uiState: StateFlow<ProfileSettingUiState> = _uiState.asStateFlow()

    /**
     * These shared flows have no replay or buffer, so an event emitted while nothing is collecting
     * is dropped rather than delivered later.
     */
    private val _invalidName = MutableSharedFlow<Boolean>()
    val invalidName = _invalidName.asSharedFlow()
    private val _invalidPassword = MutableSharedFlow<Boolean>()
    val invalidPassword = _invalidPassword.asSharedFlow()
    private val _success = MutableSharedFlow<Unit>()
    val success = _success.asSharedFlow()

    init {
        viewModelScope.launch { fetch() }
        viewModelScope.launch {
            // This collector keeps running for the life of the ViewModel, so every new email value
            // overwrites only the email inside profileSetting.
            userPreferencesRepository.email.collect { email ->
                _uiState.value =
                    _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(email = email ?: ""))
            }
        }
    }

    private fun fetch() =
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(isLoading = true)
            val setting = profileSettingRepository.get()
            // The email is carried over from the current state because the preferences collector
            // may already have written it; taking the fetched setting as is would wipe that email
            // out.
            _uiState.value = _uiState.value.copy(isLoading = false, profileSetting = setting.copy(email = _uiState.value.profileSetting.email))
        }

    fun attemptSave() =
        viewModelScope.launch {
            if (!this@ProfileSettingViewModel.validate()) return@launch
            _uiState.value = _uiState.value.copy(isLoading=true)

            // A non-null reply from save counts as success; on null nothing is stored locally, no
            // success event is sent, and only the loading flag is cleared below.
            profileSettingApiService.save(uiState.value.profileSetting)?.let {
                profileSettingRepository.save(uiState.value.profileSetting)
                _uiState.value = _uiState.value.copy(isLoading = false)
                _success.emit(Unit)
            }
            // Runs on both paths, so loading is cleared even when the API returns null.
            _uiState.value = _uiState.value.copy(isLoading = false)
        }

    private suspend fun validate(): Boolean {
        // The trim drops ASCII spaces and control characters but not the ideographic space, which
        // is why the regex below checks for it.
        val name = uiState.value.profileSetting.username.trim { it <= ' ' }
        // the name must contain at least one character that is neither whitespace nor an ideographic space
        val regex = "[^\\s 　]"
        val matcher = Pattern.compile(regex).matcher(name)
        // The length is measured after trimming. For example, two ideographic spaces give length 2
        // and pass the length check, but find() sees no other character, so the name is rejected.
        if (name.length > 12 || name.isEmpty() || !matcher.find()) {
            _invalidName.emit(true)
            return false
        }
        val password = uiState.value.profileSetting.password
        // Because && binds tighter than ||, this reads as (non-empty and shorter than 6) or longer
        // than 32. So an empty password passes, "abc" fails and a 33-character one fails.
        if (password != "" && password.length < 6 || password.length > 32) {
            _invalidPassword.emit(true)
            return false
        }
        return true
    }

    fun setUsername(username: String) {
        // Input longer than 12 characters is ignored, so the field keeps its previous value;
        // validate checks the length again after trimming.
        if (username.length > 12) return
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(username = username))
    }
    fun setHeight(height: Int) {
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(height = height))
    }
    fun setWeight(weight: Int) {
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(weight = weight))
    }
    fun setAge(age: Int) {
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(age = age))
    }
    fun setTerritory(territory: String) {
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(territory = territory))
    }
    fun setCountry(country: Int) {
        // The integer from the UI is turned into a Country through Country.find; the race,
        // language and position setters below follow the same pattern.
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(country = Country.find(country)))
    }
    fun setRace(race: Int) {
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(race = Race.find(race)))
    }
    fun setLanguage(language: Int) {
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(language = Language.find(language)))
    }
    fun setPosition(position: Int) {
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(position = Position.find(position)))
    }
    fun setHobbyType(index: Int, type: Int) {
        // The index must be inside the current hobbies list, or list[index] throws
        // IndexOutOfBoundsException. Working on a copy means the list held by the old state is not
        // changed.
        val list = _uiState.value.profileSetting.hobbies.toMutableList()
        list[index] = list[index].copy(type = HobbyType.find(type))
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(hobbies = list))
    }
    fun setHobbyValue(index: Int, value: String) {
        val list = _uiState.value.profileSetting.hobbies.toMutableList()
        list[index] = list[index].copy(value = value)
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(hobbies = list))
    }
    fun setPersonal(personal: String) {
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(personal = personal))
    }
    fun toggleRelationship(value: Relationship) {
        val list = _uiState.value.profileSetting.relationships.toMutableList()
        // Calling this twice with the same value restores the original set. Sorting by
        // Relationship's natural order makes the result independent of the order of the toggles.
        if(list.contains(value)) list.remove(value) else list.add(value)
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(relationships = list.sorted()))
    }
    fun setX(x: String) {
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(x = x))
    }
    fun setLine(line: String) {
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(line = line))
    }
    fun setInstagram(instagram: String) {
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(instagram = instagram))
    }
    fun setFacebook(facebook: String) {
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(facebook = facebook))
    }
    fun setPassword(password: String) {
        // Passwords longer than 32 characters are ignored here, the same upper limit that validate
        // enforces.
        if (password.length > 32) return
        _uiState.value = _uiState.value.copy(profileSetting = _uiState.value.profileSetting.copy(password = password))
    }
}
