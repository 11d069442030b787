/*
 * Draws a full-width, 56 dp tall row with a location pin icon and a localized label, as a lazy
 * grid cell. Tapping anywhere in the row calls onLocationClick. Its spacing, icon size and text
 * style match the close row in this package, so the two rows look alike.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

internal class LocationItem(
    private val onLocationClick: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope) {
        // The clickable modifier is on the Row itself, after the size modifiers, so the whole 56
        // dp area responds to taps and not only the icon or the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable { onLocationClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            // With a null content description, the label text describes the row to accessibility
            // services.
            Icon(Icons.Default.LocationOn, contentDescription = null, Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(R.string.post_location),
                modifier = Modifier.weight(1F),
                style = MaterialTheme.typography.labelLarge
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}
