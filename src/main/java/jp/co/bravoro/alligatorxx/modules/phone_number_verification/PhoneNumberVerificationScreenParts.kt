package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.canopas.campose.countrypicker.model.Country
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.ui.PhoneNumberInput

/**
 * Hands every app status notice to the view model, for as long as the caller's coroutine runs.
 */
suspend fun collectAppStatus(appStatusViewModel: AppStatusViewModel) {
    appStatusViewModel.appStatusFlow.collect { appStatusViewModel.setNotice(it) }
}

// Each of these clears the app status flags once the dialog is closed or the screen was shown.
fun closeInductionDialog(appStatusViewModel: AppStatusViewModel) = appStatusViewModel.resetError()

fun closeVersionUpDialog(appStatusViewModel: AppStatusViewModel) = appStatusViewModel.resetError()

fun showRegistrationImageFragment(appStatusViewModel: AppStatusViewModel) = appStatusViewModel.resetError()

fun showLoginFragment(appStatusViewModel: AppStatusViewModel) = appStatusViewModel.resetError()

fun showMaintenanceFragment(appStatusViewModel: AppStatusViewModel) = appStatusViewModel.resetError()

/**
 * Opens the new app's page, closes the dialog and finishes the hosting activity.
 */
@Composable
fun InductionConfirmButton(inductionUrl: String, fragment: Fragment, onClose: () -> Unit) {
    TextButton(onClick = {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(inductionUrl)))
        onClose()
        fragment.activity?.finish()
    }) { Text(text = stringResource(id = R.string.install)) }
}

/**
 * Closes the dialog and finishes the hosting activity, so the old app is not used further.
 */
@Composable
fun InductionDismissButton(onClose: () -> Unit, fragment: Fragment) {
    TextButton(onClick = {
        onClose()
        fragment.activity?.finish()
    }) { Text(text = stringResource(id = R.string.no)) }
}

@Composable
fun InductionAppDeletedDialogText() {
    Text(text = stringResource(id = R.string.induction_deleted_app))
}

fun onVersionUpConfirm(fragment: PhoneNumberVerificationFragment, onClose: () -> Unit) {
    VersionUpDialogOpenStore(fragment, onClose).invoke()
}

@Composable
fun VersionUpButtonText() {
    Text(text = stringResource(id = R.string.update))
}

@Composable
fun VersionUpDismissButton(onClose: () -> Unit, fragment: PhoneNumberVerificationFragment) {
    VersionUpDialogButton(onClose, fragment).invoke()
}

@Composable
fun VersionUpDialogText() {
    Text(text = stringResource(id = R.string.version_up_message))
}

@Composable
fun PhoneNumberVerificationTopBarContent(fragment: PhoneNumberVerificationFragment) {
    TopAppBar(
        title = { Text(text = stringResource(id = R.string.phone_number_verification_title)) },
        // The first commit's back button: leaving through it reports RESULT_OK to the caller.
        navigationIcon = {
            val interactionSource = remember { MutableInteractionSource() }
            // Swap the back icon while the button is held down
            val backIcon = if (interactionSource.collectIsPressedAsState().value) {
                R.drawable.go_back_pressed
            } else {
                R.drawable.go_back_default
            }
            IconButton(
                onClick = {
                    fragment.activity?.setResult(Activity.RESULT_OK)
                    fragment.activity?.finish()
                },
                interactionSource = interactionSource,
                content = {
                    Icon(
                        painter = painterResource(backIcon),
                        contentDescription = ""
                    )
                }
            )
        }
    )
}

@Composable
fun PhoneNumberVerificationSnackbarHost(snackBarHostState: SnackbarHostState) {
    SnackbarHost(hostState = snackBarHostState)
}

/**
 * The phone number form, then the one-time password field and its confirm button. The view
 * model's messages go to the same snackbar host as the app status messages.
 */
@Composable
fun PhoneNumberVerificationBodyContent(
    uiState: PhoneNumberVerificationUiState,
    onChangePhoneNumber: (String, Country) -> Unit,
    onClickSendPhoneNumber: () -> Unit,
    onChangeOneTimePassword: (String) -> Unit,
    onClickConfirmOneTimePassword: () -> Unit,
    openCountryPicker: () -> Unit,
    closeCountryPicker: () -> Unit,
    fragment: PhoneNumberVerificationFragment,
    snackbarHostState: SnackbarHostState,
) {
    LaunchedEffect(true) {
        fragment.observeSnackBarMessages(snackbarHostState)
    }
    // The top bar (64dp) overlays the content, so the column starts below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 64.dp, end = 16.dp)
    ) {
        PhoneNumberInput(
            uiState = uiState,
            onCountryChange = { phoneNumber, country -> onChangePhoneNumber(phoneNumber ?: "", country) },
            // Without a country the number cannot be checked, so the edit waits for one.
            onPhoneNumberChange = { phoneNumber, country -> country?.let { onChangePhoneNumber(phoneNumber, it) } },
            openCountryPicker = openCountryPicker,
            closeCountryPicker = closeCountryPicker,
            submit = onClickSendPhoneNumber,
        )
        // The code can be typed once a number has been sent.
        OutlinedTextField(
            value = uiState.oneTimePassword ?: "",
            onValueChange = OneTimePasswordChangeListener(onChangeOneTimePassword),
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.sentPhoneNumber != null,
            label = { Text(text = stringResource(id = R.string.authcode_textfield_label)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
        )
        Button(
            onClick = ConfirmOneTimePasswordListener(onClickConfirmOneTimePassword),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            enabled = uiState.isSendOneTimePasswordButtonEnable,
        ) {
            Text(text = stringResource(id = R.string.confirm))
        }
    }
    if (uiState.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
