/*
 * Shows a territory string as plain text, with a themed preview that uses a sample region path.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun Territory(
    territory: String
) {
    // No formatting is applied; the string is shown exactly as passed in.
    Text(
        text = territory
    )
}

@Preview(
    showBackground = true
)
@Composable
private fun Territory_Preview() {
    AppTheme {
        Territory(
            territory = "United States > New York"
        )
    }
}
