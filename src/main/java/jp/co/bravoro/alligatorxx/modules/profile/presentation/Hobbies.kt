/*
 * Lists each filled-in hobby as a label with its text beneath, skipping entries that are unset or
 * blank.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.modules.profile.data.HobbyType
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun Hobbies(hobbies: List<Pair<HobbyType, String>>) {
    // Drops entries with type NONE or whitespace-only text, so an empty or all-blank list renders
    // nothing.
    val actualHobbies = hobbies.filter { it.first != HobbyType.NONE && it.second.isNotBlank() }
    actualHobbies.forEach {
        if (it.second.isNotBlank()) {
            ProfileLabel(stringResource(it.first.stringId))
            Text(it.second)
        }
    }
}

@Preview(locale = "ja-rJP", showBackground = true)
@Composable
private fun Hobbies_Preview() {
    AppTheme {
        // Only the MUSIC entry passes the filter, so this preview shows a single label and text.
        Hobbies(
            listOf(
                HobbyType.NONE to "",
                HobbyType.MUSIC to "Vintage),",
                HobbyType.MOVIE to "",
                HobbyType.FOOD to ""
            )
        )
    }
}
