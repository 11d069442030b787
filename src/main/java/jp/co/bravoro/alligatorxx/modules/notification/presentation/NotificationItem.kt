/*
 * Draws one row of a paged notification list, picking a row layout from the action of the
 * notification at the given index and the premium state, and ends every row with a divider.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.notification.data.Notification
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationAction

@Composable
internal fun LazyItemScope.NotificationItem(
    index: Int,
    notifications: LazyPagingItems<Notification>,
    uiState: NotificationUiState,
    onClick: (Notification) -> Unit,
    onNotifyIconClick: (Notification) -> Unit
) {
    // LazyPagingItems indexing gives null for an item that is not loaded yet.
    val notification = notifications[index]
    // A null notification or null inner notification leaves action null, which the when sends to
    // the placeholder row.
    val action = notification?.notification?.let { NotificationAction.find(it.action) }
    // Any non-null itemType means action was found, so notification is non-null in the branches
    // below.
    when (action?.itemType) {
        NotificationItemType.SELF -> NotificationSelfItem(notification)
        NotificationItemType.OTHER -> {
            // For users who are not premium, a favorite notification shows a premium-induction row
            // instead of the usual row.
            if (action == NotificationAction.FAVORITE && !uiState.isPremium) {
                NotificationInductionPremiumItem(notification, onClick)
            } else {
                NotificationOtherItem(uiState, notification, onClick)
            }
        }

        NotificationItemType.CAUTION -> {
            NotificationCautionItem(notification)
        }

        NotificationItemType.ALBUM_REQUEST -> {
            NotificationAlbumRequestItem(uiState, notification, onClick, onNotifyIconClick)
        }

        else -> {
            NotificationPlaceholderItem()
        }
    }
    HorizontalDivider()
}
