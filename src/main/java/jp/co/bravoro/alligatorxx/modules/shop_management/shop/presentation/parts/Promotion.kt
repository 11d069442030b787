/*
 * Draws an outlined text field for the shop's promotion text, controlled by the caller: it shows
 * the promotion argument and passes each edit to onPromotionChange. Below the field it stacks a
 * length counter and a fixed hint text.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

@Composable
fun Promotion(
    modifier: Modifier = Modifier,
    promotion: String,
    onPromotionChange: (String) -> Unit
) {
    OutlinedTextField(
        value = promotion,
        onValueChange = onPromotionChange,
        modifier = modifier,
        label = { Text(stringResource(R.string.shop_setting_promotion_label)) },
        supportingText = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // Only this counter is right-aligned, through fillMaxWidth plus TextAlign.End,
                // while the hint below keeps the Column's start alignment.
                Text("${promotion.length} / 30", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.End)
                // This gap keeps the counter and the hint from running together, because both sit
                // inside the same supportingText slot.
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.shop_setting_promotion_hint)
                )
            }
        }
    )
}
