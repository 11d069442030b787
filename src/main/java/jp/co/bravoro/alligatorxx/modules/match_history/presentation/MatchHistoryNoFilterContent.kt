/*
 * Provides the icon and label for the "no" filter chip as an object that can be called like a
 * composable RowScope lambda.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType
import kotlin.jvm.functions.Function3

/**
 * Works the same way as the matching variant, but keys on EvaluationType.NOPE, uses a close icon,
 * and falls back to the red_dark color.
 */
class MatchHistoryNoFilterContent(
    private val filters: Set<EvaluationType>,
): Function3<RowScope, Composer?, Int, Unit> {

    /**
     * Unlike the matching variant, a null Composer is passed straight through instead of being
     * asserted non-null.
     */
    override fun invoke(
        scope: RowScope,
        composer: Composer?,
        changed: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        (content as Function3<RowScope, Composer?, Int, Unit>).invoke(scope, composer, changed)
    }

    /**
     * Built once per instance, it captures filters at construction, so a changed set needs a new
     * instance.
     */
    private val content: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Default.Close,
            null,
            tint = if (filters.contains(EvaluationType.NOPE))
                Color.White
            else
                colorResource(R.color.red_dark)
        )
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.match_history_list_filter_no), maxLines = 1)
    }

}
