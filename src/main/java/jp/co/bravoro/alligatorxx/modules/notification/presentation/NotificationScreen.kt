/*
 * Builds the notification list screen: a paged, pull-to-refresh list, an album-request options
 * sheet and a snackbar host stacked in one Box. NotificationScreen reads paging data and UI state
 * from NotificationViewModel, passes user events back to it as lambdas, and collects three
 * view-model flows into activity-bound collectors for as long as the screen is composed.
 * NotificationContent owns the refresh indicator and the list state shared by the list and the
 * scroll-to-top button. When uiState.showAlbumRequestNotification is non-null, the bottom sheet
 * appears, and its choices run as coroutines in the screen's own scope.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.notification.data.Notification
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationAction
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation.InductionPremium
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.launch

@Composable
fun NotificationScreen(
    model: NotificationViewModel = hiltViewModel(),
    countModel: NotificationCountViewModel = hiltViewModel(),
    advertisementEnabled: Boolean,
) {
    val notifications = model.notifications.collectAsLazyPagingItems()
    val state by model.uiState.collectAsState()
    val snackBarHostState = remember {
        SnackbarHostState()
    }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // A context that does not resolve to an activity throws here, because the collectors and the
    // album navigation both need the activity.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")

    // Each LaunchedEffect(Unit) starts once when the screen enters composition and collects until
    // it leaves, so the flow subscriptions are not restarted on recomposition.
    LaunchedEffect(Unit) {
        model.shouldOpenMessage.collect(NotificationScreenNotificationCollector(activity))
    }

    LaunchedEffect(Unit) {
        model.visit.collect(NotificationScreenPublicKeyCollector(activity))
    }

    LaunchedEffect(Unit) {
        model.home.collect(NotificationScreenHomeCollector(activity))
    }

    Box {
        // The refresh lambda also clears the unread count through countModel, so a pull-to-refresh
        // resets the count held by the other view model.
        NotificationContent(
            uiState = state,
            notifications = notifications,
            onRefresh = {
                notifications.refresh()
            },
            onClick = {
                model.onClick(it)
            },
            onNotifyIconClick = {
                model.onNotifyIconClick(it)
            },
            dismissInductionPremium = {
                model.dismissInductionPremium()
            },
            advertisementEnabled = advertisementEnabled,
            clearNotificationCount = {
                countModel.setCount(0)
            },
        )
        // The sheet is composed only while this value is non-null, so hiding the album request in
        // the view model removes the sheet.
        if (state.showAlbumRequestNotification != null) {
            AlbumNotificationOptionsModal(
                dismiss = { model.hideAlbumRequestNotification() },
                navigateToAlbumSetting = {
                    activity.findNavController(R.id.nav_host_fragment)
                        .navigate(R.id.action_notifyFragment_to_albumFragment)
                },
                setEnableNotifyAlbumRequest = {
                    scope.launch {
                        // The action object is built with the view model, snackbar host and
                        // context, then invoked at once inside the coroutine.
                        NotificationEnableAlbumRequestAction(
                            model,
                            snackBarHostState,
                            context,
                        )()
                    }
                },
                setDisableNotifyAlbumRequest = {
                    scope.launch {
                        NotificationDisableAlbumRequestAction(
                            model,
                            snackBarHostState,
                            context,
                        )()
                    }
                },
            )
        }
        // The bottom padding switches between 72 dp with advertising and 8 dp without, matching
        // the scroll-to-top button's offset.
        SnackbarHost(
            snackBarHostState,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AlbumNotificationOptionsModal(
    dismiss: () -> Unit,
    navigateToAlbumSetting: () -> Unit,
    setEnableNotifyAlbumRequest: () -> Unit,
    setDisableNotifyAlbumRequest: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState()

    // Dismissing by swipe or scrim only calls dismiss; none of the menu actions run.
    ModalBottomSheet(
        onDismissRequest = { dismiss() },
        modifier = Modifier.wrapContentHeight(),
        sheetState = sheetState,
    ) {
        Text(
            text = stringResource(R.string.notification_album_request_message),
            modifier = Modifier.padding(horizontal = 12.dp),
        )
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            Spacer(Modifier.height(8.dp))
            // Every option calls dismiss before its own action, so the hide request is made
            // whatever the action then does.
            MenuItem(Icons.Default.PhotoLibrary, stringResource(R.string.to_the_album)) {
                dismiss()
                navigateToAlbumSetting()
            }
            MenuItem(Icons.Default.NotificationsActive, stringResource(R.string.notify)) {
                dismiss()
                setEnableNotifyAlbumRequest()
            }
            MenuItem(Icons.Default.NotificationsOff, stringResource(R.string.do_not_notify)) {
                dismiss()
                setDisableNotifyAlbumRequest()
            }
            MenuItem(Icons.Default.Close, stringResource(R.string.close)) {
                dismiss()
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
private fun MenuItem(icon: ImageVector, label: String, onClick: () -> Unit) {
    // Each row is 56 dp tall and clickable across its full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(12.dp))

        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1f gives the label the width left after the icon and the three 12 dp spacers.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.labelLarge
        )

        Spacer(modifier = Modifier.width(12.dp))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NotificationContent(
    uiState: NotificationUiState,
    notifications: LazyPagingItems<Notification>,
    onRefresh: () -> Unit,
    onClick: (Notification) -> Unit,
    onNotifyIconClick: (Notification) -> Unit,
    dismissInductionPremium: () -> Unit,
    advertisementEnabled: Boolean,
    clearNotificationCount: () -> Unit,
) {

    // Holds whether the pull indicator shows; the pull handler sets it to true, and the load-state
    // collector receives the same holder.
    val isRefreshingState = remember {
        mutableStateOf(false)
    }

    val pullToRefreshState = rememberPullToRefreshState()

    LaunchedEffect(Unit) {
        // snapshotFlow emits each time the paging refresh load state changes, and the collector
        // gets every change for as long as the content is composed.
        snapshotFlow { notifications.loadState.refresh }.collect(
            NotificationContentLoadStateCollector(
                isRefreshingState,
            ),
        )
    }

    PullToRefreshBox(
        isRefreshing = isRefreshingState.value,
        onRefresh = {
            isRefreshingState.value = true
            clearNotificationCount()
            onRefresh()
        },
        state = pullToRefreshState,
        contentAlignment = Alignment.TopCenter,
    ) {
        // The list and ScrollToTopButton share this state, so the button acts on the list's own
        // scroll position.
        val listState = notifications.rememberLazyListState()
        Box(modifier = Modifier.fillMaxSize()) {
            Notifications(
                uiState,
                notifications,
                listState,
                onClick,
                onNotifyIconClick,
                advertisementEnabled,
            )

            ScrollToTopButton(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
                listState,
            )
        }
    }
    // Composed after PullToRefreshBox, so while visible it is drawn above the list.
    if (uiState.isInductionPremiumVisible) {
        InductionPremium(dismissInductionPremium)
    }
}

@Composable
private fun Notifications(
    uiState: NotificationUiState,
    notifications: LazyPagingItems<Notification>,
    listState: LazyListState,
    onClick: (Notification) -> Unit,
    onNotifyIconClick: (Notification) -> Unit,
    advertisementEnabled: Boolean,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
    ) {
        // itemKey uses the notification id for loaded items and the index for placeholders; ids
        // must be unique across loaded pages, since LazyColumn rejects duplicate keys.
        items(
            count = notifications.itemCount,
            key = notifications.itemKey { notification ->
                notification.notification.id
            },
            contentType = notifications.itemContentType { notification ->
                NotificationAction.find(notification.notification.action)?.itemType
            },
            itemContent = { index ->
                NotificationItem(index, notifications, uiState, onClick, onNotifyIconClick)
            },
        )

        // The item keyed "empty" is added only when no items are loaded and no load is running, so
        // it does not show during the first load.
        if (notifications.itemCount == 0 && notifications.loadState.isIdle) {
            item(key = "empty", contentType = "empty") {
                ComposableSingletonsNotificationScreenKt.lambda1(this)
            }
        }

        // With advertising on, a final item keyed "bottom_spacer_for_advertisement" is appended
        // after the list items.
        if (advertisementEnabled) {
            item(
                key = "bottom_spacer_for_advertisement",
                "bottom_spacer_for_advertisement"
            ) {
                ComposableSingletonsNotificationScreenKt.lambda2(this)
            }
        }
    }
}

@Composable
internal fun NotificationPlaceholderItem() {
    // Height is 90 dp plus 16 dp twice, 122 dp in total.
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(90.dp + 16.dp + 16.dp),
    )
}

@Preview
@Composable
private fun NotificationContent_Preview() {
    AppTheme {
        ComposableSingletonsNotificationScreenKt.lambda4()
    }
}

@Preview
@Composable
private fun AlbumNotificationOptionsModalPreview() {
    AppTheme {
        ComposableSingletonsNotificationScreenKt.lambda5()
    }
}
