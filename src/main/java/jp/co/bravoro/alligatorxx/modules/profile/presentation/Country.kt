/*
 * Shows a country as its flag followed by its localized name in one row. Country sizes the flag
 * from the text style's font size and passes the same style to CountryName, so the flag and the
 * name scale together. CountryFlag and CountryName only turn the country's resource ids into an
 * image or text.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun Country(
    country: Country,
    style: TextStyle = LocalTextStyle.current
) {
    // Vertical centering keeps the flag level with the text, and 4.dp keeps a fixed gap between
    // them.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        CountryFlag(
            modifier =
                Modifier.size(if (style.fontSize.isSpecified) with(LocalDensity.current) {
                    style.fontSize.toDp()
                } else 16.dp),
            country = country
        )
        CountryName(
            country,
            style = style
        )
    }
}

@Composable
fun CountryFlag(modifier: Modifier = Modifier, country: Country) {
    // The description is null because the name shown beside the flag already says which country it
    // is.
    Image(
        painter = painterResource(id = country.flagId),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
fun CountryName(country: Country, style: TextStyle) {
    Text(text = stringResource(country.stringId), style = style)
}

/**
 * Rendered once for each country that CountryPreviewParameter supplies, inside the app theme.
 */
@Preview(showBackground = true)
@Composable
private fun Country_Preview(
    @PreviewParameter(CountryPreviewParameter::class) country: Country
) {
    AppTheme {
        Surface {
            Country(country)
        }
    }
}
