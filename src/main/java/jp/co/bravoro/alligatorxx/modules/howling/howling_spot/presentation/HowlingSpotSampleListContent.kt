/*
 * Builds 61 fixed sample spots, wraps them in one static page of paging data and renders them
 * through HowlingContent with callbacks that do nothing. Each field that changes with the loop
 * index gives the list a different case: howling type, message length, whether the sensitive key
 * matches the spot key, and whether the sensitive end date is blank. The result is sample data for
 * a preview, and no repository or network is involved.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitive
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation.HowlingMaskUiState
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpot
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

internal object HowlingSpotSampleListContent {
    @Composable
    fun invoke() {
        // Sample spots shown in the preview
        val list = mutableListOf<HowlingSpot>()
        var index = 0
        // Indexes 0 through 60 give 61 spots, and the index is also used as the id and as a suffix
        // on keys, names and messages.
        while (index < 61) {
            list.add(
                HowlingSpot(
                    data = HowlingSpot.Data(
                        id = index,
                        publicKey = "12345".plus(if (index == 0) "" else index),
                        name = "たろう".plus(index),
                        height = 173,
                        weight = 67,
                        age = 23,
                        profileImage = 1,
                        thumbnail = 1,
                        loginDate = 1728800067003L,
                        loginAt = DateObject(date = "2024-07-29 14:01:27.0", timezone = "UTC", timezoneType = 3),
                        distance = 3034,
                        isFavoriteFollower = false,
                        isBreedingFollower = true,
                        iconType = 7,
                        howlingType = HowlingType.getSortedHowlingTypes().find {
                            // The value index % 10 picks the howling type with that type code. For
                            // example, index 23 looks for type 3. If no sorted type has that code,
                            // the spot falls back to WANT_TO_MEET.
                            it.type == index % 10
                        } ?: HowlingType.WANT_TO_MEET,
                        iconMessage = "a".plus(index),
                        howlingMessage = when (index) {
                            // Index 0 gets a long repeated message and index 2 gets an empty one,
                            // so the list includes both an overflowing message and a blank one.
                            0 -> "It’s been a long time since we last met.It’s been a long time since we last met.It’s been a long time since we last met."
                            2 -> ""
                            else -> "あいうえおかきくけこさしすせそたちつてとなにぬねの".plus(index)
                        },
                        howlingEndedAt = DateObject(date = "2024-07-29 17:02:47.0", timezone = "UTC", timezoneType = 3),
                        iconStartDate = 1722800067003L,
                        howlingSensitivity = true,
                    ),
                    profileImages = listOf(
                        HowlingSpot.ProfileImage(
                            publicKey = "12345",
                            imageNumber = 1,
                            false,
                            fileName = "",
                            updatedAt = 1000L,
                        ),
                    ),
                    sensitive = HowlingSensitive(
                        publicKey = when (index) {
                            // For index 0 and for every index from 2 up, the sensitive key equals
                            // the spot key: "12345" for index 0 and "12345" plus the index after
                            // that.
                            0 -> "12345"
                            // For index 1, the sensitive key differs from the spot key 123451. Its
                            // sensitive end date is also blank, as it is for every multiple of 3
                            // (0, 3, 6, …).
                            1 -> ""
                            else -> "12345".plus(index)
                        },
                        allowed = true,
                        howlingEndedAt = DateObject(date = if (index == 1 || index % 3 == 0) "" else "2024-07-29 17:02:47.0", timezone = "UTC", timezoneType = 3),
                    ),
                ),
            )
            // This must stay the last step in the loop. Without it the while condition never
            // becomes false.
            index++
        }
        // PagingData.from turns the whole list into one page that is already loaded, so no paging
        // source is needed.
        val items = kotlinx.coroutines.flow.flowOf(PagingData.from<HowlingSpot>(list))
            .collectAsLazyPagingItems()
        val state = HowlingSpotUiState()
        // The refresh, spot and event callbacks do nothing, so taps in the sample list have no
        // effect.
        val refresh = { }
        val spot = { _: HowlingSpot -> }
        val showEvent = { _: HowlingSpot -> }
        // The intention-dialog flag is set to true, and the mask state is built with both of its
        // flags false.
        val showIntentionDialog = true
        val maskUiState = HowlingMaskUiState(false, false)
        // The arguments are passed by position, so their order must match HowlingContent's
        // parameter order.
        HowlingContent(
            state,
            items,
            refresh,
            spot,
            showEvent,
            showIntentionDialog,
            maskUiState,
        )
    }
}
