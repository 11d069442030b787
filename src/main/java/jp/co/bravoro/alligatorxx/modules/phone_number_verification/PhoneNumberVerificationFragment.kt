package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.Fragment
import com.canopas.campose.countrypicker.model.Country
import jp.co.bravoro.alligatorxx.R

/**
 * The composables are fragment members so their click handlers can call this fragment's
 * startActivity and reach its hosting activity.
 */
class PhoneNumberVerificationFragment : Fragment() {

    // region Composable
    @Composable
    fun InductionAppDeletedDialog(
        inductionUrl: String,
        onClose: () -> Unit
    ) {
        // Only the two buttons finish the hosting activity. Dismissing by back press or an outside
        // tap calls onClose alone and leaves the screen open. The confirm button starts the
        // ACTION_VIEW intent for inductionUrl before finishing, so the view is launched while the
        // activity is still alive.
        AlertDialog(
            onDismissRequest = { onClose.invoke() },
            confirmButton = {
                TextButton(
                    onClick = {
                        val uri = Uri.parse(inductionUrl)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                        onClose.invoke()
                        activity?.finish()
                    }
                ) {
                    Text(text = "GO TO REGISTER")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        onClose.invoke()
                        activity?.finish()
                    }
                ) {
                    Text(text = "CLOSE")
                }
            }
        )
    }

    @Preview
    @Composable
    fun InductionAppDeletedDialogPreview() {
        InductionAppDeletedDialog(
            inductionUrl = "https://induction.example/",
            onClose = {}
        )
    }

    /**
     * Leaving through the top-bar back button reports RESULT_OK to the caller, not
     * RESULT_CANCELED.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PhoneNumberVerificationContent(
        phoneNumberVerificationUiState: PhoneNumberVerificationUiState,
        countryPickerUiState: CountryPickerUiState,
        onChangePhoneNumber: (String, Country) -> Unit,
        openCountryPicker: () -> Unit,
        closeCountryPicker: () -> Unit,
        snackBarHostState: SnackbarHostState,
        onClickSendPhoneNumber: () -> Unit,
    ) {
        // Number edits and country changes both go to onChangePhoneNumber with the full (number,
        // country) pair, so picking a new country re-reports the current number under that
        // country.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("") },
                    navigationIcon = {
                        val interactionSource = remember {
                            // Remembered so the same source survives recomposition. A new source
                            // on each pass would lose the pressed state, and the back icon would
                            // not swap while held.
                            MutableInteractionSource()
                        }
                        // Swap the back icon while the button is held down
                        val backIcon = if (interactionSource.collectIsPressedAsState().value) {
                            R.drawable.go_back_pressed
                        } else {
                            R.drawable.go_back_default
                        }
                        IconButton(
                            onClick = {
                                activity?.setResult(Activity.RESULT_OK)
                                activity?.finish()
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
            },
            snackbarHost = {
                SnackbarHost(snackBarHostState)
            },
            content = { _ ->
                PhoneNumberVerificationScreen(
                    phoneNumberVerificationUiState = phoneNumberVerificationUiState,
                    countryPickerUiState = countryPickerUiState,
                    onChangePhoneNumber = { number, country ->
                        onChangePhoneNumber(number, country)
                    },
                    onChangeCountry = { number, country ->
                        onChangePhoneNumber(number, country)
                    },
                    onClickOpenCountryPicker = { openCountryPicker.invoke() },
                    onClickCloseCountryPicker = { closeCountryPicker.invoke() },
                    onClickSendPhoneNumber = { onClickSendPhoneNumber.invoke() },
                )
            }
        )
    }
    // endregion Composable
}
