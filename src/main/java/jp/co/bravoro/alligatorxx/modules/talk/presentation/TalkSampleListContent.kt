/*
 * Builds sample Talk records in memory and renders them through TalkContent as paged items. Every
 * field is derived from the loop index, so groups of indices vary expiry, receive time, howl time
 * and unread count. The UI state is a default TalkUiState and all callbacks do nothing.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import java.util.Date
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.talk.data.Talk
import kotlinx.coroutines.flow.flowOf

@Suppress("ktlint")
internal object TalkSampleListContent {
  @Composable
  operator fun invoke() {
    val talks = ArrayList<Talk>()
    // until excludes 12, so index runs from 1 to 11, which gives eleven talks with ids 1 to 11 and
    // ages 20 to 30.
    for (index in 1 until 12) {
      talks.add(
        Talk(
          Talk.Data(
            id = index,
            publicKey = index.toString(),
            name = "名前１２文字上限まで${index}！",
            gender = 1,
            height = 170 + index,
            weight = 60 - index,
            age = index + 19,
            country = Country.find(index),
            hasPosition = index == 2 || index == 5 || index == 8,
            hasBespoke = index == 3 || index == 6 || index == 9,
            expiresAt = when (index) {
              // Indices 1, 3 and 4 expire 10,000,000 ms before now; the other indices get fixed
              // UTC dates in one of two years.
              1, 3, 4 -> DateObject.from(Date().time - 10000000)

              2, 5, 6 -> DateObject(
                "2025-12-04 14:01:27.0",
                "UTC",
                3,
              )

              else -> DateObject(
                "2026-12-04 14:01:27.0",
                "UTC",
                3,
              )
            },
            talkReceivedAt = when (index) {
              4, 5, 6 -> Date().time - 1000000
              7, 8, 9 -> Date().time - 10000000
              else -> Date().time
            },
            talkHowledAt = when (index) {
              1, 2, 3 -> DateObject(
                "2024-12-04 14:01:27.0",
                "UTC",
                3,
              )
              else -> null
            },
            talkUnreadCount = when (index) {
              // Indices 1, 4 and 6 have no unread messages and the rest show index - 1, so index 9
              // shows 8; howlingType takes entry index % 7, so index 7 wraps to entry 0.
              1, 4, 6 -> 0
              else -> index - 1
            },
            howlingType = HowlingType.sortedHowlingTypes.get(index % 7),
          ),
          listOf(
            Talk.ProfileImage(
              contentUri = index.toString(),
              status = 1,
              isDeleted = false,
              publicKey = "",
              createdAt = 1000L,
            )
          ),
        )
      )
    }
    // flowOf emits a single PagingData built from the whole list, and it is collected here into
    // LazyPagingItems for TalkContent.
    val items = flowOf(PagingData.from(talks)).collectAsLazyPagingItems()
    TalkContent(
      TalkUiState(),
      items,
      {  },
      { _ ->  },
      { _, _ ->  },
      true,
    )
  }
}
