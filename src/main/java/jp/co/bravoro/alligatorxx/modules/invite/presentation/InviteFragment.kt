/*
 * Builds the friend-invite screen as Compose content hosted in a fragment. The UI state comes from
 * InviteViewModel's StateFlow, collected into uiState. Every edit in the text field goes back
 * through setEmail, and the send button only raises the confirmation flag through toggleFlag.
 * Confirming in the dialog clears that flag and then passes the typed address to sendMail. Every
 * visible value is read from uiState, so the screen redraws whenever the view model replaces that
 * state.
 */
package jp.co.bravoro.alligatorxx.modules.invite.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.components.Button
import jp.co.bravoro.alligatorxx.ui.components.ChallengeConfirmDialog
import jp.co.bravoro.alligatorxx.ui.components.HeightSpacer
import jp.co.bravoro.alligatorxx.ui.components.ListRow
import jp.co.bravoro.alligatorxx.ui.components.ListRowEnd
import jp.co.bravoro.alligatorxx.ui.components.PrimaryFontSize
import jp.co.bravoro.alligatorxx.ui.components.ScaffoldBase
import jp.co.bravoro.alligatorxx.ui.components.styleToModify
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class InviteFragment : Hilt_InviteFragment() {

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Disposes the composition along with the fragment's view lifecycle, so the content
            // survives a detach during back-stack changes and is torn down together with the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {

                ScaffoldBase(
                    title = "おともだち招待",
                    backButton = findNavController()
                ) { paddingValue, scaffoldState ->

                    val viewModel: InviteViewModel = hiltViewModel()

                    // uiState is a delegated read of the collected State, so each access,
                    // including those inside click lambdas, returns the latest state value.
                    val uiState by viewModel.uiState.collectAsState()

                    // The dialog exists only while the flag is true, and both dismissing and
                    // confirming clear it with a copy transform passed to toggleFlag.
                    if(uiState.showSendInviteConfirm){
                        // On confirm, the flag is cleared first, and the address is read from
                        // uiState when the click runs, so the text sent is what the field holds at
                        // that moment.
                        ChallengeConfirmDialog(
                            text = "送信しますか？",
                            onDismissRequest = { viewModel.toggleFlag {
                                copy(showSendInviteConfirm = false)
                            } },
                            onClick = {
                                viewModel.toggleFlag {
                                    copy(showSendInviteConfirm = false)
                                }
                                viewModel.sendMail(uiState.email.text)
                            }
                        )
                    }

                    Column(
                        modifier = Modifier
                            .background(AppTheme.backgroundColor)
                            .fillMaxSize()
                            .padding(16.dp)
                    ) {
                        // Builds the explanation as one annotated string: a plain lead-in, then
                        // the link phrase in bold accent colour, then the txt_invite resource
                        // appended as plain text.
                        buildAnnotatedString {
                            append("登録されたアドレスに")
                            withStyle(
                                style = SpanStyle(
                                    color = AppTheme.accentColor,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append("招待リンク")
                            }
                            // requireContext needs the fragment to be attached, which holds while
                            // this composition is alive because the composition is disposed with
                            // the view.
                            append(ContextCompat.getString(requireContext(),R.string.txt_invite))
                        }.let {
                            Text(
                                text = it,
                                style = TextStyle(
                                    lineHeight = 25.sp
                                )
                            )
                        }
                        HeightSpacer(16.dp)
                        // The field is fully controlled: it shows uiState.email, and every edit,
                        // including selection and composition changes, goes through setEmail, so
                        // typing appears only once the view model stores the value. The 1000.dp
                        // corner radius is clamped by the shape to half of the 64.dp height, which
                        // gives fully rounded ends.
                        BasicTextField(
                            value = uiState.email,
                            textStyle = TextStyle(
                                color = AppTheme.white,
                                fontSize = 17.sp
                            ),
                            singleLine = true,
                            onValueChange = {
                                viewModel.setEmail(it)
                            },
                            decorationBox = { innerTextField ->
                                if (uiState.email.text.isEmpty() && uiState.email.composition == null) {
                                    // The hint shows only while the field holds no text and has no
                                    // active IME composition range.
                                    Text(
                                        text = "ここにE-mailアドレスを入力する",
                                        color = AppTheme.grey,
                                        fontSize = 17.sp
                                    )
                                }
                                Box {
                                    // innerTextField draws the editable text and the cursor; the
                                    // decoration box has to call it, or the input would not
                                    // appear.
                                    innerTextField()
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .styleToModify(
                                    Modifier
                                        .height(64.dp)
                                        .clip(RoundedCornerShape(1000.dp))
                                        .background(AppTheme.grey10, RoundedCornerShape(1000.dp))
                                        .padding(horizontal = 16.dp),
                                    Alignment.CenterVertically
                                )
                        )
                        HeightSpacer(32.dp)
                        // The button is enabled as soon as the field holds any text; no address
                        // format is checked here, and pressing it only opens the confirmation
                        // dialog.
                        Button(
                            text = "送信",
                            enable = uiState.email.text.isNotEmpty(),
                            onClick = {
                                viewModel.toggleFlag {
                                    copy(showSendInviteConfirm = true)
                                }
                            },
                            Modifier.fillMaxWidth()
                        )
                        HeightSpacer(32.dp)
                        Divider()
                        HeightSpacer(24.dp)
                        // The row holds two stacked texts, a title at PrimaryFontSize and an 11.sp
                        // grey explanation, placed in ListRowEnd at full height.
                        ListRow(
                            onClick = {

                            }
                        ) {
                            ListRowEnd(
                                modifier = Modifier
                                    .fillMaxHeight()
                            ){
                                Text(
                                    text = "あたらしいおともだちを作る",
                                    fontSize = PrimaryFontSize,
                                )
                                Text(
                                    text = "パートナー登録済みユーザが誰もいないときや、招待をしたのにアドレスを間違えていた時など、相手と離れてしまったときはこのそうさをおこないましょう。\n* ただし、おともだち登録時に教えたパートナーと相手のアドレスが違っている場合は、自動的にそのパートナーがまた相手とマッチングしてしまいますのでよく確認しましょう。",
                                    fontSize = 11.sp,
                                    color = AppTheme.grey
                                )
                            }
                        }
                        // Closes the row with a divider that matches the one above it.
                        Divider()
                    }
                }

            }
        }
    }

}
