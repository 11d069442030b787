package jp.co.bravoro.alligatorxx.modules.content.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * Tab labels shared by the navigation rail; they match the bottom bar's labels.
 */
internal object AppStrings {
    const val tabShops = "お店"
    const val tabNotify = "通知"
    const val tabLocations = "MAP"
    const val tabMatch = "マッチ"
    const val tabMedia = "プロフィール"
}

/** The media tab's icon, the same as in the bottom bar. */
internal val MediaIcon: ImageVector
    get() = Icons.Filled.Person

/**
 * The rail's content for the landscape layout.
 */
internal fun RailContent(
    navController: NavHostController,
    openMatch: () -> Unit,
    uiState: ContentsUiState,
): @Composable ColumnScope.() -> Unit = {
    ContentsNavigationRail(navController, openMatch, uiState)
}

/**
 * The media count badge; a count of zero or less shows nothing, counts above 99 show "99+".
 */
@Composable
internal fun MediaBadge(uiState: ContentsUiState) {
    if (uiState.mediaCount > 0) {
        Box(
            Modifier
                .clip(RoundedCornerShape(50))
                .background(MaterialTheme.colorScheme.primary)
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            Text(
                if (uiState.mediaCount > 99) "99+" else uiState.mediaCount.toString(),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
