/*
 * Provides the icon and label for the matching filter chip as an object that can be called like a
 * composable RowScope lambda.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Handshake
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

class MatchHistoryMatchingFilterContent(
    private val filters: Set<EvaluationType>,
): Function3<RowScope, Composer?, Int, Unit> {

    /**
     * The content lambda is rebuilt on each call, and composer!! throws if no Composer is
     * supplied.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: RowScope,
        composer: Composer?,
        changed: Int
    ) {
        val content: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Default.Handshake,
            null,
            tint = if (filters.contains(EvaluationType.MATCHING))
                Color.White
            else
                colorResource(R.color.purple)
        )
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.match_history_list_filter_matching), maxLines = 1)
        }
        (content as Function3<RowScope, Composer, Int, Unit>).invoke(scope, composer!!, changed)
    }

}
