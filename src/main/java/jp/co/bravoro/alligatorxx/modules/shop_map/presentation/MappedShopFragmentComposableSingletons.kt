/*
 * Holds two shared composable lambdas: lambda2 renders the shop map screen inside AppTheme by
 * invoking lambda1.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

internal object MappedShopFragmentComposableSingletons {
  val lambda1: @Composable () -> Unit = {
      MappedShopScreen()
  }

  val lambda2: @Composable () -> Unit = {
      AppTheme() {
        lambda1.invoke()
      }
  }
}
