/*
 * Renders the string resource yes as a Text; PopularTicketUsageConfirmModalLambdas.lambda1 calls
 * it with its RowScope receiver to fill a row-scoped label slot.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import jp.co.bravoro.alligatorxx.R

internal object ConfirmModalYesLabelLambda {
  @Composable
  public operator fun invoke(scope: RowScope) {
    Text(stringResource(R.string.yes))
  }
}
