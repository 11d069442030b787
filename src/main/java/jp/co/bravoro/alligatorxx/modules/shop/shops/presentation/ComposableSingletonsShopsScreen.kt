/*
 * Holds ready-made composable lambdas as single shared values for the shops screen. Some fill
 * row-scoped slots with one resource string each, and some are list items for a header, an
 * empty-list message and trailing space. Others render WarningMask or Shop with fixed inputs and
 * no-op callbacks. Each Surface lambda takes an earlier lambda of this object as its content, so
 * it is initialized after that lambda.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.Shop

object ComposableSingletonsShopsScreen {
    /**
     * Row-scoped content, so it only fits a slot that supplies a RowScope receiver.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.shop_create_new))
    }

    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.shop_what_is_this_page))
    }

    /**
     * Header item for a lazy list. The padding arguments run start, top, end, bottom, so the
     * bottom gap (8 dp) is half of the other sides (16 dp).
     */
    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.pickup_shop_header),
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 16.dp, 16.dp, 8.dp)
        )
    }

    /**
     * Shows the empty-text string centred across the full width with 16 dp padding on every side.
     */
    internal val lambda4: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.empty_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Adds a fixed 76 dp of blank space as a list item, with no content.
     */
    internal val lambda5: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(76.dp))
    }

    internal val lambda6: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.agree_and_watch))
    }

    /**
     * The agree callback does nothing, so tapping agree here changes no state.
     */
    internal val lambda7: @Composable () -> Unit = {
        WarningMask(
            onAgreeClick = {}
        )
    }

    /**
     * Renders lambda7 on a Surface. lambda7 must already be set when this lambda runs.
     */
    internal val lambda8: @Composable () -> Unit = {
        Surface(content = lambda7)
    }

    /**
     * Lays out one Shop with a 16 dp horizontal gap between children and top alignment.
     */
    internal val lambda9: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // A fixed sample shop with zero coordinates and a distance of 100.0. It has no
            // deletion date and no images, categories or social media accounts. It is shown in
            // Japanese with metric units, and clicks are ignored.
            Shop(
                shop = Shop(
                    data = Shop.Data(
                        id = 1,
                        name = "お店1",
                        description = "",
                        address = "住所1",
                        url = "https://example.com",
                        other = "旧sns欄。https://example.com",
                        promotion = "お店のプロモーション用文章です。",
                        latitude = 0.0,
                        longitude = 0.0,
                        distance = 100.0,
                        state = Shop.Data.State(
                            id = 1,
                            name = "ステータス1",
                            key = "ステータス1",
                            value = 1,
                        ),
                        createdAt = DateObject("2025-07-29 17:02:47.0"),
                        updatedAt = DateObject("2025-07-29 17:02:47.0"),
                        deletedAt = null,
                        endedAt = DateObject("2025-07-29 17:02:47.0"),
                    ),
                    images = emptyList(),
                    categories = emptyList(),
                    socialMediaAccounts = emptyList()
                ),
                language = Language.JAPANESE,
                unit = UnitSystem.METRIC,
                onShopClick = {}
            )
        }
    }

    /**
     * Wraps the sample-shop row from lambda9 in a Surface.
     */
    internal val lambda10: @Composable () -> Unit = {
        Surface(content = lambda9)
    }
}
