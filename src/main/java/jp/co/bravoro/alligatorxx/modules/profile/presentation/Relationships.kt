/*
 * Emits one Text per relationship, showing the string resource that each entry's stringId points
 * to.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun Relationships(
    relationships: List<Relationship>
) {
    // No container is created here, so the caller's layout decides how the texts are arranged; an
    // empty list draws nothing.
    relationships.forEach {
        Text(stringResource(it.stringId))
    }
}

@Preview(showBackground = true)
@Composable
private fun Relationships_Preview() {
    AppTheme {
        Relationships(
            relationships = listOf(Relationship.LOVER, Relationship.FRIEND)
        )
    }
}
