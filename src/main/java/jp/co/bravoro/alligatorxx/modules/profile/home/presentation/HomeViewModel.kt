/*
 * Keeps the home profile screen's state in one StateFlow, which is always updated by copying the
 * current value, and sends one-shot navigation events through SharedFlows. On creation it starts
 * one fetch and keeps collecting the premium, unit system, external link and user protection
 * flows, each writing only its own field. fetch calls the API on IO, builds a UserProfile on Main,
 * then passes the notification and message counts to their repositories. The other methods set
 * dialog flags or emit events for the UI to handle.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkRepository
import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.profile.home.api.HomeApiService
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel @Inject constructor(
    private val homeApiService: HomeApiService,
    private val settingRepository: SettingRepository,
    private val premiumRepository: PremiumRepository,
    private val notificationCountRepository: NotificationCountRepository,
    private val messageCountRepository: MessageCountRepository,
    private val externalLinkRepository: ExternalLinkRepository,
) : ViewModel() {
    /**
     * Every write reads the current value and then sets a copy, and all of them run on the main
     * thread, so these updates never interleave across threads.
     */
    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    /**
     * These flows have no replay or buffer, so emit suspends until every collector has received
     * the value, and a value emitted while nothing collects is lost.
     */
    private val _visit = MutableSharedFlow<String>()
    val visit: SharedFlow<String> = _visit.asSharedFlow()

    private val _openPremium = MutableSharedFlow<Unit>()
    val openPremium: SharedFlow<Unit> = _openPremium.asSharedFlow()

    private val _openSocialLink = MutableSharedFlow<SocialAccount>()
    val openSocialLink: SharedFlow<SocialAccount> = _openSocialLink.asSharedFlow()

    private val _openAlbumSetting = MutableSharedFlow<Unit>()
    val openAlbumSetting: SharedFlow<Unit> = _openAlbumSetting.asSharedFlow()

    /**
     * fetch also writes unit and isPremium from repository snapshots, and the collectors below
     * overwrite them whenever those sources change later.
     */
    init {
        // 初回データ読み込み
        viewModelScope.launch { fetch() }
        viewModelScope.launch {
            premiumRepository.isEnabled.collect {
                _uiState.value = _uiState.value.copy(
                    isPremium = it
                )
            }
        }
        viewModelScope.launch {
            settingRepository.unitSystem.collect {
                _uiState.value = _uiState.value.copy(
                    unit = it
                )
            }
        }
        // Collecting on IO moves the upstream work off the main thread, and each value is switched
        // back to Main before it is written into the state.
        viewModelScope.launch(Dispatchers.IO) {
            externalLinkRepository.get().collect {
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        externalLinks = it
                    )
                }
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            settingRepository.isUserProtection.collect {
                _uiState.value = _uiState.value.copy(
                    isUserProtection = it
                )
            }
        }
    }

    /**
     * Returns the Job and can be called again to refresh. isInitialLoading is cleared only on
     * success, so it stays true after a failed first load while isLoading goes back to false.
     */
    fun fetch() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            isLoading = true
        )

        val response = withContext(Dispatchers.IO) {
            homeApiService.get()
        }
        // A null response or a result other than 1 only resets isLoading, and any earlier
        // userProfile stays as it was.
        if (response == null) {
            _uiState.value = _uiState.value.copy(
                isLoading = false
            )
            return@launch
        }

        if (response.result != 1) {
            _uiState.value = _uiState.value.copy(
                isLoading = false
            )
            return@launch
        }

        // sortedBy is stable and gives the thumbnail key 0, so it moves to the front: images 1, 2,
        // 3 with thumbnail 2 get keys 1, 0, 1 and become 2, 1, 3.
        _uiState.value = _uiState.value.copy(
            isInitialLoading = false,
            isLoading = false,
            userProfile = UserProfile(
                profileImages = response.data.profileImages.sortedBy {
                    // A null territory or personal becomes an empty string. socialAccounts always
                    // has four entries in a fixed order, with an empty string for each missing
                    // account. isShowPurity uses the stored attribute_level, not the response's
                    // attributeLevel, so a stored value of 2 hides it.
                    if (it.imageNumber == response.data.thumbnail) {
                        0
                    }
                    else {
                        1
                    }
                },
                thumbnail = response.data.thumbnail,
                username = response.data.username,
                height = response.data.height,
                weight = response.data.weight,
                age = response.data.age,
                country = response.data.country,
                position = response.data.position,
                territory = response.data.territory ?: "",
                personal = response.data.personal ?: "",
                race = response.data.race,
                language = response.data.language,
                loginAt = response.data.loginAt,
                hobbies = response.data.hobbies.map { Pair(it.type, it.value) },
                relationships = response.data.relationships,
                socialAccounts = listOf(
                    SocialAccount(
                        SocialAccount.Type.FACEBOOK,
                        response.data.facebook ?: ""
                    ),
                    SocialAccount(
                        SocialAccount.Type.X,
                        response.data.x ?: ""
                    ),
                    SocialAccount(
                        SocialAccount.Type.LINE,
                        response.data.line ?: ""
                    ),
                    SocialAccount(
                        SocialAccount.Type.INSTAGRAM,
                        response.data.instagram ?: ""
                    )
                ),
                attribute = response.data.attribute,
                attributeLevel = response.data.attributeLevel,
                breeder = response.data.breeder,
                breederLevel = response.data.breederLevel,
                purity = response.data.purity,
                recommendUsers = response.data.recommendUsers,
                album = response.data.album,
                howlingType = response.data.howlingType,
                howlingMessage = response.data.howlingMessage,
                howlingEndTime = response.data.howlingEndTime,
                howlingSensitivity = response.data.howlingSensitivity,
            ),
            unit = settingRepository.unitSystem.value,
            isShowPurity = User.getInt("attribute_level", 0) >= 3,
            isPremium = premiumRepository.isEnabled(),
            showLevelUp = response.data.attributeLevelUp
        )

        // The counts are written only after the new state is set, and they run on IO.
        withContext(Dispatchers.IO) {
            notificationCountRepository.setCount(response.data.notificationCount)
            messageCountRepository.setCount(response.data.messageCount)
        }
    }

    /**
     * 0 means no viewer, so an image numbered 0 could not be opened.
     */
    fun showImageViewer(imageNumber: Int) {
        _uiState.value = _uiState.value.copy(
            showImageViewer = imageNumber
        )
    }

    fun hideImageViewer() {
        _uiState.value = _uiState.value.copy(
            showImageViewer = 0
        )
    }

    /**
     * Taps on the user's own public key are ignored, so no visit event is sent for oneself.
     */
    fun visit(publicKey: String) = viewModelScope.launch(Dispatchers.Main) {
        if (publicKey == User.getString("public_key")) return@launch;

        _visit.emit(publicKey)
    }

    /**
     * Launched on Main like the other event methods, although it only sets a flag.
     */
    fun showPurityDescription() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            showPurityDescription = true
        )
    }

    fun hidePurityDescription() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            showPurityDescription = false
        )
    }

    /**
     * Waits until the UI collectors have received the signal, as described for the flows above.
     */
    fun openPremium() = viewModelScope.launch(Dispatchers.Main) {
        _openPremium.emit(Unit)
    }

    /**
     * Passes on the whole SocialAccount, which may hold an empty string when that account was
     * missing in the response.
     */
    fun openSocialAccount(socialAccount: SocialAccount) = viewModelScope.launch(Dispatchers.Main) {
        _openSocialLink.emit(socialAccount)
    }

    fun showPremiumInduction() {
        _uiState.value = _uiState.value.copy(
            showInductionPremium = true
        )
    }

    fun hidePremiumInduction() {
        _uiState.value = _uiState.value.copy(
            showInductionPremium = false
        )
    }

    /**
     * fetch also sets this flag from the response's attributeLevelUp, so a later fetch can show
     * the level-up again after it was hidden.
     */
    fun showLevelUp() {
        _uiState.value = _uiState.value.copy(
            showLevelUp = true
        )
    }

    fun hideLevelUp() {
        _uiState.value = _uiState.value.copy(
            showLevelUp = false
        )
    }

    /**
     * Emits on Main, and nothing is kept if no collector is active.
     */
    fun openAlbumSetting() = viewModelScope.launch(Dispatchers.Main) {
        _openAlbumSetting.emit(Unit)
    }
}
