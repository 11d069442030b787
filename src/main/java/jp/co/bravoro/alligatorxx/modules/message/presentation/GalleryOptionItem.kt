/*
 * Draws a tappable row laid out like the camera option: 56 dp high, full width, a photo album icon
 * and a localized label, with taps anywhere on the row passed to onGalleryClick. As a
 * LazyGridItemScope extension, it can only be placed inside a lazy grid item.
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
import androidx.compose.material.icons.filled.PhotoAlbum
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

@Composable
internal fun LazyGridItemScope.GalleryOptionItem(onGalleryClick: () -> Unit) {
    // Spacing is 12 dp before the icon, 12 dp between the icon and the label, and 12 dp after the
    // label, so the 24 dp icon starts 12 dp in from the start edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onGalleryClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(12.dp))

        // No content description is set, so the label is what accessibility services announce.
        Icon(
            imageVector = Icons.Filled.PhotoAlbum,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))

        // The label's weight(1f) fills the remaining width, which keeps the trailing spacer in
        // place when the text is long.
        Text(
            text = stringResource(R.string.post_from_gallery),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(modifier = Modifier.width(12.dp))
    }
}
