package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/**
 * Icon button that calls back when tapped. Its icon comes from lambda_10.
 */
class MatchHistoryBackButtonContent(
    private val back: () -> Unit,
): Function2<Composer?, Int, Unit> {

    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        IconButton(back, content = `ComposableSingletons$MatchHistoryScreenKt`.lambda_10)
    }

}
