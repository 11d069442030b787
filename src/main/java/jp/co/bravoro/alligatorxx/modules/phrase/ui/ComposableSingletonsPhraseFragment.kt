/*
 * Holds composable lambdas as object properties, so each is created once and reused. The RowScope
 * lambdas render the send, cancel or close labels as row content. The plain lambdas render the
 * send confirmation, don't-send and user-not-found messages, and one of them renders nothing.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

/**
 * The object name contains underscores, which breaks Kotlin class naming style, so the warning is
 * suppressed.
 */
@Suppress("ClassName")
object ComposableSingletons_PhraseFragmentKt {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.send))
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.send))
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.cancel))
    }

    internal val lambda_4: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.send_phrase_confirm_message))
    }

    /**
     * Renders nothing and fills a slot that needs some composable.
     */
    internal val lambda_5: @Composable () -> Unit = {}

    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.close))
    }

    internal val lambda_7: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.dont_send_message))
    }

    internal val lambda_8: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.close))
    }

    internal val lambda_9: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.user_not_found_message))
    }
}
