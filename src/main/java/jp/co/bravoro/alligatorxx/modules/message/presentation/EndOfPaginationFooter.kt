/*
 * Shows a caution block that fades in once paging reports no more pages to append, and fades out
 * again if appending becomes possible.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.message.data.Message

@Composable
internal fun LazyItemScope.EndOfPaginationFooter(
    messages: LazyPagingItems<Message>,
    onDoNotShowAgain: () -> Unit,
) {
    AnimatedVisibility(
        visible = messages.loadState.append.endOfPaginationReached,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Builds a CautionContent holding the dismiss callback and calls its invoke with that
        // object as the receiver.
        with(CautionContent(onDoNotShowAgain)) { invoke() }
    }
}
