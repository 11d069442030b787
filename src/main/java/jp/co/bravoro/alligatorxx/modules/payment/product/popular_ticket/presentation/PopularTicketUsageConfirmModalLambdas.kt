/*
 * Holds the confirm modal's RowScope-receiver label lambdas: lambda1 forwards its receiver to the
 * yes label and lambda2 forwards its receiver to the no label.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object PopularTicketUsageConfirmModalLambdas {
  val lambda1:
    @Composable RowScope.() -> Unit =
      {
    ConfirmModalYesLabelLambda(this)
  }

  val lambda2:
    @Composable RowScope.() -> Unit =
      {
    ConfirmModalNoLabelLambda(this)
  }
}
