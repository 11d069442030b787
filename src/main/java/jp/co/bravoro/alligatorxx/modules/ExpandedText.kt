/*
 * Renders a header row showing collapsedText with an arrow, and tapping the row reveals or hides
 * expandText below it with a vertical expand and shrink animation. The open or closed state lives
 * only inside the composable and starts closed, so callers can neither set nor observe it. Callers
 * are told only of taps on the revealed text, through onClickExpandText. The caller's modifier is
 * chained after the click handler on both the header row and the revealed text, not on the outer
 * column.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun ExpandedText(
    modifier: Modifier = Modifier,
    collapsedText: String,
    expandText: String,
    onClickExpandText: () -> Unit = {},
) {
    // Held with remember rather than rememberSaveable, so it resets to collapsed when the
    // composable leaves composition or the activity is recreated.
    var expanded by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .clickable(onClick = { expanded = !expanded })
                .then(modifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = collapsedText)
            // The weighted spacer takes the leftover width, which pushes the arrow to the row's
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            // 展開状態を示す矢印
            Image(
                painter = rememberVectorPainter(image = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown),
                contentDescription = "",
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.inverseSurface)
            )
        }
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically()
        ) {
            // Tapping the revealed text only fires the callback and does not collapse it;
            // collapsing happens only through the header row.
            Text(
                text = expandText, modifier = Modifier
                    .clickable(onClick = onClickExpandText)
                    .then(modifier)
            )
        }
    }
}

@Preview
@Composable
fun ExpandedTextPreview() {
    AppTheme {
        ExpandedText(collapsedText = "hoge", expandText = "hogehoge")
    }
}
