/*
 * Shows a full-height bottom sheet with a title, a description and a close button drawn in
 * Compose, and advances a startup flow owned by the parent fragment when the sheet is dismissed.
 * onCreateView hosts the Compose screen, which loads the information view model and watches its
 * close stream. onCreateDialog stretches the sheet to full height and expands it. Both the close
 * stream and dragging the sheet to hidden call the overridden dismiss, which calls next on the
 * shared flow view model before the normal dismissal.
 */
package jp.co.bravoro.alligatorxx.modules.startup.information

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowViewModel
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class StartupInformationFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the parent fragment, so this sheet and its host share one flow view model;
     * requireParentFragment throws if the sheet is not shown by a fragment.
     */
    private val startupFlowViewModel by viewModels<StartupFlowViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    @Composable
    internal fun StartupInformationScreen() {
        // The delegate resolves from this fragment's ViewModelStore, so recompositions get the
        // same instance and its state survives them.
        val viewModel by viewModels<StartupInformationViewModel>()

        // Keyed on Unit, so load runs once each time this composable enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.load()
        }
        // Each emission on close dismisses the sheet, and through the overridden dismiss also
        // advances the startup flow.
        LaunchedEffect(viewModel.close) {
            viewModel.close.collect {
                dismiss()
            }
        }

        // Reading the collected state here makes the content recompose whenever uiState emits.
        val uiState = viewModel.uiState.collectAsState().value

        // The button does not dismiss directly; it asks the view model, and dismissal happens only
        // when the close stream emits.
        StartupInformationContent(uiState, onClose = {
            viewModel.close()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition's lifetime to the fragment's view lifecycle, so it is disposed
            // when the view is destroyed rather than when the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    StartupInformationScreen()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the dialog is shown, because the sheet's container view only exists at that
        // point.
        dialog.setOnShowListener { bottomSheetDialog ->
            val sheetAnchor = (bottomSheetDialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // If the container is missing, the sheet keeps its default height and behaviour.
            if (sheetAnchor == null) return@setOnShowListener
            val layoutParams = sheetAnchor.layoutParams
            // MATCH_PARENT makes the sheet fill the screen height instead of wrapping its content.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheetAnchor.layoutParams = layoutParams
            val behaviour = BottomSheetBehavior.from(sheetAnchor).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With peek height equal to the sheet's full height, a collapsed sheet still shows
                // all of it.
                peekHeight = sheetAnchor.height
                isDraggable = true
            }
            behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the sheet fully down goes through dismiss, so the flow advances
                    // just as it does after the close button.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        // Consume back key releases so the back button does not close the sheet
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }
        return dialog
    }

    companion object {
        /**
         * Returns the base sheet type, so callers only need the BottomSheetDialogFragment API to
         * show it.
         */
        fun newInstance(): BottomSheetDialogFragment = StartupInformationFragment()
    }

    override fun dismiss() {
        // next runs before the dismissal so the flow view model is reached while this fragment is
        // still attached to its parent.
        startupFlowViewModel.next()
        super.dismiss()
    }

    @Composable
    private fun StartupInformationContent(
        state: StartupInformationUiState,
        onClose: () -> Unit = {},
    ) {
        // The spacer acts as the top bar only to leave a 16dp gap above the content.
        Scaffold(
            topBar = {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                )
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                    .background(color = AppTheme.colors.backgroundColor),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Full-width title banner on the second background colour, with its text centred
                // inside 16dp padding.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.secondBackgroundColor)
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .wrapContentHeight(),
                    text = state.title,
                    style = AppTheme.textStyles.subtitle.copy(
                        color = AppTheme.colors.primaryColor,
                    ),
                    textAlign = TextAlign.Center
                )
                Text(
                    text = state.description,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = AppTheme.textStyles.paragraph.copy(
                        color = AppTheme.colors.primaryColor,
                    ),
                    textAlign = TextAlign.Center
                )
                // Sits between the text and the button column, taking any vertical space that
                // weight gives it.
                Spacer(modifier = Modifier.weight(1f))
                Column(modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp)) {
                    // The only control on the sheet; clicking it calls onClose.
                    ActionPrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onClose() },
                        text = predefine("閉じる"),
                    )
                }
            }
        }
    }


    /**
     * Preview with sample text; onClose keeps its no-op default, so the button does nothing here.
     */
    @Preview
    @Composable
    private fun StartupInformationContent_Preview() {
        AppTheme {
            StartupInformationContent(
                state =
                    StartupInformationUiState(
                        title = "お知らせ",
                        description = "アップデートがありました"
                    )
            )
        }
    }


}
