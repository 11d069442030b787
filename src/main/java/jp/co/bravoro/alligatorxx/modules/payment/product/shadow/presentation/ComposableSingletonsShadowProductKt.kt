/*
 * Builds a fixed sample of the ShadowProduct composable. The sample uses a UI state with no
 * products and two Shadow entries, one ShadowProduct data object with three pricing phases, a
 * positional true argument and a no-op callback. lambda_2 reuses lambda_1 as the content of a
 * Surface padded by 8 dp, so the sample data is edited in one place only.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.payment.data.PricingPhase
import jp.co.bravoro.alligatorxx.modules.payment.data.RecurrenceMode
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.data.ShadowProduct
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shadow.data.Shadow

/**
 * The outer ShadowProduct call takes a Modifier first, while the inner call with string arguments
 * builds the imported data class; the two resolve by their argument types. The two Shadow entries
 * differ only in number, and the product's shadowNumber of 1 equals the first entry's number. Each
 * limitDate comes from System.currentTimeMillis() every time lambda_1 runs, so the dates are not
 * fixed between runs. Of the three pricing phases, the first two are NON_RECURRING and the last is
 * INFINITE_RECURRING.
 */
internal object ComposableSingletonsShadowProductKt {

  /**
   * A single product item with sample data.
   */
  internal val lambda_1: @Composable () -> Unit = {
    ShadowProduct(
      Modifier.fillMaxWidth(),
      ShadowUiState(
        isLoading = false,
        products = emptyList(),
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
        shadowNumber = 1
      ),
      true,
      {}
    )
  }

  /**
   * The product item wrapped in a padded surface.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Surface(modifier = Modifier.padding(8.dp), content = lambda_1)
  }
}
