/*
 * Holds composable lambdas as single stored values grouped by modal, so the same instances are
 * reused wherever they are passed; each group ends by wrapping a fixed sample of its filter
 * content in a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.list_filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal object ComposableSingletons_ {
    internal object FilterKeywordModalKt {
        internal val lambda1: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.clear), modifier = Modifier) }
        internal val `lambda2`: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.close)) }
        /**
         * Fixed state, an empty keyword with no-op callbacks, so typing or dismissing never
         * changes what it shows.
         */
        internal val lambda3: @Composable () -> Unit = { FilterKeywordContent(value = "", setValue = {}, onDismiss = {}) }
        /**
         * Reads lambda3, so lambda3 must stay declared above; object properties initialize in
         * order, and one declared later would still be null here.
         */
        internal val lambda4: @Composable () -> Unit = { Surface(content = lambda3) }
    }

    internal object FilterSortModalKt {
        internal val `lambda1`: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.close)) }
        internal val lambda2: @Composable () -> Unit = { FilterSortContent(value = ListFilter.Sort.NEAR, setValue = {}, onDismiss = {}) }
        /**
         * Same ordering rule: lambda2 must be initialized before this wrapper reads it.
         */
        internal val lambda3: @Composable () -> Unit = { Surface(content = lambda2)  }
    }
}
