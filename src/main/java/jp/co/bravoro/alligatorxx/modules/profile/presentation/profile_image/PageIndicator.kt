/*
 * Draws a centered row of small dots, one per page, with the dot at currentPage fully opaque gray
 * and the rest half transparent.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation.profile_image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun PageIndicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    currentPage: Int
) {
    Row(
       modifier = modifier
           .wrapContentHeight()
           .fillMaxWidth()
           .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Indices run from 0 to pageCount - 1. A pageCount of 0 draws nothing, and a currentPage
        // outside that range leaves every dot dimmed. For example, pageCount 3 and currentPage 1
        // gives dim, solid, dim.
        repeat(pageCount) { iteration ->
            val color = if (currentPage == iteration)  Color.Gray else Color.Gray.copy(alpha = 0.5f)
            // Padding comes before clip and background, so it spaces the dots apart without being
            // painted, and only the inner 8dp circle is filled.
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 8.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(8.dp)
            )
        }
    }
}
