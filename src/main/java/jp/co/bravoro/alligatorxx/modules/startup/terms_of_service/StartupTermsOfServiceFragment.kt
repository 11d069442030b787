/*
 * Shows a full-height bottom sheet with the terms-of-service text and two buttons. The text is an
 * annotated string with two linked phrases, and tapping one opens its URL. Agreeing records
 * acceptance in the screen's own view model, advances the startup flow view model shared with the
 * parent fragment, then closes the sheet. Disagreeing finishes the hosting activity. The sheet
 * cannot be swiped or backed away, so one of the two buttons is the only way out.
 */
package jp.co.bravoro.alligatorxx.modules.startup.terms_of_service

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.compose.viewModel

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowViewModel
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

import okhttp3.internal.immutableListOf

@AndroidEntryPoint
class StartupTermsOfServiceFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the parent fragment, so the sheet must be shown as a child fragment, or
     * requireParentFragment throws; the parent sees the same flow instance this sheet advances.
     */
    private val startupFlowViewModel: StartupFlowViewModel by viewModels({ requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Show the sheet fully expanded at full height and keep it from being dragged away.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // This is the Material container view the sheet content lives in; if it is not found,
            // the sheet keeps its default height and behaviour.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val layoutParams = it.layoutParams
                // Assigning the params back is what applies the new height; changing the height
                // field alone would not trigger a layout pass.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams

                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Uses the view's height at show time, so if the sheet ever collapsed it would
                // still sit at that height.
                behavior.peekHeight = it.height
                behavior.isDraggable = false
            }
        }
        // Swallow the back key so the sheet can't be closed without a choice.
        dialog.setOnKeyListener { _, i, keyEvent ->
            i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP
        }
        // The listeners are attached before the dialog is shown, so the show listener runs each
        // time the dialog appears.
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so a recreated view gets a fresh
            // composition instead of leaking the old one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The flow view model is passed in explicitly because the default viewModel()
                    // here would resolve to this fragment, not the parent; the screen's own view
                    // model does use that default and so lives with this sheet.
                    StartupTermsOfServiceScreen(startupFlowViewModel)
                }
            }
        }
    }

    @Composable
    private fun StartupTermsOfServiceScreen(
        startupFlowViewModel: StartupFlowViewModel = viewModel(),
        viewModel: StartupTermsOfServiceViewModel = viewModel()
    ) {
        // Both view model calls run before dismiss, while this fragment is still added; disagree
        // closes the whole activity, since the sheet offers no other exit.
        StartupTermsOfServiceContent(
            agree = {
                viewModel.accept()
                startupFlowViewModel.next()
                dismiss()
            },
            disagree = {
                requireActivity().finish()
            }
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun StartupTermsOfServiceContent(
        agree: () -> Unit,
        disagree: () -> Unit
    ) {
        Scaffold(
            topBar = { TopAppBar(title = { }) },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Links are found through the "URL" tag, which must match the tag used in
                // getAnnotatedString.
                val annotatedString = getAnnotatedString()

                // Weight 1 lets the text take all space the button row leaves, keeping the buttons
                // at the bottom. A tap on plain text finds no annotation at that offset and does
                // nothing.
                ClickableText(
                    text = annotatedString,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .weight(1f),
                    onClick = { offset ->
                        annotatedString.getStringAnnotations("URL", offset, offset)
                            .firstOrNull()
                            ?.let { range ->
                                Utils.openURL(context, range.item)
                            }
                    }
                )

                // The two equal weights split the width left after the 8dp spacer evenly between
                // the buttons.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    OutlinedButton(
                        onClick = disagree,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = stringResource(R.string.disagree),
                            textAlign = TextAlign.Center,
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Button(
                        onClick = agree,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = stringResource(R.string.agree),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun getAnnotatedString(): AnnotatedString {
        // Each phrase must appear in the target text, in this order, because the search for each
        // one starts where the previous one ended.
        val terms = immutableListOf(
            stringResource(id = R.string.terms_of_service) to "https://company.example/terms-of-service",
            stringResource(id = R.string.privacy_policy) to "https://company.example/privacy-policy"
        )

        val targetText =
            stringResource(id = R.string.login_check_terms_of_service)

        val textColor = MaterialTheme.colorScheme.onSurface
        val linkColor = MaterialTheme.colorScheme.primary

        // With no keys, the string is built once per composition, so later changes to these
        // strings or theme colours are not picked up until the composition is recreated.
        return remember {
            buildAnnotatedString {

                // Offset into targetText just past the last character appended, so the builder's
                // length always equals index.
                var index = 0
                for ((term, link) in terms) {
                    // Example: for "Read Terms and Privacy." the first term gives start 5 and end
                    // 10, so "Read " is added plain and index becomes 10; the second gives start
                    // 15 and end 22, adding " and " plain; the final "." is added after the loop.
                    val start = targetText.indexOf(term, index)
                    val end = start + term.length

                    if (start > index) {
                        withStyle(style = SpanStyle(color = textColor)) {
                            append(targetText.substring(index, start))
                        }
                    }

                    withStyle(style = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)) {
                        append(term)
                    }

                    // The range is valid as builder offsets because the builder holds exactly
                    // targetText up to start before the term is appended.
                    addStringAnnotation(
                        tag = "URL",
                        annotation = link,
                        start = start,
                        end = end
                    )

                    index = end
                }

                // Adds any text after the last linked phrase; skipped when a phrase ends the text.
                if (index < targetText.length) {
                    withStyle(style = SpanStyle(color = textColor)) {
                        append(targetText.substring(index))
                    }
                }
            }
        }
    }

    /**
     * Renders the content with no-op callbacks for the tooling preview.
     */
    @Preview
    @Composable
    private fun StartupTermsOfServiceContent_Preview(){
        AppTheme {
            StartupTermsOfServiceContent(
                agree = {},
                disagree = {}
            )
        }
    }

    companion object {
        /**
         * Takes no arguments; the sheet gets all of its state from the view models.
         */
        fun newInstance(): BottomSheetDialogFragment = StartupTermsOfServiceFragment()
    }
}
