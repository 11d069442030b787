/*
 * Chooses between the domestic and international popular screens from the stored country value,
 * passing the advertisement flag through unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.popular.presentation

import androidx.compose.runtime.Composable
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.popular.domestic.presentation.DomesticPopularScreen
import jp.co.bravoro.alligatorxx.modules.popular.international.presentation.InternationalPopularScreen

@Composable
fun LocationsPopularUserScreen(advertisementEnabled: Boolean) {
    // Only a country of exactly 2 selects the international screen, and every other value falls to
    // domestic.
    if (User.getInt("country") != 2) {
        DomesticPopularScreen(advertisementEnabled = advertisementEnabled)
    }else {
        InternationalPopularScreen(advertisementEnabled = advertisementEnabled)
    }
}
