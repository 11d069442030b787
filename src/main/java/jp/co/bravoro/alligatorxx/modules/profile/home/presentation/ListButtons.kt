/*
 * Renders a column of four full-width buttons, each showing an icon, a 12dp gap and a label, and
 * each calling its own callback when clicked. The composable holds no state and does not navigate
 * by itself, so what each button opens is up to the caller's lambdas. A private preview draws the
 * column inside AppTheme with no-op callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Every callback is required and has no default, so a caller must wire all four destinations. Only
 * the modifier is optional.
 */
@Composable
fun ListButtons(
    modifier: Modifier = Modifier,
    openFootprintList: () -> Unit,
    openBreedingList: () -> Unit,
    openFavoriteList: () -> Unit,
    openLikeList: () -> Unit,
) {
    // The caller's modifier applies to the Column only, and no vertical arrangement is given, so
    // the buttons stack with no spacing between them.
    Column(modifier = modifier) {

        // This is a plain Button that takes its colors from elevatedButtonColors, overriding the
        // container with surfaceContainerHigh and the content with onSurface. The button's own
        // elevation is left at its default.
        Button(
            onClick = { openFootprintList() },
            modifier = Modifier.fillMaxWidth(),

            colors = ButtonDefaults.elevatedButtonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                contentColor = MaterialTheme.colorScheme.onSurface,
            )
        ) {

            // A null contentDescription marks the icon as decorative, so screen readers announce
            // only the Text label.
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null
            )

            // The Spacer keeps a fixed 12dp gap between icon and label, since Button lays out its
            // content in a Row.
            Spacer(Modifier.width(12.dp))

            Text(
                text = "足あとをつけた人",
                style = MaterialTheme.typography.labelLarge
            )
        }

        // This button uses the same Info icon as the first, so only its label tells the two apart.
        Button(
            onClick = { openBreedingList() },
            modifier = Modifier.fillMaxWidth(),

            colors = ButtonDefaults.elevatedButtonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                contentColor = MaterialTheme.colorScheme.onSurface,
            )
        ) {

            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null
            )

            Spacer(Modifier.width(12.dp))

            Text(
                text = "育成中",
                style = MaterialTheme.typography.labelLarge
            )
        }

        Button(
            onClick = { openFavoriteList() },
            modifier = Modifier.fillMaxWidth(),

            colors = ButtonDefaults.elevatedButtonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                contentColor = MaterialTheme.colorScheme.onSurface,
            )
        ) {

            Icon(
                imageVector = Icons.Default.Bookmark,
                contentDescription = null
            )

            Spacer(Modifier.width(12.dp))

            Text(
                text = "お気に入りリスト",
                style = MaterialTheme.typography.labelLarge
            )
        }

        Button(
            onClick = { openLikeList() },
            modifier = Modifier.fillMaxWidth(),

            colors = ButtonDefaults.elevatedButtonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                contentColor = MaterialTheme.colorScheme.onSurface,
            )
        ) {

            Icon(
                imageVector = Icons.Default.Favorite,
                contentDescription = null
            )

            Spacer(Modifier.width(12.dp))

            Text(
                text = "スキ",
                style = MaterialTheme.typography.labelLarge
            )
        }

    }

}

/**
 * The preview passes empty lambdas, so clicks in the preview do nothing.
 */
@Preview
@Composable
private fun ListButtons_Preview() {
    AppTheme {

        ListButtons(
            openFootprintList = {},
            openBreedingList = {},
            openFavoriteList = {},
            openLikeList = {}
        )

    }
}
