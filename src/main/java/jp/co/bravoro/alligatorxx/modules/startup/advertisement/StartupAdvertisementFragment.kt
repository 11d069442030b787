/*
 * Shows a startup advertisement as a full-height bottom sheet whose content is drawn with Compose,
 * and reports its outcome to the parent fragment's StartupFlowViewModel. The advertisement view
 * model drives everything: its uiState feeds the image, countdown and dialogs; its closable flow
 * decides whether the sheet can be dragged away or dismissed with back; its shouldClose and
 * shouldOpen flows trigger leaving the flow or opening a link. The dialog setup in onCreateDialog
 * uses the closable value at show time, and the Compose effects then keep the sheet and back-key
 * handling in step with later closable changes.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation.InductionPremium
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowViewModel
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class StartupAdvertisementFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Returns the base sheet type, so callers only need show/dismiss; it takes no arguments
         * and builds no Bundle.
         */
        fun newInstance(): BottomSheetDialogFragment = StartupAdvertisementFragment()
    }

    /**
     * Scoped to the parent fragment, so this sheet must be shown as a child fragment;
     * requireParentFragment throws otherwise. The shared instance is how close and finish events
     * reach the host.
     */
    internal val startupFlowViewModel: StartupFlowViewModel by viewModels({requireParentFragment()})
    internal val startupAdvertisementViewModel: StartupAdvertisementViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet view with id design_bottom_sheet only exists once the dialog is shown, so
        // sizing and behavior are set in the show listener; isAdded guards a show that arrives
        // after the fragment is detached.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener { dialogInterface ->
                if (isAdded)
                    (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                        ?.run {
                            // Assigning layoutParams back to the view makes the new MATCH_PARENT
                            // height take effect, instead of only mutating the object.
                            layoutParams = layoutParams.also {
                                it.height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            BottomSheetBehavior.from(this).apply {
                                state = BottomSheetBehavior.STATE_EXPANDED
                                // Peek height is the view's height at show time, so a collapsed
                                // state would still cover the same area as expanded.
                                peekHeight = height
                                // Initial drag permission only; the closable collector in
                                // StartupAdvertisementScreen updates it as the value changes.
                                isDraggable = startupAdvertisementViewModel.closable.value
                                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                                        // Dragging the sheet fully down counts as closing, so it
                                        // goes through the same shouldClose path as the close
                                        // button.
                                        if (newState == BottomSheetBehavior.STATE_HIDDEN)
                                            startupAdvertisementViewModel.shouldClose()
                                    }

                                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                                })
                            }
                        }
            }
            dialog.setOnKeyListener { _, keyCode, event ->
                if (isAdded)
                    // Returning true consumes the back key release, so back does nothing while
                    // closable is false; any other key, or a detached fragment, falls through to
                    // default handling.
                    keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !startupAdvertisementViewModel.closable.value
                else
                    false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                StartupAdvertisementScreen()
            }
        }
    }

    @Composable
    internal fun StartupAdvertisementScreen(model: StartupAdvertisementViewModel = viewModel()) {
        val state by model.uiState.collectAsState()
        // Keyed on the flow object, so collection restarts only if a different flow instance is
        // supplied. Each emission updates draggability and replaces the dialog's key listener with
        // one that captures the latest closable value.
        LaunchedEffect(model.closable) {
            model.closable.collect { closable ->
                requireDialog().run {
                    (requireDialog().findViewById<View>(R.id.design_bottom_sheet)?.run {
                        BottomSheetBehavior.from(this).isDraggable = closable
                    })
                    setOnKeyListener { _, keyCode, event ->
                        if (isAdded)
                            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !closable
                        else
                            false
                    }
                }
            }
        }
        // Each close event first closes the intro, then tells the flow the advertisement is
        // finished, in that order.
        LaunchedEffect(model.shouldClose) {
            model.shouldClose.onEach {
                startupFlowViewModel.closeIntro()
                startupFlowViewModel.onAdvertisementFinished()
            }.collect()
        }
        // Each open event launches an ACTION_VIEW intent for the event's URL. If the ad is already
        // closable at that moment, the intro is closed and model.shouldClose() is called as well;
        // otherwise the sheet stays open.
        LaunchedEffect(model.shouldOpen) {
            model.shouldOpen.onEach { event ->
                Intent(Intent.ACTION_VIEW).apply { this.data = event.url.toUri() }
                    .also {
                        startActivity(it)
                        if (model.closable.value) {
                            startupFlowViewModel.closeIntro()
                            model.shouldClose()
                        }
                    }
            }.collect()
        }
        // Binds each UI callback to the view model; onHideItem and onClose are wrapped in lambdas
        // instead of being passed as function references.
        StartupAdvertisementContent(
            state = state,
            onHide = model::shouldHide,
            onConfirmHide = model::hideConfirmHide,
            onHideItem = { model.hide(it) },
            onShow = model::onShow,
            onClick = model::onClick,
            onClose = { model.shouldClose() },
            onHideInductionPremium = model::hideInductionPremium,
        )
    }

    /**
     * Stateless layout driven only by state and callbacks; every parameter has a default so the
     * preview can render it without a view model.
     */
    @Composable
    private fun StartupAdvertisementContent(
        state: StartupAdvertisementUiState = StartupAdvertisementUiState(),
        onHide: () -> Unit = {},
        onConfirmHide: () -> Unit = {},
        onHideItem: (StartupAdvertisement) -> Unit = {},
        onShow: (StartupAdvertisement) -> Unit = {},
        onClick: (StartupAdvertisement) -> Unit = {},
        onClose: () -> Unit = {},
        onHideInductionPremium: () -> Unit = {},
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Keeps the impression from being reported more than once
            var shown by remember { mutableStateOf(false) }
            val context = LocalContext.current
            // The image URL is built from the advertisement's fileName. onShow fires on the first
            // successful load only; the remembered flag resets if this Column leaves the
            // composition.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("https://cdn.vendor.example/images/ad/" + state.startupAdvertisement.fileName)
                    .listener(onSuccess = { _, _ ->
                        if (!shown) {
                            shown = true
                            onShow(state.startupAdvertisement)
                        }
                    })
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable { onClick(state.startupAdvertisement) },
                contentScale = ContentScale.Fit,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // The close icon only asks to hide the ad via onHide; the confirmation dialog
                // below does the actual hide.
                OutlinedButton(
                    onClick = { onHide() },
                    modifier = Modifier.wrapContentWidth(),
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
                Spacer(modifier = Modifier.width(16.dp))
                // The main button stays disabled while the countdown runs: with countDown 3 it
                // shows "3" and cannot be pressed, and at 0 it shows OK and calls onClose.
                OutlinedButton(
                    onClick = { onClose() },
                    modifier = Modifier.weight(1f),
                    enabled = state.countDown == 0,
                ) {
                    Text(
                        text = if (state.countDown == 0)
                            stringResource(android.R.string.ok)
                        else
                            state.countDown.toString()
                    )
                }
            }
        }
        // Drawn after the Column, so the premium prompt appears on top of the advertisement.
        if (state.showInductionPremium) {
            InductionPremium(onHideInductionPremium)
        }
        if (state.showConfirmHide) {
            // Confirming hides this advertisement, clears the confirmation flag, then closes the
            // sheet; cancel or dismissing only clears the flag and leaves the ad showing.
            AlertDialog(
                onDismissRequest = { onConfirmHide() },
                confirmButton = {
                    TextButton(onClick = {
                        onHideItem(state.startupAdvertisement)
                        onConfirmHide()
                        onClose()
                    }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { onConfirmHide() }) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                },
                text = {
                    Text(text = stringResource(android.R.string.dialog_alert_title))
                },
            )
        }
    }

    @Preview
    @Composable
    private fun StartupAdvertisementContent_Preview() {
        // Renders the content with a default StartupAdvertisementUiState and no-op callbacks.
        AppTheme {
            StartupAdvertisementContent()
        }
    }
}
