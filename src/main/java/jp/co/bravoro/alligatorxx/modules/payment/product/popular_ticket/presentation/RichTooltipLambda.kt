/*
 * Shows a Material 3 RichTooltip with the default caret size and
 * PopularTicketUsageConditionsLambdas.lambda1 as its text. The scope argument supplies the
 * TooltipScope receiver that RichTooltip needs, and PopularTicketUsageConditionsLambdas.lambda2
 * passes it in.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
internal object RichTooltipLambda {
  @Composable
  public operator fun invoke(scope: TooltipScope) {
    with(scope) {
      RichTooltip(
        caretSize = TooltipDefaults.caretSize,
        text = PopularTicketUsageConditionsLambdas.lambda1
      )
    }
  }
}
