/*
 * Holds fixed composable lambdas that render ShadowDescriptionsContent, either directly or wrapped
 * in a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Each lambda is a val of an object, so it is created once and the same instance is returned on
 * every read.
 */
internal object ComposableSingletonsShadowDescriptionsModalKt {

  /**
   * Content of the descriptions bottom sheet.
   */
  internal val lambda_1: @Composable ColumnScope.() -> Unit = {
    ShadowDescriptionsContent()
  }

  /**
   * Same content as lambda_1 but with no ColumnScope receiver, which lets lambda_3 pass it
   * straight to Surface as its content.
   */
  internal val lambda_2: @Composable () -> Unit = {
    ShadowDescriptionsContent()
  }

  /**
   * Descriptions content wrapped in a surface.
   */
  internal val lambda_3: @Composable () -> Unit = {
    Surface(content = lambda_2)
  }
}
