/*
 * Lays the header out as one padded, full-width row; Coil loads the icon asynchronously, and its
 * fixed 40 dp size keeps the row's layout steady while the image arrives.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.enlightenment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/**
 * Header above the enlightenment page: the publisher's icon, loaded from image, beside its name.
 */
@Composable
internal fun NewsProfile(image: String, name: String) {
    // 16 dp padding on every side and 8 dp between icon and name, with both children centred
    // vertically so the icon and the text line up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes accessibility services skip the icon and read only the
        // name beside it; clipping to CircleShape turns the 40 dp square into a circle.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
        )
        Text(text = name, style = MaterialTheme.typography.titleMedium)
    }
}
