package jp.co.bravoro.alligatorxx.modules.startup.information

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The sheet's primary action button (StartupInformationFragment's close button): a filled button with its text.
 */
@Composable
internal fun ActionPrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
) {
    Button(onClick = onClick, modifier = modifier) {
        Text(text = text)
    }
}

/**
 * A fixed label written in the code: the text as it is.
 */
internal fun predefine(text: String): String = text
