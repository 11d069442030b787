/*
 * Builds 61 synthetic Howling records whose fields vary with their index, wraps them in a one-shot
 * PagingData flow, and renders HowlingContent with them, a fixed HowlingUiState and no-op
 * callbacks. Index-based branches spread the records across howling types, message lengths and
 * sensitive-data cases, so one list shows many row variants at once. HowlingSampleListSurface and
 * HowlingScreenLambdas.lambda_16 call invoke.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitive
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation.HowlingMaskUiState
import jp.co.bravoro.alligatorxx.modules.location.LocationBanner
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import kotlinx.coroutines.flow.flowOf

/* Sample HowlingContent backed by 61 generated items. */
internal object HowlingSampleListContent {
    /**
     * Takes no input and keeps no state, so each call rebuilds the same 61 records.
     */
    @Composable
    fun invoke() {
        // Indices run 0..60 and id equals the index. publicKey is "12345" for index 0 and "12345"
        // plus the index otherwise, so index 7 gets "123457". Only item 0 matches
        // uiState.publicKey below. howlingType takes the first sorted type whose type equals index
        // % 10, so index 23 looks for type 3. If no type matches, it falls back to WANT_TO_MEET.
        val previewItems: List<Howling> = List(61) { index ->
            Howling(
                data = Howling.Data(
                    id = index,
                    publicKey = if (index == 0) "12345" else "12345$index",
                    name = "たろう$index",
                    height = 150 + index,
                    weight = 57 + index,
                    age = 24,
                    profileImage = 1,
                    thumbnail = 1,
                    loginDate = 1728800067003,
                    loginAt = DateObject(
                        date = "2024-07-29 14:01:27.0",
                        "UTC",
                        timezoneType = 3
                    ),
                    distance = 3034,
                    isFavoriteFollower = false,
                    isBreedingFollower = true,
                    iconType = 7,
                    howlingType = HowlingType.getSortedHowlingTypes().firstOrNull { index % 10 == it.type } ?: HowlingType.WANT_TO_MEET,
                    iconMessage = "a$index",
                    howlingMessage = when(index){
                        // Index 2 gets an empty howling message and index 0 gets the longest one.
                        // Every other index gets Japanese text followed by its index.
                        2 -> ""
                        // The same English sentence is repeated three times, making this the
                        // longest generated message.
                        0 -> "It’s been a long time since we last met.It’s been a long time since we last met.It’s been a long time since we last met."
                        else -> "あいうえおかきくけこさしすせそたちつてとなにぬねの$index"
                    },
                    howlingEndedAt = DateObject(
                        date = "2024-07-29 17:02:47.0",
                        "UTC",
                        timezoneType = 3
                    ),
                    iconStartDate = 1722800067003,
                    howlingSensitivity = true,
                ),
                profileImages = listOf(
                    Howling.ProfileImage(
                        publicKey = "12345",
                        imageNumber = 1,
                        mask = false,
                        fileName = "",
                        updatedAt = 1000
                    )
                ),
                sensitive = HowlingSensitive(
                    publicKey = when(index) {
                        // The sensitive publicKey matches data.publicKey except at index 1. The
                        // sensitive howlingEndedAt date is empty for index 1 and for every index
                        // divisible by 3, including 0. For example, index 4 keeps the date while 3
                        // and 6 get an empty string.
                        0 -> "12345"
                        // Index 1 is the only record whose sensitive key and sensitive ended date
                        // are both empty.
                        1 -> ""
                        else -> "12345$index"
                    },
                    allowed = true,
                    howlingEndedAt = DateObject(
                        date = if (index != 1 && index % 3 != 0) "2024-07-29 17:02:47.0" else "",
                        "UTC",
                        timezoneType = 3
                    ),
                )
            )
        }

        // PagingData.from loads all 61 items as one static page, and flowOf emits it once. Refresh
        // and append requests therefore bring nothing new, which fits the no-op onRefresh.
        val items = flowOf(PagingData.from(previewItems)).collectAsLazyPagingItems()
        // The unnamed false and null arguments sit in the 10th and 12th positions, so they bind to
        // those parameters of HowlingContent by position. Reordering or removing a named argument
        // before them would rebind or break them.
        HowlingContent(
            uiState = HowlingUiState(
                publicKey = "12345"
            ),
            howlings = items,
            onRefresh = {},
            onSelectHowling = {},
            allowSensitive = {},
            locationBanner = LocationBanner(description = "preview description"),
            locationBannerShow = {},
            locationBannerClick = {},
            locationBannerCloseClick = {},
            false,
            onInductionPremiumClose = {},
            null,
            onCloseLocationBanner = {},
            onDismissLocationBannerCloseConfirm = {},
            eventBanners = emptyList(),
            onEventBannerClick = {},
            advertisementEnabled = true,
            maskUiState = HowlingMaskUiState(false, false),
            onSensitiveMaskClick = {},
            onDismissConfirm = {},
            onAcceptHowling = {},
        )
    }
}
