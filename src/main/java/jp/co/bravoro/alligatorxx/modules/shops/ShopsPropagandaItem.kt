/*
 * Builds the informational block of the shops list: a promotional text, then two expandable
 * notices, separated by dividers. All of its text comes from string resources.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.modules.ExpandedText

@Composable
fun ShopsFragment.ShopsPropagandaItem(scope: LazyItemScope) {
    Text(
        text = stringResource(R.string.shop_propaganda),
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
    )
    HorizontalDivider()
    ExpandedText(Modifier.padding(8.dp),
        stringResource(R.string.pickup_shop_notice_title),
        stringResource(R.string.pickup_shop_notice_detail)
    ) {
        // The trailing lambda given to the pickup notice starts an ACTION_VIEW intent for
        // Config.ADVERTISE_PUBLISH_URL, and startActivity is called on the ShopsFragment receiver.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(Config.ADVERTISE_PUBLISH_URL)
            )
        )
    }
    HorizontalDivider()

    // The coupon notice gets no trailing lambda, so unlike the pickup notice it carries no link
    // action.
    ExpandedText(Modifier.padding(8.dp),
        stringResource(R.string.shop_coupon_notice_title),
        stringResource(R.string.shop_coupon_notice_detail),)
    HorizontalDivider()
}
