/*
 * Shows a card with a message inviting the user to go premium and a text button under it that
 * calls openPremium when tapped. Both texts come from string resources, so their wording is
 * changed there. A private preview renders the card in the app theme with a callback that does
 * nothing.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * プレミアム加入を誘導する
 */
@Composable
fun PremiumInduction(openPremium: () -> Unit) {
    Card {
        // Full width lets the button's End alignment reach the card's trailing edge rather than
        // stopping at the message's width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = stringResource(id = R.string.premium_induction_message))
            // Keeps a 4dp gap between the message and the button.
            Spacer(modifier = Modifier.height(4.dp))
            // wrapContentWidth keeps the button as wide as its label, so align(End) can move it to
            // the trailing side.
            TextButton(
                onClick = { openPremium() },
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.End)
            ) { Text(text = stringResource(id = R.string.premium_induction_link_title)) }
        }
    }
}

@Preview
@Composable
private fun PremiumInduction_Preview() {
    AppTheme {
        // Empty lambda, so tapping the button in the preview does nothing.
        PremiumInduction { }
    }
}
