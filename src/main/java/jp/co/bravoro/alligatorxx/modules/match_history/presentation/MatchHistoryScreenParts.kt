package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

/**
 * Shown in place of the rows when the loaded history is empty.
 */
@Composable
internal fun EmptyText() {
    Text(
        text = stringResource(R.string.match_history_empty_message),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        textAlign = TextAlign.Center
    )
}

/**
 * End margin of the list while the sticky advertisement banner is shown.
 */
@Composable
internal fun AdvertisementStickyBannerSpacer() {
    Spacer(Modifier.height(72.dp))
}
