/*
 * Shows a list of editable stock phrases in a Compose screen hosted by a Hilt fragment, and lets
 * the user send one of them to a recipient whose key arrives as a fragment argument. onCreate
 * reads that key. onCreateView builds a ComposeView that gets PhraseViewModel, collects its state
 * and dialog flags, and passes them with view-model callbacks into PhraseScreen. PhraseScreen
 * draws the phrase cards from PhraseContent and overlays whichever dialogs are flagged. When the
 * view model's isBack flag turns true, the screen posts a "phrase" result to the parent fragment
 * manager and pops the navigation back stack.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Suppress("KotlinConstantConditions")
@AndroidEntryPoint
class PhraseFragment : Hilt_PhraseFragment() {
    /**
     * Set in onCreate and read only when the send lambda runs, so onCreate must have run first. A
     * missing "public_key" argument yields an empty string rather than null.
     */
    private lateinit var publicKey: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without an arguments bundle, so
        // callers must always supply one.
        val bundle = requireArguments()
        publicKey = bundle.getString("public_key", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inside apply the receiver is the ComposeView, so this alias makes explicit that the send
        // lambda reads the fragment's publicKey.
        val phraseFragment = this
        return ComposeView(requireContext())
            .apply {
                // Disposes the composition when the view's lifecycle owner is destroyed, so each
                // new fragment view starts a fresh composition.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    AppTheme {
                        // The viewModels delegate resolves from the fragment's ViewModelStore, so
                        // every recomposition and configuration change gets the same
                        // PhraseViewModel instance.
                        val vm by viewModels<PhraseViewModel>()

                        val uiState by vm.uiState.collectAsState()
                        // These three flags and isBack are collected with an explicit initial
                        // false, which is used until their flows emit; uiState is collected
                        // without one.
                        val showConfirmDialog by vm.shouldShowConfirmDialog.collectAsState(false)
                        val showSendMessageNotAllowed by vm.shouldShowSendMessageNotAllowed.collectAsState(false)
                        val showUserNotFound by vm.shouldShowUserNotFound.collectAsState(false)
                        val isBack by vm.isBack.collectAsState(false)

                        PhraseScreen(
                            uiState = uiState,
                            showConfirmDialog = showConfirmDialog,
                            setPhrase = vm::setPhrase,
                            shouldShowConfirmDialog = vm::shouldShowConfirmDialog,
                            dismissConfirmDialog = vm::dismissConfirmDialog,
                            sendPhrase = {
                                vm.send(phraseFragment.publicKey, it)
                            },
                            showSendMessageNotAllowed = showSendMessageNotAllowed,
                            dismissSendMessageNotAllowedDialog = vm::dismissSendMessageNotAllowedDialog,
                            showUserNotFound = showUserNotFound,
                            dismissUserNotFoundDialog = vm::dismissUserNotFoundDialog,
                            isBack = isBack
                        )
                    }
                }
            }
    }

    /**
     * Content and dialogs are independent siblings, so if several flags are true together, several
     * dialogs are composed at once.
     */
    @Preview
    @Composable
    fun PhraseScreen(
        uiState: PhraseUiState,
        showConfirmDialog: Boolean = false,
        setPhrase: (Int, String) -> Unit = { _, _ -> },
        shouldShowConfirmDialog: (Int) -> Unit = {},
        dismissConfirmDialog: () -> Unit = {},
        sendPhrase: (Int) -> Unit = {},
        showSendMessageNotAllowed: Boolean = false,
        dismissSendMessageNotAllowedDialog: () -> Unit = {},
        showUserNotFound: Boolean = false,
        dismissUserNotFoundDialog: () -> Unit = {},
        isBack: Boolean = false
    ) {
        Surface {
            PhraseContent(
                uiState = uiState,
                setPhrase = setPhrase,
                shouldShowConfirmDialog = shouldShowConfirmDialog
            )
        }

        if (showConfirmDialog) {
            ConfirmDialog(
                uiState = uiState,
                dismissConfirmDialog = dismissConfirmDialog,
                sendPhrase = sendPhrase
            )
        }

        if (showSendMessageNotAllowed) {
            SendMessageNotAllowedDialog(
                dismissSendMessageNotAllowedDialog = dismissSendMessageNotAllowedDialog
            )
        }

        if (showUserNotFound) {
            UserNotFoundDialog(
                dismissUserNotFoundDialog = dismissUserNotFoundDialog
            )
        }

        // Keyed on isBack, so the effect reruns only when the flag changes. It uses the fragment's
        // parentFragmentManager and activity, which works because this composable is a member of
        // the fragment. The result bundle is empty, so listeners get only the signal under the key
        // "phrase".
        LaunchedEffect(isBack) {
            if (isBack) {
                parentFragmentManager.setFragmentResult("phrase", bundleOf())
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                    .popBackStack()
            }
        }
    }

    @Suppress("LocalVariableName")
    @Composable
    fun PhraseContent(
        uiState: PhraseUiState,
        setPhrase: (Int, String) -> Unit = { _, _ ->},
        shouldShowConfirmDialog: (Int) -> Unit = {}
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Builds one card per phrase, and each card's callbacks receive its list index i.
            for (i in uiState.phrases.indices) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainer
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(16.dp)
                    ) {
                        // rememberSaveable seeds the field from uiState only on first composition
                        // and restores it after configuration changes. Later changes to
                        // uiState.phrases[i] do not replace what is shown. For example, if phrase
                        // 0 starts as "a" and the view model later changes it to "c", the field
                        // still shows "a" or whatever the user typed.
                        var text by rememberSaveable { mutableStateOf(uiState.phrases[i]) }

                        // Each keystroke updates the local text that drives the field and the
                        // button, and also forwards the new value with its index to setPhrase.
                        OutlinedTextField(
                            value = text,
                            onValueChange = {
                                text = it
                                setPhrase(i, it)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // Enabled only when the trimmed text is non-empty, so "  " disables it
                        // while " x " enables it. The click passes only index i; what
                        // ConfirmDialog later sends is uiState.selection, not i.
                        OutlinedButton(
                            onClick = {
                                shouldShowConfirmDialog(i)
                            },
                            modifier = Modifier
                                .wrapContentWidth()
                                .align(Alignment.CenterHorizontally),
                            enabled = text.trim().isNotEmpty(),
                            content = {
                                Text(text = "送信")
                            }
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    /**
     * Renders PhraseContent with five sample phrases, using the default no-op callbacks.
     */
    @Preview
    @Composable
    fun PhraseContent_Preview() {
        AppTheme {
            PhraseContent(
                uiState = PhraseUiState(
                    phrases = mutableListOf(
                        "定型文1",
                        "定型文2",
                        "定型文3",
                        "定型文4",
                        "定型文5"
                    )
                )
            )
        }
    }

    /**
     * OK dismisses the dialog first and then sends uiState.selection. Cancel and outside taps only
     * dismiss, so nothing is sent.
     */
    @Preview
    @Composable
    fun ConfirmDialog(
        uiState: PhraseUiState,
        dismissConfirmDialog: () -> Unit = {},
        sendPhrase: (Int) -> Unit = {}
    ) {
        AlertDialog(
            onDismissRequest = dismissConfirmDialog,
            confirmButton = {
                TextButton(
                    onClick = {
                        dismissConfirmDialog()
                        sendPhrase(uiState.selection)
                    },
                    content = {
                        Text(text = "OK")
                    }
                )
            },
            dismissButton = {
                TextButton(
                    onClick = dismissConfirmDialog,
                    content = {
                        Text(text = "キャンセル")
                    }
                )
            },
            text = {
                Text(text = "送信してよろしいですか？")
            }
        )
    }

    /**
     * The confirm button pops the back stack through the activity's nav controller without calling
     * the dismiss callback. Cancel and outside taps call dismiss. The cast requires the
     * composition's context to be a FragmentActivity.
     */
    @Preview
    @Composable
    fun SendMessageNotAllowedDialog(dismissSendMessageNotAllowedDialog: () -> Unit = {}) {
        AlertDialog(
            onDismissRequest = dismissSendMessageNotAllowedDialog,
            confirmButton = {
                val activity = LocalContext.current as FragmentActivity
                TextButton(
                    onClick = {
                        val navController = Navigation.findNavController(
                            activity,
                            R.id.nav_host_fragment
                        )

                        navController.popBackStack()
                    },
                    content = {
                        Text(text = "決済画面に移動")
                    }
                )
            },
            dismissButton = {
                TextButton(onClick = dismissSendMessageNotAllowedDialog) {
                    Text(text = "キャンセル")
                }
            },
            text = {
                Text(text = "現在無料会員になっているため送信することはできません.")
            }
        )
    }

    /**
     * This dialog has a single OK button. OK and outside taps both run the same dismiss callback,
     * so there is no other action here.
     */
    @Composable
    fun UserNotFoundDialog(dismissUserNotFoundDialog: () -> Unit = {}) {
        AlertDialog(
            onDismissRequest = dismissUserNotFoundDialog,
            confirmButton = {
                TextButton(
                    onClick = dismissUserNotFoundDialog,
                    content = {
                        Text(text = "OK")
                    }
                )
            },
            text = {
                Text(text = "この言葉を送ることができませんでした")
            }
        )
    }
}
