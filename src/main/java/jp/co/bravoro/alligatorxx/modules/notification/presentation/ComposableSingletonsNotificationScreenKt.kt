/*
 * Holds composable lambdas as singletons for the notification screen. Two are list-item bodies, an
 * empty-state text and a fixed-height spacer. One builds thirty sample notifications, wraps them
 * as paging data and passes them to NotificationContent inside a Surface. The last shows
 * AlbumNotificationOptionsModal with no-op callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import java.util.Date
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.notification.data.Notification
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationData
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationProfileImage
import kotlinx.coroutines.flow.flowOf

internal object ComposableSingletonsNotificationScreenKt {
  /**
   * The receiver is LazyItemScope, so this only runs as an item of a lazy list. It shows the
   * empty_text string centered across the full width.
   */
  val lambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(R.string.empty_text),
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      textAlign = TextAlign.Center
    )
  }

  /**
   * This is a list item that adds a 76dp vertical gap and draws nothing.
   */
  val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(76.dp))
  }


  val lambda4: @Composable () -> Unit = {
    Surface {
      // Index 0 to 29 becomes the id, a string id and a numbered Japanese label. Each item gets
      // one profile image whose string field is the index.
      val notificationList =
        (0 until 30).map {
          Notification(
            NotificationData(
              it.toLong(),
              "$it",
              "アクション$it",
              1,
              6,
              6,
              false,
              true,
              when (it) {
                // Items 4 to 6 get the current time.
                4, 5, 6 -> Date().time
                // Items 0 and 7 to 9 get a time 10,000,000 ms earlier, about 2.8 hours. Every
                // other index gets 0L.
                0, 7, 8, 9 -> Date().time - 10000000
                else -> 0L
              },
              1921500067003,
              it,
              it
            ),
            listOf(
              NotificationProfileImage(
                0,
                "$it",
                1,
                false,
                "",
                1000L
              )
            )
          )
        }
      // PagingData.from wraps the fixed list. flowOf emits it once, and collectAsLazyPagingItems
      // turns it into LazyPagingItems for the list.
      val itemList = flowOf(
        PagingData.from(
          notificationList
        )
      ).collectAsLazyPagingItems()
      // All six callbacks do nothing, and the Boolean argument is false.
      NotificationContent(NotificationUiState(), itemList,
        {},{},{},{},false, {})
    }
  }

  /**
   * All four callbacks are no-ops, so the modal can be shown but none of its actions change
   * anything.
   */
  val lambda5: @Composable () -> Unit = {
    AlbumNotificationOptionsModal({}, {}, {}, {})
  }
}
