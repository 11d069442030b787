/*
 * Shows one notice as a clickable column: a top row with the title and the formatted date, then
 * the description, then a divider outside the column. Since clickable comes before padding, the
 * padded area is clickable too.
 */
package jp.co.bravoro.alligatorxx.modules.information.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.information.data.Information

/** One notice of the information list: title and date on top, the description below. */
@Composable
fun InformationRow(information: Information, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // weight(1f) gives the title the width left over after the date, so a long title wraps
            // instead of squeezing the date.
            Text(text = information.title, modifier = Modifier.weight(1f))
            // The date pattern comes from a string resource and is applied in the device's default
            // locale.
            Text(SimpleDateFormat(LocalContext.current.getString(R.string.datetime_week_string_enter_year), Locale.getDefault()).format(information.date.timestamp))
        }
        Text(text = information.description)
    }
    Divider()
}
