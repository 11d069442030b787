/*
 * Renders a date as one full-width line of centered text, formatted by ProfileHelper with the
 * current context, plus a themed preview of it.
 */
package jp.co.bravoro.alligatorxx.modules.popular.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun DateHeader(date: Long) {
    Text(
        text = ProfileHelper.getDateString(LocalContext.current, date),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(8.dp),
        textAlign = TextAlign.Center,
    )
}

/**
 * Previews are only rendered by the IDE tooling and are not used at runtime.
 */
@Preview(showBackground = true)
@Composable
fun DateHeader_Preview() {
    AppTheme {
        DateHeader(1609459200)
    }
}
