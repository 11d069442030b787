/*
 * Draws a phone-number entry form that keeps no state of its own: every value it shows comes from
 * PhoneNumberVerificationUiState, and every user action goes back out through a callback. Tapping
 * the country field calls openCountryPicker. The caller is expected to set
 * shouldOpenCountryPicker, which shows the bottom sheet. Choosing a country reports the current
 * number together with the new country, then asks for the sheet to close. Typing reports each new
 * text together with the current country. The single isValidPhoneNumber flag controls the field's
 * error state, the error text and whether the submit button is enabled.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.canopas.campose.countrypicker.CountryPickerBottomSheet
import com.canopas.campose.countrypicker.CountryTextField
import com.canopas.campose.countrypicker.countryList
import com.canopas.campose.countrypicker.model.Country
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationUiState
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Stateless form. The caller owns uiState and must rebuild it from these callbacks, otherwise
 * typed text and picked countries never appear.
 */
@Composable
fun PhoneNumberInput(
    uiState: PhoneNumberVerificationUiState,
    onCountryChange: (String?, Country) -> Unit,
    onPhoneNumberChange: (String, Country?) -> Unit,
    openCountryPicker: () -> Unit,
    closeCountryPicker: () -> Unit,
    submit: () -> Unit,
) {
        // Can be null, for example when no software keyboard is attached, so every use goes
        // through a safe call.
        val  keyboardController = LocalSoftwareKeyboardController.current
        // Used to take focus off the number field, both from the IME Done action and on submit, so
        // the field stops showing as focused.
        val focusManager = LocalFocusManager.current
        // Holds the fields, messages and button in a vertical stack. The picker sheet is emitted
        // after this Column rather than inside it.
        Column(
            modifier = Modifier
                .padding(bottom = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // 国選択フィールド（Spinner）
            CountryTextField(
                countryLabel = stringResource(R.string.country),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 8.dp),
                currentCountry = uiState.country,
                defaultCountry = countryList(LocalContext.current).find { it.code == "JP" },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = MaterialTheme.colorScheme.outline,
                    unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                    focusedLabelColor = MaterialTheme.colorScheme.outline,
                    unfocusedLabelColor = MaterialTheme.colorScheme.outline,
                ),
                shouldOpenCountryPicker = uiState.shouldOpenCountryPicker,
                openCountryPicker = { openCountryPicker() }
            )


            // 電話番号入力フィールド（EditText）
            OutlinedTextField(
                value = uiState.phoneNumber ?: "",
                onValueChange =  { onPhoneNumberChange(it, uiState.country) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                label = {
                },
                isError = !uiState.isValidPhoneNumber,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    }),
                shape = RoundedCornerShape(8.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = MaterialTheme.colorScheme.outline,
                    unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                    focusedLabelColor = MaterialTheme.colorScheme.outline,
                    unfocusedLabelColor = MaterialTheme.colorScheme.outline,
                ),
            )

            // エラーメッセージ（必要な場合）
            if(!uiState.isValidPhoneNumber) {
                // Appears under the field only while isValidPhoneNumber is false. That is the same
                // condition that sets isError on the field and disables the submit button, so all
                // three change together.
                Text(
                    text =stringResource(R.string.phone_number_verification_error_invalid_phone_number),
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = MaterialTheme.colorScheme.error
                )
            }

            // 送信ボタン
            Button(
                onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    submit()
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = uiState.isValidPhoneNumber,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                ),
            ) {
            }

            // 送信制限中のお知らせ
            if(uiState.shouldShowSendLimitNotice) {
                // Shown whenever shouldShowSendLimitNotice is true. This does not depend on number
                // validity, so it can appear while the button is enabled.
                Text(
                    text = stringResource(R.string.phone_number_verification_notice_disable_continuous_sending),
                    modifier = Modifier
                        .padding(top = 4.dp, bottom = 4.dp),
                    color = MaterialTheme.colorScheme.error
                )
            }
        }

        // 国選択ボトムシート
        if (uiState.shouldOpenCountryPicker) {
            // Present only while shouldOpenCountryPicker is true. Both selecting and dismissing
            // call closeCountryPicker, so the sheet goes away only once the caller clears that
            // flag. On selection, onCountryChange runs before closeCountryPicker and receives the
            // unchanged phone number.
            CountryPickerBottomSheet(
                bgColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.onSurface,
                onChangeBottomSheetState = {},
                onCountrySelected = { country ->
                    onCountryChange(uiState.phoneNumber, country) // 国を更新
                    closeCountryPicker() // シートを閉じる
                },
                onDismiss = { closeCountryPicker() }
            )
        }
}


/**
 * Shows the form with fixed sample data and no-op callbacks, so taps and typing in the preview
 * change nothing.
 */
@Preview(showBackground = true)
@Composable
fun PhoneNumberInputPreview() {
    // find returns null when no entry has code "JP". In that case the state below is built with a
    // null country.
    val defaultCountry = countryList(LocalContext.current).find { it.code == "JP" }
    // The constructor arguments are positional, so their order must match the parameter order of
    // PhoneNumberVerificationUiState exactly. Reordering its parameters would silently change what
    // this preview shows.
    val defaultState_isValidPhoneNumber = PhoneNumberVerificationUiState(
        false,
        defaultCountry,
        "09012345678",
        "123456",
        true,
        null,
        null,
        false,
        false,
        false,
    )
    // The form reads all of its colors from MaterialTheme.colorScheme, so the preview needs this
    // wrapper to render with the app's palette.
    AppTheme {
        // Every callback is empty, so opening the picker or typing in the preview never updates
        // the state passed in.
        PhoneNumberInput(
            uiState = defaultState_isValidPhoneNumber,
            onCountryChange = { _, _ -> },
            onPhoneNumberChange = { _, _ -> },
            openCountryPicker = {},
            closeCountryPicker = {},
            submit = {},
        )
    }
}
