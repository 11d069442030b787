/*
 * Renders MessageContent for a preview with a default UI state, a new snackbar host and a fixed
 * list of messages turned into paging data.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

private class MessageContentPreview(
    private val messages: List<Message>
){
    @Composable
    operator fun invoke() {
        val uiState = MessageUiState()
        val snackbarHostState = SnackbarHostState()
        // PagingData.from wraps the list as static paging data, so the items show without any
        // paging source.
        val messagesFlow: Flow<PagingData<Message>> = flowOf(PagingData.from(messages))
        val lazyPagingItems = messagesFlow.collectAsLazyPagingItems()

        // Every callback is an empty lambda, so taps in the preview do nothing.
        MessageContent(
            uiState,
            snackbarHostState,
            lazyPagingItems,
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { }
        )
    }

}
