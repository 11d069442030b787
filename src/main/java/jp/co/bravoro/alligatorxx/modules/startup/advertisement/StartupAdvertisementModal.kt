/*
 * Shows a startup advertisement in a full-height modal bottom sheet driven by a view model. The
 * outer composable reads the view model's UI state and, in three launched effects, watches its
 * closable, shouldClose and shouldOpen flows to re-show the sheet, notify the caller, or open the
 * advertisement's url. The stateless content composable draws the image, a hide button, a close
 * button and optional dialogs, and it forwards each user action to the view model. Closing is
 * gated twice: the close button stays disabled until countDown is zero, and the sheet refuses a
 * move to Hidden while closable is false.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation.InductionPremium
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StartupAdvertisementModal(model: StartupAdvertisementViewModel = hiltViewModel(), onDismiss: () -> Unit) {
    val uiState by model.uiState.collectAsState()
    // The sheet can only be swiped away once the advertisement is closable
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true) {
        // This returns false only when the target is Hidden and closable is false, so a drag
        // toward Hidden is rejected. It reads closable's current value at each gesture rather than
        // the collected uiState.
        model.closable.value || it != SheetValue.Hidden
    }
    val context = LocalContext.current

    LaunchedEffect(Unit) {
        model.closable.collect {
            // Each false emission, including a false initial value, shows the sheet again, so the
            // sheet returns to full height while closing is not allowed.
            if (!it) sheetState.show()
        }
    }
    LaunchedEffect(Unit) {
        model.shouldClose.collect {
            // Only true emissions call the caller's onDismiss; false emissions are ignored.
            if (it) onDismiss()
        }
    }
    LaunchedEffect(Unit) {
        model.shouldOpen.collect { ad ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ad.url))
            context.startActivity(intent)
        }
    }

    // Back press is disabled, so dismissal depends on the sheet state accepting Hidden. When that
    // happens, both the view model and the caller are told.
    ModalBottomSheet(
        onDismissRequest = {
            model.shouldClose()
            onDismiss()
        },
        sheetState = sheetState,
        properties = ModalBottomSheetDefaults.properties(shouldDismissOnBackPress = false)
    ) {
        // Only onCancel and onConfirmHide are wrapped in lambdas. The other callbacks are function
        // references that pass the advertisement straight to the view model.
        StartupAdvertisementContent(
                uiState,
            onCancel = { model.shouldHide() },
            onConfirmHide = { model.hideConfirmHide() },
            onHide = model::hide,
            onShow = model::onShow,
            onClick = model::onClick,
            onClose = model::shouldClose,
            onHideInductionPremium = model::hideInductionPremium
        )
    }
}

/**
 * Every parameter has a default, so the previews can call this with no arguments.
 */
@Preview
@Composable
private fun StartupAdvertisementContent(
    state: StartupAdvertisementUiState = StartupAdvertisementUiState(),
    onCancel: () -> Unit = {},
    onConfirmHide: () -> Unit = {},
    onHide: (StartupAdvertisement) -> Unit = {},
    onShow: (StartupAdvertisement) -> Unit = {},
    onClick: (StartupAdvertisement) -> Unit = {},
    onClose: () -> Unit = {},
    onHideInductionPremium: () -> Unit = {}
) {
    // This flag is remembered, so onShow fires once per composition. For example, the first
    // successful load reports the view and sets the flag, and later successes are skipped.
    var isLoaded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    Column (
        modifier = Modifier.fillMaxSize()
    ) {
        // weight(1f) makes the image take all height left after the button row. Tapping the image
        // only reports the advertisement to the view model.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data("https://cdn.example/images/ad/${state.startupAdvertisement.fileName}")
                .listener(object : ImageRequest.Listener {
                    // Only success is handled. A failed load leaves isLoaded false, so onShow is
                    // never called.
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        // 表示開始はここに記載
                        if (!isLoaded) {
                            onShow(state.startupAdvertisement)
                            isLoaded = true
                        }
                    }
                })
                .crossfade(true)
                .build(), contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clickable { onClick(state.startupAdvertisement) },
            contentScale = ContentScale.Fit
        )
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            OutlinedButton(onClick = onCancel,
                modifier = Modifier.wrapContentWidth()) {
                Text(stringResource(R.string.hide_ad))
            }
            Spacer(Modifier.width(16.dp))
            OutlinedButton(onClick = onClose,
                modifier = Modifier.weight(1f),
                enabled = state.countDown == 0) {
                // While countDown is positive, the button is disabled and its label shows the
                // remaining count. For example, at 3 it shows close_with_count formatted with 3,
                // and at 0 it shows the plain close label.
                Text(if (state.countDown > 0) stringResource(R.string.close_with_count, state.countDown) else stringResource(R.string.close))
            }
        }
    }

    if (state.showInductionPremium) {
        InductionPremium(onHideInductionPremium)
    }

    if (state.showConfirmHide) {
        // Confirm calls onHide with the advertisement, then onConfirmHide, then onClose, in that
        // order. Dismissing the dialog or choosing show_ad only calls onConfirmHide.
        AlertDialog(onDismissRequest = onConfirmHide,
            confirmButton = {
                TextButton(onClick = {
                    onHide(state.startupAdvertisement)
                    onConfirmHide()
                    onClose()
                }) {
                    Text(stringResource(R.string.hide_ad))
                }
            },
            dismissButton = {
                TextButton(onClick = onConfirmHide) {
                    Text(stringResource(R.string.show_ad))
                }
            },
            text = {
                Text(stringResource(R.string.confirm_hide_ad))
            })
    }
}

/**
 * These previews render the default content under AppTheme at several device sizes and
 * orientations, with every callback a no-op.
 */
@Preview
// Same as above, but in a BottomSheet-specific height in portrait sizes
@Preview(device = "spec:width=411dp,height=410dp")
@Composable
@Preview(device = "spec:width=411dp,height=1000dp, orientation=landscape")
// Pixel 5 in both portrait and landscape.
@Preview(device = Devices.PIXEL_5)
@Preview(device = Devices.PIXEL_5 + ",orientation=landscape")
// Automotive device
@Preview(device = Devices.AUTOMOTIVE_1024p)
@Preview(device = Devices.FOLDABLE)
private fun StartupAdvertisementContent_Preview() {
    AppTheme {
        StartupAdvertisementContent()
    }
}
