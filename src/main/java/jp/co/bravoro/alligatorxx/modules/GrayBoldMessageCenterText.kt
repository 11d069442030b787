/*
 * Draws text in gray bold type with 16.dp of padding, centered both within the area the caller's
 * modifier gives and line by line.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A gray, bold message centered in the given area, e.g. for an empty list.
 */
@Composable
fun GrayBoldMessageCenterText(modifier: Modifier = Modifier, text: String) {
    // contentAlignment centers only within the size the modifier gives the Box; with no size set,
    // the Box just wraps the text.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // textAlign centers each line when a long message wraps.
        Text(
            text = text,
            modifier = Modifier.padding(16.dp),
            color = Color.Gray,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
