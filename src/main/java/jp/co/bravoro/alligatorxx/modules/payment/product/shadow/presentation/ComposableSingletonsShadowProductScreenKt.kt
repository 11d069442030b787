/*
 * Supplies fixed composable lambdas for the shadow product screen: two button labels read from
 * string resources, and a sample screen drawn by ShadowProductContent. The sample state has
 * isLoading set to false and holds two products and two shadows. Each product's shadowNumber, 1
 * and 2, equals the number of one Shadow entry. lambda_4 places lambda_3 inside a Surface, so the
 * screen is drawn on a surface rather than as bare content.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.payment.data.PricingPhase
import jp.co.bravoro.alligatorxx.modules.payment.data.RecurrenceMode
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.data.ShadowProduct
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shadow.data.Shadow

/**
 * lambda_1 and lambda_2 take a RowScope receiver, the form a row-based content slot expects, and
 * stringResource resolves the label text from resources each time they compose. Both products have
 * three pricing phases, two NON_RECURRING followed by one INFINITE_RECURRING; the first product
 * uses the period strings P1W and P1Y, the second uses P1M for all three. ShadowProductContent
 * receives eight no-op lambdas, so every callback in this sample does nothing. Each Shadow
 * limitDate is read from the current time whenever lambda_3 runs.
 */
internal object ComposableSingletonsShadowProductScreenKt {

  /**
   * Label of the "what is shadow" text button.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.what_is_shadow))
  }

  /**
   * Label of the purchase button.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.purchase))
  }

  /**
   * Screen content with sample products and shadows.
   */
  internal val lambda_3: @Composable () -> Unit = {
    ShadowProductContent(
      ShadowUiState(
        isLoading = false,
        products = listOf(
          ShadowProduct(
            "test",
            "\u5206\u8eab",
            "test",
            "",
            emptyList(),
            "test",
            listOf(
              PricingPhase(
                "\u7121\u6599\u30c8\u30e9\u30a4\u30a2\u30eb\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042",
                "P1W",
                0L,
                "YEN",
                0,
                RecurrenceMode.NON_RECURRING
              ),
              PricingPhase("\uffe510,000", "P1Y", 10000000L, "YEN", 0, RecurrenceMode.NON_RECURRING),
              PricingPhase("\uffe512,000", "P1Y", 12000000L, "YEN", 0, RecurrenceMode.INFINITE_RECURRING)
            ),
            null,
            shadowNumber = 1
          ),
          ShadowProduct(
            "test",
            "\u5206\u8eab",
            "test",
            "",
            emptyList(),
            "test",
            listOf(
              PricingPhase("\u7121\u6599", "P1M", 0L, "YEN", 0, RecurrenceMode.NON_RECURRING),
              PricingPhase("\uffe51,000", "P1M", 1000000L, "YEN", 0, RecurrenceMode.NON_RECURRING),
              PricingPhase("\uffe51,200", "P1M", 1200000L, "YEN", 0, RecurrenceMode.INFINITE_RECURRING)
            ),
            null,
            shadowNumber = 2
          )
        ),
        shadows = listOf(
          Shadow(
            number = 1,
            latitude = 35.681236,
            longitude = 139.767125,
            viewRange = 1000,
            limitDate = DateObject.from(System.currentTimeMillis())
          ),
          Shadow(
            number = 2,
            latitude = 35.681236,
            longitude = 139.767125,
            viewRange = 1000,
            limitDate = DateObject.from(System.currentTimeMillis())
          )
        )
      ),
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {}
    )
  }

  /**
   * Screen content wrapped in a surface.
   */
  internal val lambda_4: @Composable () -> Unit = {
    Surface(content = lambda_3)
  }
}
