/*
 * Backs a single product row. init stores the product, and getShadowLimitText builds a limit-date
 * label only when Shadow.isEnabled holds for the product number. purchase broadcasts the product
 * locally under the shadow-purchase action, so any receiver registered for that action, such as
 * ShadowViewModel's, can react.
 */
package jp.co.bravoro.alligatorxx.modules.payment.shadow;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Shadow;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;

public class ShadowProductItemViewModel extends ViewModel {
    private ShadowProduct shadowProduct;

    public void purchase() {
        Intent intent = new Intent();
        intent.setAction(Const.ACTION_SHADOW_PURCHASE);
        // sendBroadcastSync runs every matching receiver before it returns, so ShadowViewModel's
        // receiver has posted its PURCHASE event by the time purchase ends.
        intent.putExtra("product", shadowProduct);
        LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext()).sendBroadcastSync(intent);
    }

    public String getShadowLimitText() {
        // Returns an empty string when the product is not enabled; init must have run first,
        // otherwise shadowProduct is null here.
        return Shadow.isEnabled(shadowProduct.getNumber()) ? String.format(App.Companion.getInstance().getString(R.string.enable_limit) + " : %s", ProfileHelper.getDateTimeString(App.Companion.getInstance().getApplicationContext(), shadowProduct.getLimitDate())) : "";
    }

    public ShadowProduct getShadowProduct() {
        return shadowProduct;
    }

    public void init(ShadowProduct product) {
        shadowProduct = product;
    }
}
