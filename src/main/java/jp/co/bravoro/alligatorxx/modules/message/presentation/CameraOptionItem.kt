/*
 * Draws a single tappable row, 56 dp high and as wide as its container, with a camera icon and a
 * localized label, and reports taps through the callback it is given. It is an extension on
 * LazyGridItemScope, so it can only be called from inside an item of a lazy grid, and the caller
 * decides what a tap does.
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
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

/**
 * Camera option header item.
 */
@Composable
internal fun LazyGridItemScope.CameraOptionItem(onCameraClick: () -> Unit) {
    // The clickable modifier covers the whole row, so a tap anywhere across its full width and
    // height fires onCameraClick, not only a tap on the icon or the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onCameraClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(12.dp))

        // With contentDescription null, accessibility services announce only the label text for
        // this row.
        Icon(
            imageVector = Icons.Filled.CameraAlt,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the label all width left after the spacers and icon, so a long
        // translation stays between the icon and the trailing 12 dp spacer.
        Text(
            text = stringResource(R.string.post_from_camera),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(modifier = Modifier.width(12.dp))
    }

}
