/*
 * Places a MessageBar along the bottom edge of all the space it is given.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun MessageBarAtBottom() {
    // fillMaxSize lets the BottomCenter alignment below pin the bar to the bottom edge.
    Box(modifier = Modifier.fillMaxSize()) {
        // Every callback is an empty lambda, so typing, clearing, adding or sending changes
        // nothing and the state stays as given.
        MessageBar(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            uiState = MessageUiState(message = ""),
            onMessageInitialized = {},
            onMessageChange = {},
            onMessageClear = {},
            onAddClick = {},
            onSendClick = {},
            onImageClearClick = {},
            onMapClearClick = {},
        )
    }
}
