/*
 * Suspends while collecting the view model's openReport flow, handing each value to a report
 * navigator for this shop.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

internal suspend fun collectOpenReport(
    viewModel: ShopViewModel,
    shopId: Int,
    fragment: ShopFragment,
) {
    viewModel.openReport
        .collect(
            ShopDetailScreenReportNavigator(
                shopId = shopId, fragment = fragment
            )
        )
}
