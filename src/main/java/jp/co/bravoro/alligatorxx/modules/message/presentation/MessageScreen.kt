/*
 * Builds a chat screen in Jetpack Compose around MessageViewModel. MessageScreen reads the model's
 * uiState and paged messages, turns each show flag in that state into a dialog, modal or viewer,
 * and collects the model's event flows in LaunchedEffect blocks to navigate or show snackbars.
 * User actions flow back as lambdas that call model methods, and most of them also hide the modal
 * that raised them or clear focus. MessageContent lays out the Scaffold with a top bar, snackbars
 * just below that bar, an inverse pull-to-refresh list and the input bar. Messages renders the
 * reversed LazyColumn with a spacer row, the paged items, an empty row and a caution row.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.InversePullToRefreshBox
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.call.presentation.dialog.CallOptionsModal
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.location.presentation.MessageLocationPickerModal
import jp.co.bravoro.alligatorxx.modules.message.phrase.presentation.PhraseScreen
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation.InductionPremium
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Must run inside an activity, because navigation, map and profile calls all go through it. Each
 * LaunchedEffect(Unit) starts once when the screen enters composition and stops collecting when it
 * leaves. The modals are emitted only while their flag in state is set, so hiding one is always
 * done by a model call that clears that flag.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MessageScreen(
    model: MessageViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Fails at composition rather than later, when the first navigation or event would need the
    // activity.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    // Because state is a delegated local property, every read inside the callbacks below goes
    // through the State object, so each callback sees the value current when it runs, not the
    // value from when it was created.
    val state by model.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // onRefresh calls refresh on these items, and MessageContent watches their refresh load state
    // to end the pull indicator.
    val messages = model.messages.collectAsLazyPagingItems()

    // showDeleteConfirm holds the message passed to model.showDeleteConfirm from onDeleteClick,
    // and any non-null value opens the dialog. deleteMessage takes no argument and is called
    // before hideDeleteConfirm clears that value.
    if (state.showDeleteConfirm != null) {
        MessageDeleteConfirmDialog(
            onDismiss = { model.hideDeleteConfirm() },
            onConfirm = {
                model.deleteMessage()
                model.hideDeleteConfirm()
            },
        )
    }

    // collectLatest cancels a showDeleteMessageSnackbar call that is still running when another
    // completion arrives, so the newest completion is handled.
    LaunchedEffect(Unit) {
        model.messageDeleteCompleted.collectLatest {
            showDeleteMessageSnackbar(snackbarHostState, context)
        }
    }

    if (state.showInductionPremium) {
        InductionPremium(
            hide = {
                model.hideInductionPremium()
            }
        )
    }

    // onUserClick calls model.visit(), and each value this flow emits is passed on to
    // openUserProfileScreen.
    LaunchedEffect(Unit) {
        model.visit.collect {
            activity.openUserProfileScreen(it)
        }
    }

    LaunchedEffect(Unit) {
        model.showMap.collect {
            activity.openMap(it)
        }
    }

    LaunchedEffect(Unit) {
        // Reads a result that another destination writes under the key "location" into the current
        // back stack entry's SavedStateHandle. If there is no current entry, the safe calls yield
        // null and nothing is collected.
        activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry?.savedStateHandle?.getStateFlow(
            "location",
            bundleOf("latitude" to Double.NaN, "longitude" to Double.NaN)
        )?.collect {
            val latitude = it.getDouble("latitude", Double.NaN)
            val longitude = it.getDouble("longitude", Double.NaN)
            // getStateFlow first emits the default bundle of NaN and NaN, which fails this
            // check, so nothing is set until a result arrives. Any pair where either value is
            // missing is dropped in the same way.
            if (latitude.isNaN() || longitude.isNaN()) return@collect
            model.setLatLng(LatLng(latitude, longitude))
        }
    }

    // PickVisualMedia returns null when the user backs out without choosing, and that case leaves
    // the model untouched.
    val galleryLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        model.setGalleryImage(uri)
    }

    // TakePicture writes the photo to the Uri given to launch and reports only a Boolean. The
    // image is read back from state.cameraUri, so that Uri must stay the same from launch in the
    // permission callback until this result arrives.
    val cameraLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            model.setCameraImage(state.cameraUri)
        }
    }

    // The camera opens only after the permission result comes back granted. On denial nothing
    // happens, and the options modal has already been hidden by then.
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA) { isGranted ->
        if (isGranted) {
            cameraLauncher.launch(state.cameraUri)
        }
    }

    // Every option hides the modal right after its action. Gallery and camera only start an
    // outside flow here, and their results arrive later through the launchers above.
    if (state.showMessageOptions) {
        MessageOptionsModal(
            onImagePick = { sendImageHistory ->
                model.setHistoryImage(sendImageHistory)
                model.hideMessageOptions()
            },
            onOpenGalleryClick = {
                galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                model.hideMessageOptions()
            },
            onOpenCameraClick = {
                cameraPermissionState.launchPermissionRequest()
                model.hideMessageOptions()
            },
            onOpenMapClick = {
                model.showLocationPicker()
                model.hideMessageOptions()
            },
            onDismiss = { model.hideMessageOptions() }
        )
    }

    // The voice and video handlers navigate to the same destination with the same bundle keys and
    // differ only in call_mode. Every handler, dismiss included, ends by hiding the modal.
    if (state.showCallOptions) {
        CallOptionsModal(
            incomingPermission = state.incomingPermission,
            onVoiceCall = {
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_global_outgoingCallFragment,
                    bundleOf(
                        "public_key" to state.publicKey,
                        "username" to state.username,
                        "call_mode" to CallMode.VOICE,
                        "profile_images" to state.profileImages,
                        "thumbnail" to state.thumbnail,
                    )
                )
                model.hideCallOptions()
            },
            onVideoCall = {
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_global_outgoingCallFragment,
                    bundleOf(
                        "public_key" to state.publicKey,
                        "username" to state.username,
                        "call_mode" to CallMode.VIDEO,
                        "profile_images" to state.profileImages,
                        "thumbnail" to state.thumbnail,
                    )
                )
                model.hideCallOptions()
            },
            onDeny = {
                model.denyIncoming()
                model.hideCallOptions()
            },
            onAllow = {
                model.allowIncoming()
                model.hideCallOptions()
            },
            onDismiss = { model.hideCallOptions() }
        )
    }

    if (state.showTalkDeleteConfirm) {
        TalkDeleteConfirmModal(
            onConfirm = {
                model.deleteTalk()
                model.hideTalkDeleteConfirm()
            },
            onDismiss = {
                model.hideTalkDeleteConfirm()
            }
        )
    }

    // showSnackbar suspends until the snackbar is dismissed. With collect, the next event is not
    // handled until then.
    LaunchedEffect(Unit) {
        model.allowIncomingPermission.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.cancel_reject_incoming_user_permission))
        }
    }

    LaunchedEffect(Unit) {
        model.denyIncomingPermission.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.rejected_incoming_user_permission))
        }
    }

    // Pops the same back stack as the top bar's back lambda, so a model-driven exit and a user tap
    // end the same way.
    LaunchedEffect(Unit) {
        model.back.collect {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    }

    // Used by the callbacks that open a modal, picker or viewer, so the text field loses focus
    // first.
    val focusManager = LocalFocusManager.current

    // MessageContent holds no model. It gets the state and paged items and reports every action
    // through these lambdas, which is what lets the preview below pass empty ones.
    MessageContent(
        uiState = state,
        snackbarHostState = snackbarHostState,
        messages = messages,
        onRefresh = { messages.refresh() },
        onAddClick = { model.showMessageOptions() },
        onMessageInitialized = { model.initializedMessage() },
        onMessageChange = { model.setMessage(it) },
        onMessageClear = { model.clearMessage() },
        onSendClick = { model.send() },
        onResendClick = {
            model.resend(it)
            focusManager.clearFocus()
        },
        onDeleteClick = {
            model.showDeleteConfirm(it)
            focusManager.clearFocus()
        },
        onUserClick = { model.visit() },
        onCallOptionsClick = {
            model.showCallOptions()
            focusManager.clearFocus()
        },
        onPhrasePickerClick = {
            model.showPhrasePicker()
            focusManager.clearFocus()
        },
        onTalkDeleteClick = {
            model.showTalkDeleteConfirm()
            focusManager.clearFocus()
        },
        onImageClick = {
            model.showImageViewer(it)
            focusManager.clearFocus()
        },
        onMapClick = { model.showMapViewer(it) },
        onCallHistoryClick = {
            model.showCallOptions()
            focusManager.clearFocus()
        },
        onScrollTop = { model.onScrollTop(it) },
        onImageClearClick = { model.clearImage() },
        onMapClearClick = { model.clearLatLng() },
        onDoNotShowAgain = { model.hideScamAlert() },
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    )

    // A pick stores coordinates through the same setLatLng used for the saved-state result above,
    // then closes the picker.
    if (state.showLocationPicker) {
        MessageLocationPickerModal(
            onPick = { latLng ->
                model.setLatLng(latLng)
                model.hideLocationPicker()
            },
            onDismiss = { model.hideLocationPicker() }
        )
    }

    // pastePhrase runs before the picker is hidden.
    if (state.showPhrasePicker) {
        PhraseScreen(
            onPaste = {
                model.pastePhrase(it)
                model.hidePhrasePicker()
            },
            onDismiss = { model.hidePhrasePicker() }
        )
    }

    // showImageViewer is read twice. The visibility uses it, and let re-reads it so
    // MessageImageViewer only gets a non-null message. While fading out after the value becomes
    // null, the content draws nothing.
    AnimatedVisibility(
        visible = state.showImageViewer != null,
        modifier = Modifier.zIndex(1f),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        state.showImageViewer?.let {
            MessageImageViewer(
                message = it,
                onDismiss = { model.hideImageViewer() },
                isUserProtection = state.isUserProtection,
            )
        }
    }
}

/**
 * imePadding on the Scaffold lifts the whole layout, input bar included, above the keyboard. The
 * title, navigation icon and actions come from helpers that return composable lambdas, which are
 * invoked at once; actions passes its RowScope as this.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MessageContent(
    uiState: MessageUiState,
    snackbarHostState: SnackbarHostState,
    messages: LazyPagingItems<Message>,
    onRefresh: () -> Unit,
    onAddClick: () -> Unit,
    onMessageInitialized: () -> Unit,
    onMessageChange: (String) -> Unit,
    onMessageClear: () -> Unit,
    onSendClick: () -> Unit,
    onResendClick: (Message) -> Unit,
    onDeleteClick: (Message) -> Unit,
    onUserClick: () -> Unit,
    onCallOptionsClick: () -> Unit,
    onPhrasePickerClick: () -> Unit,
    onTalkDeleteClick: () -> Unit,
    onImageClick: (Message) -> Unit,
    onMapClick: (Message) -> Unit,
    onCallHistoryClick: () -> Unit,
    onScrollTop: (Boolean) -> Unit,
    onImageClearClick: () -> Unit,
    onMapClearClick: () -> Unit,
    onDoNotShowAgain: () -> Unit,
    back: () -> Unit,
    ) {
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            TopAppBar(
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                ),
                title = { UsernameTextContent(onUserClick, uiState)() },
                navigationIcon = { BackButtonContent(back)() },
                actions = { TopBarActionsContent(uiState, onCallOptionsClick, onPhrasePickerClick, onUserClick, onTalkDeleteClick)(this) },
            )
        },
        snackbarHost = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = TopAppBarDefaults.MediumAppBarCollapsedHeight),
                contentAlignment = Alignment.TopStart
            ) {
                // The wrapping Box starts one collapsed medium app bar height from the top, and
                // the host is centered at its top, so snackbars appear under the top bar instead
                // of at the bottom.
                SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.TopCenter))
            }
                       },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { contentPadding ->
        val focusManager = LocalFocusManager.current
        // Scaffold padding keeps the column clear of the top bar and the safe drawing insets. A
        // tap anywhere in the column clears focus, which dismisses the keyboard.
        val messageModifier = Modifier
            .padding(contentPadding)
            .pointerInput(Unit) {
                // Tapping outside the input closes the keyboard
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }

        Column(
            modifier = messageModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isRefreshing turns true only from a pull. It turns false when the paging refresh
            // state is anything but Loading. For example, pull, then refresh, then Loading, then
            // NotLoading ends the indicator. If the first value seen is already NotLoading, it
            // only sets false again.
            var isRefreshing by remember { mutableStateOf(false) }
            val pullToRefreshState = rememberPullToRefreshState()
            LaunchedEffect(Unit) {
                snapshotFlow { messages.loadState.refresh }.collect {
                    if (it !is LoadState.Loading) {
                        isRefreshing = false
                    }
                }
            }

            // weight(1f) gives the list all the height MessageBar leaves, which keeps the bar at
            // the bottom of the column.
            InversePullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = {
                    isRefreshing = true
                    onRefresh()
                },
                modifier = Modifier
                    .weight(1f),
                state = pullToRefreshState,
                alignment = Alignment.Center,
            ) {
                // invoke is called on the value MessageContentBox returns, with all the list
                // callbacks passed through unchanged.
                with(MessageContentBox(
                    uiState,
                    messages,
                    onDeleteClick,
                    onUserClick,
                    onImageClick,
                    onMapClick,
                    onCallHistoryClick,
                    onScrollTop,
                    onResendClick,
                    onDoNotShowAgain,
                )) { invoke() }
            }

            MessageBar(
                modifier = Modifier.background(MaterialTheme.colorScheme.surfaceContainerHigh),
                uiState = uiState,
                onMessageInitialized = onMessageInitialized,
                onMessageChange = onMessageChange,
                onMessageClear = onMessageClear,
                onAddClick = onAddClick,
                onSendClick = onSendClick,
                onImageClearClick = onImageClearClick,
                onMapClearClick = onMapClearClick,
            )
        }
    }
}

/**
 * reverseLayout draws index 0 at the bottom. The spacer is therefore the bottom row, paged items
 * rise from it, and the empty and caution rows come last at the top. onScrollTop gets true when
 * the list cannot scroll backward, which means it rests at index 0.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun Messages(
    modifier: Modifier = Modifier,
    uiState: MessageUiState,
    lazyListState: LazyListState,
    messages: LazyPagingItems<Message>,
    onDeleteClick: (Message) -> Unit,
    onUserClick: () -> Unit,
    onImageClick: (Message) -> Unit,
    onMapClick: (Message) -> Unit,
    onCallHistoryClick: () -> Unit,
    onScrollTop: (Boolean) -> Unit,
    onResendClick: (Message) -> Unit,
    onDoNotShowAgain: () -> Unit,
) {
    LaunchedEffect(lazyListState.canScrollBackward) {
        onScrollTop(!lazyListState.canScrollBackward)
    }
    // Each change in itemCount, such as a new message or a loaded page, scrolls to index 0 only
    // while uiState.isScrollTop is true. A user reading older rows is left where they are.
    LaunchedEffect(messages.itemCount) {
        if (uiState.isScrollTop) {
            lazyListState.animateScrollToItem(0)
        }
    }

    // Providing null turns off the overscroll effect for this list only.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyColumn(
            modifier = modifier,
            state = lazyListState,
            reverseLayout = true,
        ) {
            // This row is index 0, so the animateScrollToItem(0) call above targets it, the bottom
            // row.
            item(key = "spacer", contentType = "spacer") {
                MessageSpacer()
            }

            // Keying rows by message id keeps each row's state with its message when new items
            // shift the indexes. LazyColumn requires these keys to be unique among loaded items.
            // For placeholders not yet loaded, itemKey falls back to a key built from the index.
            items(
                count = messages.itemCount,
                key = messages.itemKey { item ->
                    item.data.id
                },
                contentType = messages.itemContentType {
                    // Checks run in order and the first match wins. A deleted message is "delete"
                    // even if it has an image, and an image with coordinates counts as image, not
                    // location. Sent and received rows get separate types, so a composition is
                    // reused only for a row of the same kind.
                    when {
                        it.data.isDelete -> "delete"
                        it.data.image != null -> "image_${it.data.isSend}"
                        it.data.latitude != null -> "location_${it.data.isSend}"
                        it.data.callHistoryType != null -> "call_${it.data.isSend}"
                        it.data.message != null -> "message_${it.data.isSend}"
                        else -> "none"
                    }
                },
            ) {
                MessageItem(
                    items = messages,
                    index = it,
                    state = uiState,
                    onDeleteClick = onDeleteClick,
                    onUserClick = onUserClick,
                    onImageClick = onImageClick,
                    onMapClick = onMapClick,
                    onCallHistoryClick = onCallHistoryClick,
                    onResendClick = onResendClick,
                )
            }

            // Shown only when there are no items and Paging reports its load states idle, so the
            // empty row does not flash while the first page is still loading.
            if (messages.itemCount == 0 && messages.loadState.isIdle) {
                item(key = "empty", contentType = "empty") {
                    MessageEmpty()
                }
            }

            // Declared last, so in the reversed layout this footer sits above the oldest loaded
            // message.
            if (uiState.scamAlert) {
                item (key = "caution", contentType = "caution") {
                    EndOfPaginationFooter(messages, onDoNotShowAgain = onDoNotShowAgain)
                }
            }
        }
    }
}

/**
 * Feeds a fixed list through PagingData.from so the content renders without a view model, in both
 * light and dark themes.
 */
@Composable
@PreviewLightDark
private fun MessageContent_Preview(
    @PreviewParameter(MessagesPreviewParameterProvider::class) messages: List<Message>
) = AppTheme {
    Surface(
        content = {
            MessageContent(
                uiState = MessageUiState(),
                snackbarHostState = remember { SnackbarHostState() },
                messages = flowOf(PagingData.from(messages)).collectAsLazyPagingItems(),
                onRefresh = {},
                onAddClick = {},
                onMessageInitialized = {},
                onMessageChange = {},
                onMessageClear = {},
                onSendClick = {},
                onResendClick = {},
                onDeleteClick = {},
                onUserClick = {},
                onCallOptionsClick = {},
                onPhrasePickerClick = {},
                onTalkDeleteClick = {},
                onImageClick = {},
                onMapClick = {},
                onCallHistoryClick = {},
                onScrollTop = {},
                onImageClearClick = {},
                onMapClearClick = {},
                onDoNotShowAgain = {},
                back = {},
            )
        }
    )
}

val THUMBNAIL_SIZE = 32.dp

/**
 * Fades in and out with visible. A tap launches scrollToNewMessage on the main dispatcher in a
 * scope tied to this composable, passing the launched coroutine's scope along, and the job is
 * cancelled if the button leaves composition.
 */
@Composable
internal fun ScrollToNewMessageButton(
    modifier: Modifier = Modifier,
    visible: Boolean,
    scrollableState: ScrollableState
) {
    val coroutineScope = rememberCoroutineScope()
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Button(
            onClick = {
                coroutineScope.launch(Dispatchers.Main) {
                    scrollToNewMessage(scrollableState, this)
                }
            },
            colors = ButtonDefaults.textButtonColors(
                containerColor = colorResource(R.color.blue),
                contentColor = Color.White
            ),
            elevation = ButtonDefaults.elevatedButtonElevation(),
        ) {
            MessageScrollIcon()
        }
    }
}

/**
 * Bubble shape with the top-start corner tight at 4dp and the other three corners at 24dp.
 */
val OTHER_ROUNDED_CORNER = RoundedCornerShape(
    topStart = 4.dp,
    topEnd = 24.dp,
    bottomEnd = 24.dp,
    bottomStart = 24.dp
)

/**
 * Mirrors OTHER_ROUNDED_CORNER, with the tight 4dp corner moved to bottom-end.
 */
val SELF_ROUNDED_CORNER = RoundedCornerShape(
    topStart = 24.dp,
    topEnd = 24.dp,
    bottomEnd = 4.dp,
    bottomStart = 24.dp
)

/**
 * An empty box that fills the width at a fixed 24dp height and draws no content.
 */
@Composable
internal fun MessagePlaceholderItem(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(24.dp)
    )
}
