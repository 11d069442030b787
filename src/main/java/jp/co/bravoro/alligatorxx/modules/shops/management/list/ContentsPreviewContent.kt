/*
 * Renders the fragment's shop list content from a fixed list of shops, with no-op click handlers
 * and a freshly remembered scroll state.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData
import kotlinx.coroutines.flow.flowOf

@Suppress("UNUSED")
internal class ContentsPreviewContent(
    private val fragment: ManagementShopsFragment,
    private val shops: List<ShopData>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Wrapping the list in a one-shot flow of a single PagingData lets plain data feed the
        // paged list content without a pager.
        val items = flowOf(PagingData.from(shops)).collectAsLazyPagingItems()
        with(fragment) {
            ManagementShopsContent(
                items,
                {},
                {},
                rememberLazyListState(),
            )
        }
    }
}
