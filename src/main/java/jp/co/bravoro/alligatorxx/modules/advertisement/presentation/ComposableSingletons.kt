/*
 * Holds one composable lambda that draws AdvertisementBannerContent with a fixed sample banner and
 * callbacks that do nothing, with no view model involved.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.bravoro.alligatorxx.modules.advertisement.data.AdvertisementBanner

internal object ComposableSingletons {
  val lambda_1: @Composable () -> Unit = @Composable {
    AdvertisementBannerContent(
        Modifier,
        AdvertisementBanner(0, "", 320, 60, "description", ""),
        {},
        {}
    )
  }
}
