/*
 * Supplies Compose content for the phrase screen: an Add icon for a button's row content, and an
 * IDE preview that renders PhraseContent with two fixed phrases.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.modules.message.phrase.data.Phrase
import kotlinx.coroutines.flow.flowOf

// Content of the button that adds a new phrase.
internal val addButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Default.Add,
        contentDescription = "Add",
        tint = MaterialTheme.colorScheme.onSurface
    )
}

@Preview(showBackground = true)
@Composable
private fun PhraseScreenPreview() {
    MaterialTheme {
        Surface {
            // PagingData.from wraps a fixed list as already-loaded paging data, so the preview
            // shows two rows without any pager or data source.
            val previewPagingData = PagingData.from(
                listOf(
                    Phrase(1, "aaa"),
                    Phrase(2, "aaa")
                )
            )
            // collectAsLazyPagingItems takes a Flow, so flowOf wraps the single PagingData in a
            // flow that emits it once.
            val lazyPagingItems = flowOf(previewPagingData).collectAsLazyPagingItems()

            // Every callback is an empty lambda, so interactions in the preview have no effect.
            PhraseContent(
                lazyPagingItems,
                {},
                {},
                {},
                {}
            )
        }
    }
}
