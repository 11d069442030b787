/*
 * Picks the text of the save button from uiState.coupon.id, not from the draft coupon. For
 * example, an id of -1 shows the save string and any other id shows the update string.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal class SaveOrUpdateLabel(
    private val uiState: CreateShopCouponUiState
) {

    /**
     * Declared on RowScope, so it runs only inside row-like content such as a button body.
     */
    @Composable
    operator fun RowScope.invoke() {

        // A coupon id of -1 means the coupon has not been saved yet
        val label = if(uiState.coupon.id == -1){
            stringResource(R.string.save)
        }
        else{
            stringResource(R.string.update)
        }

        Text(label)
    }
}
