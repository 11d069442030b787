/*
 * Drives an event member's profile screen. It waits until both an event id and a public key are
 * present in the saved navigation state, then loads the profile from the event API and folds it
 * into one immutable UI state held in a StateFlow. Separate collectors keep the protection
 * setting, unit system and external links in that same state, each writing a copy of the current
 * value so they keep one another's fields. Small setters toggle the dialogs and the image viewer.
 * The appeal call sets the appeal status from its match result, and social account taps reach the
 * screen as one-off events through a shared flow.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.event.features.profile.api.EventUserProfileApiService
import jp.co.bravoro.alligatorxx.modules.event.features.profile.data.EventAppealState
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkRepository
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class EventUserProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val eventUserProfileApiService: EventUserProfileApiService,
    private val settingRepository: SettingRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val externalLinkRepository: ExternalLinkRepository,
) : ViewModel() {

    /**
     * Every writer replaces this state with a copy of its current value, so a write changes only
     * the fields it names.
     */
    private val _uiState = MutableStateFlow(EventUserProfileUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Both ids are read as StateFlows, so the init collector reacts when they are set later, and
     * fetch and appeal can read their current values directly. Each stays null until the saved
     * state holds that key.
     */
    private val eventId = savedStateHandle.getStateFlow<Int?>("event_id", null)
    private val publicKey = savedStateHandle.getStateFlow<String?>("public_key", null)

    /**
     * A MutableSharedFlow with no replay and no buffer. With a collector present, emit suspends
     * until the collector receives the value. With no collector, the event is dropped rather than
     * kept for later.
     */
    private val _openSocialLink = MutableSharedFlow<SocialAccount>()
    val openSocialLink: SharedFlow<SocialAccount> = _openSocialLink.asSharedFlow()

    init {
        viewModelScope.launch {
            // combine emits once both flows have a value, and again whenever either changes. Pairs
            // with a null side map to null and are filtered out. For example, event id 5 with no
            // key triggers nothing, and a later key triggers exactly one fetch.
            combine(eventId, publicKey) { id, key ->
                if (id != null && key != null) id to key else null
            }.filterNotNull().collect { (_, key) ->
                _uiState.value = _uiState.value.copy(publicKey = key)
                // fetch launches its own coroutine, so collection carries on without waiting. A
                // key change during a load starts a second load alongside the first.
                fetch()
            }
        }

        viewModelScope.launch {
            settingRepository.isUserProtection.collect {
                _uiState.value = _uiState.value.copy(isUserProtection = it)
            }
        }

        viewModelScope.launch {
            settingRepository.unitSystem.collect {
                _uiState.value = _uiState.value.copy(unit = it)
            }
        }

        // The list is collected on IO, but each update is written back on Main, like the other
        // state writers.
        viewModelScope.launch(Dispatchers.IO) {
            externalLinkRepository.get().collect {
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(externalLinks = it)
                }
            }
        }
    }

    fun fetch(): Job = viewModelScope.launch(Dispatchers.Main) {
        // fetch is public and may run before the navigation arguments exist. The non-null
        // assertions below depend on this guard.
        if (eventId.value == null || publicKey.value == null) return@launch
        _uiState.value = _uiState.value.copy(isLoading = true)

        val response = try {
            withContext(Dispatchers.IO) {
                eventUserProfileApiService.get(eventId.value!!, publicKey.value!!)
            }
        } catch (e: ApiException.UserNotFoundException) {
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                hasError = true
            )
            return@launch
        } catch (e: ApiException.BlockException) {
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                hasError = true
            )
            return@launch
        }

        // A null response or a result code other than 1 ends loading without setting hasError, so
        // any previous profile stays on screen.
        if (response == null || response.result != 1) {
            _uiState.value = _uiState.value.copy(isLoading = false, isInitialLoading = false)
            return@launch
        }
        // The final update copies from the current state rather than this snapshot, so fields
        // written by other collectors after this point are carried into it.
        val state = _uiState.value
        val thumbnail = response.data.thumbnail
        val profile = UserProfile(
            // The thumbnail image comes first
            profileImages = response.data.profileImages.sortedBy {
                // sortedBy is stable, so the image matching the thumbnail moves to the front and
                // the rest keep their order. For example, numbers [1, 2, 3] with thumbnail 2
                // become [2, 1, 3].
                if (it.imageNumber == thumbnail) 0 else 1
            },
            thumbnail = thumbnail,
            username = response.data.username,
            height = response.data.height,
            weight = response.data.weight,
            age = response.data.age,
            country = response.data.country,
            position = response.data.position,
            territory = response.data.territory ?: "",
            personal = response.data.personal ?: "",
            race = response.data.race,
            loginAt = response.data.loginAt,
            distance = response.data.distance,
            isFavoriteFollower = response.data.isFavoriteFollower,
            isBreedingFollower = response.data.isBreedingFollower,
            hobbies = response.data.hobbies.map { it.type to it.value },
            relationships = response.data.relationships,
            socialAccounts = listOf(
                SocialAccount(SocialAccount.Type.FACEBOOK, response.data.facebook ?: ""),
                SocialAccount(SocialAccount.Type.X, response.data.x ?: ""),
                SocialAccount(SocialAccount.Type.LINE, response.data.line ?: ""),
                SocialAccount(SocialAccount.Type.INSTAGRAM, response.data.instagram ?: ""),
            ),
            attribute = response.data.attribute,
            attributeLevel = response.data.attributeLevel,
            breeder = response.data.breeder,
            breederLevel = response.data.breederLevel,
            purity = response.data.purity
        )

        // This takes one snapshot of the preferences. A later change to the attribute level has no
        // effect until the next fetch.
        val userPref = userPreferencesRepository.data.first()
        // An attribute level of 3 or more enables attributes; a level of 2 does not.
        val isAttributeEnabled = userPref.attributeLevel >= 3

        // This write also clears isRefreshing, and it takes the unit from the setting's current
        // value instead of waiting for the unit collector.
        _uiState.value = _uiState.value.copy(
            hasError = false,
            isRefreshing = false,
            isInitialLoading = false,
            isLoading = false,
            userProfile = profile,
            unit = settingRepository.unitSystem.value,
            isAttributeEnabled = isAttributeEnabled,
            appealStatus = response.data.eventAppealStatus,
            eventMessage = response.data.eventMessage
        )
    }

    /**
     * The number chosen here selects the picture to show. hideImageViewer closes the viewer by
     * writing 0.
     */
    fun showImageViewer(imageNumber: Int) {
        _uiState.value = _uiState.value.copy(showImageViewer = imageNumber)
    }

    fun hideImageViewer() {
        _uiState.value = _uiState.value.copy(showImageViewer = 0)
    }

    /**
     * Unlike the plain setters, these two toggles are launched on Main and return their Job.
     */
    fun showPurityDescription(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showPurityDescription = true)
    }

    fun hidePurityDescription(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showPurityDescription = false)
    }

    fun showAppealConfirm() {
        _uiState.value = _uiState.value.copy(showAppealConfirm = true)
    }

    fun hideAppealConfirm() {
        _uiState.value = _uiState.value.copy(showAppealConfirm = false)
    }

    /**
     * The appeal does not touch isLoading. A failure only raises hasError, leaving the dialogs and
     * the appeal status unchanged.
     */
    fun appeal(): Job = viewModelScope.launch(Dispatchers.Main) {
        if (eventId.value == null || publicKey.value == null) return@launch
        val response = try {
            withContext(Dispatchers.IO) {
                eventUserProfileApiService.appeal(eventId.value!!, publicKey.value!!)
            }
        } catch (e: ApiException.UserNotFoundException) {
            _uiState.value = _uiState.value.copy(hasError = true)
            return@launch
        } catch (e: ApiException.BlockException) {
            _uiState.value = _uiState.value.copy(hasError = true)
            return@launch
        }

        // A null response ends the appeal silently, with no flag changed.
        response ?: return@launch
        // Exactly one dialog opens. A match sets the status to MATCH and shows the matched dialog;
        // otherwise the status becomes WAIT and the completed dialog shows.
        if (response.data.isMatched) {
            _uiState.value = _uiState.value.copy(
                showAppealMatched = true,
                appealStatus = EventAppealState.MATCH
            )
        } else {
            _uiState.value = _uiState.value.copy(
                showAppealCompleted = true,
                appealStatus = EventAppealState.WAIT
            )
        }
    }

    fun hideAppealCompleted(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showAppealCompleted = false)
    }

    fun hideAppealMatched(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showAppealMatched = false)
    }

    /**
     * The event goes to the screen only if it is collecting when this runs, since the flow keeps
     * nothing for later.
     */
    fun openSocialAccount(socialAccount: SocialAccount): Job = viewModelScope.launch(Dispatchers.Main) {
        _openSocialLink.emit(socialAccount)
    }
}
