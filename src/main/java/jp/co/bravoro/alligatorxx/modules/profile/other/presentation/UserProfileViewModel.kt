/*
 * Loads another user's profile for display and exposes it through a single UI state flow, plus
 * one-shot event flows for navigation. A public key read from saved navigation state triggers each
 * fetch. The init block also copies settings, premium status and external links into that state. A
 * fetch calls the profile API off the main thread and maps the response into a UserProfile. It
 * publishes that profile, then writes the album, howling, favorite and breeding data into their
 * repositories for the feature screens to read.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLinkRepository
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.profile.other.api.UserProfileApiService
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumRepository
import jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.data.BreedingRepository
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.data.FavoriteRepository
import jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data.HowlingRepository
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

class UserProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userProfileApiService: UserProfileApiService,
    private val settingRepository: SettingRepository,
    private val premiumRepository: PremiumRepository,
    private val albumRepository: AlbumRepository,
    private val howlingRepository: HowlingRepository,
    private val favoriteRepository: FavoriteRepository,
    private val breedingRepository: BreedingRepository,
    private val externalLinkRepository: ExternalLinkRepository
) : ViewModel() {

    /**
     * Single source of truth for the screen; every update copies the current value, so fields set
     * by one collector survive updates from the others.
     */
    private val _uiState = MutableStateFlow(UserProfileUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Reads the "public_key" navigation argument as a flow, so a key set later through the
     * SavedStateHandle also reaches the collector in init.
     */
    private val publicKey = savedStateHandle.getStateFlow<String?>("public_key", null)

    /**
     * The event flows below are MutableSharedFlow with no replay or buffer, so emit suspends until
     * current collectors take the value, and an event sent while nothing collects is dropped.
     */
    private val _home = MutableSharedFlow<Unit>()
    val home = _home.asSharedFlow()

    private val _visit = MutableSharedFlow<String>()
    val visit = _visit.asSharedFlow()

    private val _openPremium = MutableSharedFlow<Unit>()
    val openPremium = _openPremium.asSharedFlow()

    private val _openSocialLink = MutableSharedFlow<SocialAccount>()
    val openSocialLink = _openSocialLink.asSharedFlow()

    init {
        viewModelScope.launch {
            // Null keys are skipped, and each new non-null key is stored in state before fetch
            // runs, so every key change reloads the profile.
            publicKey.filterNotNull().collect { key ->
                _uiState.value = _uiState.value.copy(
                    publicKey = key
                )
                fetch()
            }
        }

        viewModelScope.launch {
            // Settings and premium flows are mirrored into state for as long as the ViewModel
            // lives.
            settingRepository.isUserProtection.collect {
                _uiState.value = _uiState.value.copy(isUserProtection = it)
            }
        }

        viewModelScope.launch {
            premiumRepository.isEnabled.collect {
                _uiState.value = uiState.value.copy(isPremium = it)
            }
        }

        viewModelScope.launch {
            settingRepository.unitSystem.collect {
                _uiState.value = uiState.value.copy(unit = it)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            externalLinkRepository.get().collect {
                // state updates happen on the main thread
                withContext(Dispatchers.Main) {
                    _uiState.value = uiState.value.copy(externalLinks = it)
                }
            }
        }
    }

    /**
     * Returns the launched Job; callers such as a retry action may call it directly, and it reads
     * the current key rather than taking one.
     */
    fun fetch() = viewModelScope.launch(Dispatchers.Main) {
        if (publicKey.value == null) return@launch

        // The loading flag is raised before the network call, and every exit path below lowers it
        // again.
        _uiState.value = _uiState.value.copy(
            isLoading = true
        )

        // UserNotFoundException and BlockException are both treated as a blocked profile; any
        // other exception is not caught here.
        val response = try {
            withContext(Dispatchers.IO) {
                userProfileApiService.get(publicKey.value!!)
            }
        } catch (e: ApiException.UserNotFoundException) {
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                isBlocked = true
            )
            return@launch
        } catch (e: ApiException.BlockException) {
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                isBlocked = true
            )
            return@launch
        }

        if (response == null) {
            _uiState.value = _uiState.value.copy(isLoading = false)
            return@launch
        }

        // Only result 1 counts as success. Any other result, or a null response, ends here after
        // clearing the loading flag.
        if (response.result != 1) {
            _uiState.value = _uiState.value.copy(isLoading = false)
            return@launch
        }

        // the thumbnail image comes first
        val pImages = response.data.profileImages.sortedBy { it.imageNumber != response.data.thumbnail }
        val tn = response.data.thumbnail
        val un = response.data.username
        val height = response.data.height
        val weight = response.data.weight
        val age = response.data.age
        val country = response.data.country
        val position = response.data.position
        // Territory and personal may be null in the response and become empty lists here.
        val territory = response.data.territory.orEmpty()
        val per = response.data.personal.orEmpty()
        val race = response.data.race
        val language = response.data.language
        val lTime = response.data.loginAt
        val distance = response.data.distance
        val fFollow = response.data.isFavoriteFollower
        val bFollow = response.data.isBreedingFollower
        val bp = response.data.breederPoint
        // Hobbies become (type, value) pairs.
        val ho = response.data.hobbies.map { it.type to it.value }
        val rel = response.data.relationships
        // There are always four accounts in this fixed order, and a missing handle becomes an
        // empty string instead of dropping the entry.
        val soc = listOf(
            SocialAccount(SocialAccount.Type.FACEBOOK, response.data.facebook ?: ""),
            SocialAccount(SocialAccount.Type.X, response.data.x ?: ""),
            SocialAccount(SocialAccount.Type.LINE, response.data.line ?: ""),
            SocialAccount(SocialAccount.Type.INSTAGRAM, response.data.instagram ?: "")
        )
        val attr = response.data.attribute
        val attrLv = response.data.attributeLevel
        val breeder = response.data.breeder
        val breederLv = response.data.breederLevel
        val purity = response.data.purity
        val recommends = response.data.recommendUsers

        val profile = UserProfile(
            profileImages = pImages,
            thumbnail = tn,
            username = un,
            height = height,
            weight = weight,
            age = age,
            country = country,
            position = position,
            territory = territory,
            personal = per,
            race = race,
            language = language,
            hobbies = ho,
            relationships = rel,
            socialAccounts = soc,
            attribute = attr,
            attributeLevel = attrLv,
            breeder = breeder,
            breederLevel = breederLv,
            purity = purity,
            loginAt = lTime,
            distance = distance,
            isFavoriteFollower = fFollow,
            isBreedingFollower = bFollow,
            breederPoint = bp,
            recommendUsers = recommends
        )

        // The purity section shows only when the locally stored attribute_level is at least 3; for
        // example, 2 hides it and 3 shows it, and a missing value defaults to 0 and hides it.
        val canBreeder = User.getInt("attribute_level", 0) >= 3
        // The unit and premium flag are read again here, so the state holds current values when
        // the profile appears.
        val unitSystem = settingRepository.unitSystem.value
        val isPremium = premiumRepository.isEnabled()

        // isInitialLoading is cleared only on a successful load, so error paths leave it set.
        _uiState.value = _uiState.value.copy(
            userProfile = profile,
            isLoading = false,
            isInitialLoading = false,
            unit = unitSystem,
            isShowPurity = canBreeder,
            isPremium = isPremium
        )

        // Feature data is persisted after the profile is shown, so the screen does not wait on
        // these writes.
        withContext(Dispatchers.IO){
            // The old album records for this key are cleared before saving, so images removed on
            // the server do not linger locally.
            albumRepository.clear(publicKey.value!!)
            albumRepository.save(response.data.album.toRecord(publicKey.value!!))

            // The numeric sensitivity is stored as a Boolean, true only when it equals 1.
            howlingRepository.save(publicKey.value!!,response.data.howlingType,response.data.howlingMessage,response.data.howlingEndTime, response.data.howlingSensitivity == 1)

            favoriteRepository.save(publicKey.value!!,response.data.favoriteCompleted)

            breedingRepository.save(publicKey.value!!,response.data.breedingCompleted,response.data.publicBreeding)
        }
    }

    /**
     * The value 0 means no viewer is shown, which is why hideImageViewer writes 0.
     */
    fun showImageViewer(imageNumber: Int) {
        _uiState.value = _uiState.value.copy(showImageViewer = imageNumber)
    }

    fun hideImageViewer() {
        _uiState.value = _uiState.value.copy(showImageViewer = 0)
    }

    /**
     * A tapped key equal to the signed-in user's own stored key emits a home event instead of
     * opening that profile as another user's.
     */
    fun visit(publicKey: String) = viewModelScope.launch(Dispatchers.Main) {

        if (publicKey == User.getString("public_key")) {
            _home.emit(Unit)
        } else {
            _visit.emit(publicKey)
        }

    }

    /**
     * These launches run on the main dispatcher, so the state update is posted as a coroutine
     * instead of applied inline like the image viewer toggles.
     */
    fun showPurityDescription() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showPurityDescription = true)
    }

    fun hidePurityDescription() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showPurityDescription = false)
    }

    fun openPremium() = viewModelScope.launch(Dispatchers.Main) {
        _openPremium.emit(Unit)
    }

    fun openSocialAccount(socialAccount: SocialAccount) = viewModelScope.launch(Dispatchers.Main) {
        _openSocialLink.emit(socialAccount)
    }

    fun showPremiumInduction() {
        _uiState.value = _uiState.value.copy(showInductionPremium = true)
    }

    fun hidePremiumInduction() {
        _uiState.value = _uiState.value.copy(showInductionPremium = false)
    }
}
