/*
 * Hosts a Compose screen that checks a phone number through a one-time password sent by SMS. The
 * user picks a country and enters a number. Sending it starts SMS user consent and submits the
 * number to PhoneNumberVerificationViewModel. When an SMS arrives, SMSBroadcastReceiver hands over
 * a consent intent, which resultLauncher shows; an accepted message is cut down to the password
 * and stored in the view model. Three collectors run while the fragment is STARTED, and
 * AppStatusViewModel flags decide when to show a dialog or leave for the registration-image, login
 * or maintenance screen.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.canopas.campose.countrypicker.countryList
import com.canopas.campose.countrypicker.model.Country
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.activity.VariableActivity
import jp.co.bravoro.alligatorxx.common.Router
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel
import jp.co.bravoro.alligatorxx.modules.auth.presentation.LoginFragment
import jp.co.bravoro.alligatorxx.modules.maintenance.MaintenanceFragment
import jp.co.bravoro.alligatorxx.modules.entry.image.presentation.RegistrationImageFragment
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Hilt entry point, so the view models below can be supplied through Hilt.
 */
@AndroidEntryPoint
class PhoneNumberVerificationFragment : Hilt_PhoneNumberVerificationFragment() {
    companion object {
        /**
         * The target fragment goes in the "fragment" extra as a class name, the same key used at
         * 210 and 227 when this screen hands off to another VariableActivity.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, VariableActivity::class.java)
            intent.putExtra("fragment", PhoneNumberVerificationFragment::class.java.name)
            return intent
        }
    }

    /**
     * Scoped to this fragment, so the SMS result callback and every UI callback update the same
     * state that the screen renders.
     */
    internal val phoneNumberVerificationViewModel: PhoneNumberVerificationViewModel by viewModels()

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED; registering later throws IllegalStateException.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK is handled; a declined consent prompt or a null result leaves the
            // password untouched.
            if (it?.resultCode == Activity.RESULT_OK) {
                // Example: "Your code #123456" has '#' at index 10, so substring(11) gives
                // "123456"; with no '#', indexOf returns -1 and the whole message is used.
                it.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.also { message ->
                    // SMS本文の「#」以降をワンタイムパスワードとして利用
                    phoneNumberVerificationViewModel
                        .setOneTimePassword(message.substring(message.indexOf("#") + 1))
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The receiver gets viewLifecycleOwner rather than the fragment, and a new one is built
        // each time the view is recreated. If context is null, no receiver is created and the
        // password is never filled in automatically.
        context?.let { context ->
            SMSBroadcastReceiver(
                context,
                viewLifecycleOwner,
            ) {
                // Launching the consent intent shows the system prompt, and its result comes back
                // to resultLauncher's callback.
                resultLauncher.launch(it)
            }
        }

        // The view is only a ComposeView; all UI comes from PhoneNumberVerificationScreen inside
        // AppTheme.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    PhoneNumberVerificationScreen()
                }
            }
        }
    }

    /**
     * The default AppStatusViewModel comes from viewModel(), which uses the ViewModelStoreOwner of
     * the composition rather than this fragment's viewModels() delegate.
     */
    @Composable
    fun PhoneNumberVerificationScreen(
        model: AppStatusViewModel = viewModel(),
    ) {
        val snackbarHostState = remember { SnackbarHostState() }
        val uiState = phoneNumberVerificationViewModel.uiState
        val appStatusUiState = model.uiState

        // The key true never changes, so the effect starts once when the screen enters
        // composition. repeatOnLifecycle resolves to the fragment as LifecycleOwner: collection
        // stops below STARTED and restarts when the fragment is STARTED again.
        LaunchedEffect(true) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectAppStatus(model)
            }
        }

        // Each collector gets its own effect and coroutine, so a collector that suspends
        // indefinitely cannot block the other two.
        LaunchedEffect(true) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectPhoneNumberVerificationStatus()
            }
        }

        LaunchedEffect(true) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectSnackBarMessages(model,snackbarHostState)
            }
        }

        // The non-blank check also rules out null, which the !! on the next line depends on.
        if (appStatusUiState.inductionUrl.isNullOrBlank().not()) {
            InductionAppDeletedDialog(
                appStatusUiState.inductionUrl!!,
                onClose = { closeInductionDialog(model) },
            )
        }

        if (appStatusUiState.shouldShowVersionUpDialog) {
            VersionUpDialog(
                onClose = { closeVersionUpDialog(model) },
            )
        }

        // This call resolves to the composable member at 207, not the imported fragment class,
        // because member functions of the implicit receiver win over imports. The same holds for
        // LoginFragment and MaintenanceFragment below.
        if (appStatusUiState.shouldShowRegistrationImageFragment) {
            RegistrationImageFragment(
                onFragmentDisplayed = { showRegistrationImageFragment(model) }
            )
        }

        if (appStatusUiState.shouldShowLoginFragment) {
            LoginFragment(
                onFragmentDisplayed = { showLoginFragment(model) }
            )
        }

        if (appStatusUiState.shouldShowMaintenanceFragment) {
            MaintenanceFragment(
                onFragmentDisplayed = { showMaintenanceFragment(model) }
            )
        }

        PhoneNumberVerificationContent(
            uiState = uiState,
            onChangePhoneNumber = { phoneNumber, country ->
                phoneNumberVerificationViewModel.onChangePhoneNumber(phoneNumber, country)
            },
            onClickSendPhoneNumber = {
                context?.let {
                    // A null sender means consent accepts an SMS from any number. Listening starts
                    // before submitPhoneNumber, so an SMS sent in reply to the submission can be
                    // caught.
                    SmsRetriever.getClient(it).startSmsUserConsent(null)
                }
                phoneNumberVerificationViewModel.submitPhoneNumber()
            },
            onChangeOneTimePassword = {
                phoneNumberVerificationViewModel.onChangeOneTimePassword(it)
            },
            onClickConfirmOneTimePassword = {
                phoneNumberVerificationViewModel.submitOneTimePassword()
            },
            snackBarHostState = snackbarHostState,
            openCountryPicker = {
                phoneNumberVerificationViewModel.openCountryPicker()
            },
            closeCountryPicker = {
                phoneNumberVerificationViewModel.closeCountryPicker()
            },
        )
    }

    @Composable
    fun InductionAppDeletedDialog(inductionUrl: String, onClose: () -> Unit) {
        // Dismissing the dialog and both buttons lead to onClose. The slot lambdas have no
        // receiver, so this is the fragment itself.
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = {
                InductionConfirmButton(inductionUrl, this, onClose)
            },
            dismissButton = {
                InductionDismissButton(onClose, this)
            },
            text = {
                InductionAppDeletedDialogText()
            },
        )
    }

    @Composable
    fun VersionUpDialog(onClose: () -> Unit) {
        // onVersionUpConfirm gets the fragment (this) and onClose, so confirming can both act and
        // close the dialog.
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = {
                TextButton(
                    onClick = { onVersionUpConfirm(this, onClose) }
                ) {
                    VersionUpButtonText()
                }
            },
            dismissButton = {
                VersionUpDismissButton(onClose, this)
            },
            text = { VersionUpDialogText() },
        )
    }

    /**
     * Runs directly in the composition body rather than in an effect, so it repeats on each
     * recomposition while shouldShowRegistrationImageFragment is still true. onFragmentDisplayed
     * is reported right after the new activity starts.
     */
    @Composable
    fun RegistrationImageFragment(onFragmentDisplayed: () -> Unit) {
        val intent = Intent(activity, VariableActivity::class.java)
        // Here ::class names the imported fragment class, since a function name cannot take
        // ::class.
        intent.putExtra("fragment", RegistrationImageFragment::class.java.name)
        // If the fragment is detached, activity is null: nothing starts and nothing is finished,
        // but onFragmentDisplayed still runs.
        activity?.startActivity(intent)
        onFragmentDisplayed()
        // Finishing the current activity means Back does not return to this screen.
        activity?.finish()
    }


    @Composable
    fun LoginFragment(onFragmentDisplayed: () -> Unit) {
        // Unlike the registration-image and maintenance paths, this one does not finish the
        // current activity.
        Router.standalone(activity, LoginFragment::class.java)
        onFragmentDisplayed()
    }


    @Composable
    fun MaintenanceFragment(onFragmentDisplayed: () -> Unit) {
        val intent = Intent(activity, VariableActivity::class.java)
        intent.putExtra("fragment", MaintenanceFragment::class.java.name)
        // Fragment.startActivity is used here instead of activity?.startActivity, and it throws
        // IllegalStateException if the fragment is not attached.
        startActivity(intent)
        onFragmentDisplayed()
        activity?.finish()
    }


    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PhoneNumberVerificationContent(
        uiState: PhoneNumberVerificationUiState,
        onChangePhoneNumber: (String, Country) -> Unit,
        onClickSendPhoneNumber: () -> Unit,
        onChangeOneTimePassword: (String) -> Unit,
        onClickConfirmOneTimePassword: () -> Unit,
        snackBarHostState: SnackbarHostState,
        openCountryPicker: () -> Unit,
        closeCountryPicker: () -> Unit,
    ) {
        // A stateless layout: all data arrives through uiState and every event goes out through
        // the lambdas, which lets the previews render it with no-op handlers.
        Scaffold(
            topBar = {
                Surface(shadowElevation = 3.dp) {
                    // The Surface content lambda has no receiver, so this passes the fragment to
                    // the top bar.
                    PhoneNumberVerificationTopBarContent(this)
                }
            },
            snackbarHost = { PhoneNumberVerificationSnackbarHost(snackBarHostState) },
        ) { innerPadding ->
            PhoneNumberVerificationBodyContent(
                uiState = uiState,
                onChangePhoneNumber = onChangePhoneNumber,
                onClickSendPhoneNumber = onClickSendPhoneNumber,
                onChangeOneTimePassword = onChangeOneTimePassword,
                onClickConfirmOneTimePassword = onClickConfirmOneTimePassword,
                openCountryPicker = openCountryPicker,
                closeCountryPicker = closeCountryPicker,
                fragment = this,
                snackbarHostState = snackBarHostState
            )
        }
    }

    // プレビュー
    // 電話番号入力_通常
    @Preview(
        name = "PhoneNumberVerificationFragment PhoneNumberInput_Normal",
        showBackground = true,
        device = Devices.PIXEL_3A_XL
    )
    @Preview(
        name = "PhoneNumberVerificationFragment PhoneNumberInput_Normal light",
        uiMode = Configuration.UI_MODE_NIGHT_NO,
        showBackground = true,
        device = Devices.PIXEL_3A_XL
    )
    @Preview(
        name = "PhoneNumberVerificationFragment PhoneNumberInput_Normal night",
        uiMode = Configuration.UI_MODE_NIGHT_YES,
        showBackground = true,
        device = Devices.PIXEL_3A_XL
    )
    @Preview(
        name = "PhoneNumberVerificationFragment PhoneNumberInput_Normal Tablet",
        showBackground = true,
        device = Devices.PIXEL_C
    )
    @Preview(
        name = "PhoneNumberVerificationFragment PhoneNumberInput_Normal Folded",
        showBackground = true,
        device = Devices.FOLDABLE
    )
    /**
     * Rendered on phone, light, night, tablet and foldable configurations, all with the same fixed
     * state.
     */
    @Composable
    fun ScreenNormalPreview() {
        val context = LocalContext.current
        val snackbarHostState = remember { SnackbarHostState() }
        // find returns null if the list has no "JP" entry, and the nullable country is passed on
        // as it is.
        val testCountry = countryList(context).find { it.code == "JP" }
        AppTheme {
            // PhoneNumberVerificationUiState is built with positional arguments, so their meaning
            // follows that class's parameter order; changing that order silently changes what the
            // previews show.
            PhoneNumberVerificationContent(
                uiState = PhoneNumberVerificationUiState(
                    false,
                    testCountry,
                    "09012345678",
                    "123456",
                    true,
                    null,
                    null,
                    false,
                    false,
                    false,
                ),
                onChangePhoneNumber = { _, _ -> },
                onClickSendPhoneNumber = {},
                onChangeOneTimePassword = {},
                onClickConfirmOneTimePassword = {},
                snackBarHostState = snackbarHostState,
                openCountryPicker = {},
                closeCountryPicker = {},
            )
        }
    }

    // 電話番号入力_電話番号不正
    @Preview(
        name = "PhoneNumberVerificationFragment PhoneNumberInput_PhoneNumberInvalid",
        showBackground = true,
        device = Devices.PIXEL_3A_XL
    )
    @Preview(
        name = "PhoneNumberVerificationFragment PhoneNumberInput_PhoneNumberInvalid light",
        uiMode = Configuration.UI_MODE_NIGHT_NO,
        showBackground = true,
        device = Devices.PIXEL_3A_XL
    )
    @Preview(
        name = "PhoneNumberVerificationFragment PhoneNumberInput_PhoneNumberInvalid night",
        uiMode = Configuration.UI_MODE_NIGHT_YES,
        showBackground = true,
        device = Devices.PIXEL_3A_XL
    )
    @Preview(
        name = "PhoneNumberVerificationFragment PhoneNumberInput_PhoneNumberInvalid Tablet",
        showBackground = true,
        device = Devices.PIXEL_C
    )
    @Preview(
        name = "PhoneNumberVerificationFragment PhoneNumberInput_PhoneNumberInvalid Folded",
        showBackground = true,
        device = Devices.FOLDABLE
    )
    @Composable
    fun ScreenPhoneNumberInvalidPreview() {
        val context = LocalContext.current
        val snackbarHostState = remember { SnackbarHostState() }
        val testCountry = countryList(context).find { it.code == "JP" }
        // The !! throws if no "JP" country exists, which would make this preview fail to render.
        val testCountryCode = countryList(context).find { it.code == "JP" }?.code!!
        AppTheme {
            // Compared with the normal preview, this state holds a 12-digit input, a non-null
            // country code, an 11-digit number and a different boolean pattern.
            PhoneNumberVerificationContent(
                uiState = PhoneNumberVerificationUiState(
                    false,
                    testCountry,
                    "090123456789",
                    "123456",
                    false,
                    testCountryCode,
                    "09012345678",
                    true,
                    false,
                    false,
                ),
                onChangePhoneNumber = { _, _ -> },
                onClickSendPhoneNumber = {},
                onChangeOneTimePassword = {},
                onClickConfirmOneTimePassword = {},
                snackBarHostState = snackbarHostState,
                openCountryPicker = {},
                closeCountryPicker = {},
            )
        }
    }

    //引き継ぎアプリ削除ダイアログのプレビュー
    @Preview(
        name = "PhoneNumberVerificationFragment InductionAppDeletedDialog",
        showBackground = true,
        device = Devices.PIXEL_3A_XL
    )
    @Composable
    fun InductionAppDeletedDialogPreview() {
        // The dialog is called directly, so the non-blank URL check in
        // PhoneNumberVerificationScreen does not apply here.
        InductionAppDeletedDialog(
            inductionUrl = "",
            onClose = {},
        )
    }

    //バージョンアップダイアログのプレビュー
    @Preview(
        name = "PhoneNumberVerificationFragment VersionUpDialog",
        showBackground = true,
        device = Devices.PIXEL_3A_XL
    )
    @Composable
    fun VersionUpDialogPreview() {
        // Close is a no-op, so the dialog stays on screen in the preview.
        VersionUpDialog(
            onClose = {},
        )
    }
}
