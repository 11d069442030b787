/*
 * Shows the given name as plain Text, using the default style unless the caller passes one.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.parts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
fun Username(name: String, style: TextStyle = TextStyle.Default) {
    Text(
        text = name,
        style = style
    )
}
