// Stand-in for the canopas compose country picker (com.canopas.campose.countrypicker), which no registry serves:
// the country list, the read-only country field and the bottom sheet to pick a country, with the parameters the
// app passes.
package com.canopas.campose.countrypicker

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.canopas.campose.countrypicker.model.Country
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/** All ISO 3166 countries known to the platform, named in the context's language and sorted by name. */
fun countryList(context: Context): List<Country> {
    val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
    val phoneNumberUtil = PhoneNumberUtil.getInstance()
    return Locale.getISOCountries().map { code ->
        val callingCode = phoneNumberUtil.getCountryCodeForRegion(code)
        Country(
            name = Locale("", code).getDisplayCountry(locale),
            code = code,
            dial_code = if (callingCode > 0) "+$callingCode" else "",
            flag = code.uppercase(Locale.ROOT).map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString(""),
        )
    }.sortedBy { it.name }
}

/** A read-only field showing the current country (or the default one); tapping it asks to open the picker. */
@Composable
fun CountryTextField(
    countryLabel: String,
    modifier: Modifier = Modifier,
    currentCountry: Country? = null,
    defaultCountry: Country? = null,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    shouldOpenCountryPicker: Boolean = false,
    openCountryPicker: () -> Unit = {},
) {
    val country = currentCountry ?: defaultCountry
    val interactionSource = remember { MutableInteractionSource() }
    val onOpen by rememberUpdatedState(openCountryPicker)
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            if (it is PressInteraction.Release && !shouldOpenCountryPicker) onOpen()
        }
    }
    OutlinedTextField(
        value = country?.let { "${it.flag} ${it.name} ${it.dial_code}" } ?: "",
        onValueChange = {},
        modifier = modifier,
        readOnly = true,
        label = { Text(countryLabel) },
        colors = colors,
        interactionSource = interactionSource,
    )
}

/** A modal sheet listing every country; a tap reports the country, a swipe or outside tap dismisses it. */
@Composable
fun CountryPickerBottomSheet(
    bgColor: Color,
    contentColor: Color,
    onChangeBottomSheetState: (Boolean) -> Unit = {},
    onCountrySelected: (Country) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val countries = remember(context) { countryList(context) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    LaunchedEffect(sheetState.isVisible) { onChangeBottomSheetState(sheetState.isVisible) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = bgColor,
        contentColor = contentColor,
    ) {
        LazyColumn {
            items(countries, key = { it.code }) { country ->
                Text(
                    text = "${country.flag}  ${country.name}  ${country.dial_code}",
                    color = contentColor,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onCountrySelected(country) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
    }
}
