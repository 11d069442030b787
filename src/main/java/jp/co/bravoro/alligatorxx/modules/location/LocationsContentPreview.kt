/*
 * Renders a design-time preview of the locations screen by building the five tab titles from
 * string resources and calling the fragment's LocationsContent with advertising off.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.R

@Preview
@Composable
fun LocationsContent_Preview(fragment: LocationsFragment = LocationsFragment()) {
    // Titles are listed in the same order as the LocationTab cases that PagerContent checks.
    val tabList = listOf(
        stringResource(R.string.people_near_me),
        stringResource(R.string.howling),
        stringResource(R.string.popular),
        stringResource(R.string.title_location_setting),
        stringResource(R.string.filter_enable)
    )
    with(fragment) {
        LocationsContent(tabList, advertisementEnabled = false)
    }
}
