/*
 * Shows a tappable banner in a lazy list that invites the user to explore the map, followed by a
 * divider. A tap anywhere on the padded box calls the caller's callback.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import jp.co.bravoro.alligatorxx.R

@Composable
fun LazyItemScope.ShopsExploreMapItem(
    onExploreTheMapClick: () -> Unit,
) {

    // Because clickable comes before padding, the 16dp padding area also responds to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onExploreTheMapClick() }
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the image is clipped to rounded corners, not the clickable box.
        Image(
            painter = painterResource(id = R.drawable.explore_the_map_banner),
            contentDescription = "explore the map banner",
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
        )

        // The text is drawn after the image, so it sits on top, centred despite the box's TopStart
        // default.
        Text(
            text = stringResource(id = R.string.explore_the_map),
            modifier = Modifier.align(Alignment.Center),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium
        )
    }
    // The divider sits outside the Box, so it is not part of the clickable area.
    HorizontalDivider()
}
