/*
 * Holds composable lambdas that show PopularTicketUsageConditions with a fixed sample state and
 * no-op callbacks, plus wrappers that forward tooltip and row scopes. lambda1 and lambda4 build
 * the same state; lambda4 lays it out in a Column and lambda5 wraps lambda4 in a padded Surface.
 * lambda2 and lambda3 pass their receivers to RichTooltipLambda and OutlinedButtonLabelLambda.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicketUsageCondition
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

internal object PopularTicketUsageConditionsLambdas {
  /**
   * The sample has one ticket, six usage conditions, and both dates set 172_800_000 ms (48 hours)
   * after the current time. The clock is read each time this lambda composes, so the dates move on
   * recomposition. RichTooltipLambda uses this lambda as its tooltip text.
   */
  val lambda1: @Composable () -> Unit = {
    PopularTicketUsageConditions(
      uiState = PopularTicketUiState(
        popularTicketCount = 1,
        // two days from now
        expectedAt = DateObject.from(System.currentTimeMillis() + 172_800_000L),
        reservedAt = DateObject.from(System.currentTimeMillis() + 172_800_000L),
        usageConditions = listOf(
          PopularTicketUsageCondition.Ticket(),
          PopularTicketUsageCondition.AttributeLevel(15, 15),
          PopularTicketUsageCondition.ElapsedDays(),
          PopularTicketUsageCondition.Appearance(2, 4),
          PopularTicketUsageCondition.Setting(),
          PopularTicketUsageCondition.Unreserved()
        )
      ),
      onUseClick = {},
      onSettingEnabledClick = {}
    )
  }

  /**
   * The opt-in is required because TooltipScope is an experimental Material 3 API.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  val lambda2: @Composable TooltipScope.() -> Unit = {
    RichTooltipLambda(this)
  }

  /**
   * Passes the RowScope receiver through to the label.
   */
  val lambda3: @Composable RowScope.() -> Unit = {
    OutlinedButtonLabelLambda(this)
  }

  /**
   * Shows the same state as lambda1, stacked from the top and aligned to the start.
   */
  val lambda4: @Composable () -> Unit = {
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Companion.Start,
      content = { ->
          PopularTicketUsageConditions(
            uiState = PopularTicketUiState(
              popularTicketCount = 1,
              // two days from now
              expectedAt = DateObject.from(System.currentTimeMillis() + 172_800_000L),
              reservedAt = DateObject.from(System.currentTimeMillis() + 172_800_000L),
              usageConditions = listOf(
                PopularTicketUsageCondition.Ticket(),
                PopularTicketUsageCondition.AttributeLevel(15, 15),
                PopularTicketUsageCondition.ElapsedDays(),
                PopularTicketUsageCondition.Appearance(2, 4),
                PopularTicketUsageCondition.Setting(),
                PopularTicketUsageCondition.Unreserved()
              )
            ),
            onUseClick = {},
            onSettingEnabledClick = {}
          )
        }
    )
  }

  /**
   * Reads lambda4 only when this lambda runs, after the object is initialized, and pads the
   * Surface by 16 dp on each side.
   */
  val lambda5: @Composable () -> Unit = {
    Surface(
      modifier = Modifier.padding(16.dp),
      content = PopularTicketUsageConditionsLambdas.lambda4
    )
  }
}
