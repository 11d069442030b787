package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

/**
 * Message shown in place of an empty paged list. The inline content slot "plus" draws a plus
 * icon inside the text.
 */
@Composable
fun EmptyPaging(message: AnnotatedString) {
    Text(
        text = message,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        textAlign = TextAlign.Center,
        inlineContent = mapOf(
            "plus" to InlineTextContent(
                Placeholder(1.em, 1.em, PlaceholderVerticalAlign.Center)
            ) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        )
    )
}
