/*
 * Draws one Material 3 tab per title, marks the tab at the pager's current page as selected, and
 * moves the pager to a tab's page when that tab is tapped.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TabsContent(tabs: List<String>, pagerState: PagerState, scope: CoroutineScope) {
    tabs.forEachIndexed { index, title ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = { scope.launch { pagerState.scrollToPage(index) } },
            text = { Text(title, overflow = TextOverflow.Ellipsis, maxLines = 1) }
        )
    }
}
