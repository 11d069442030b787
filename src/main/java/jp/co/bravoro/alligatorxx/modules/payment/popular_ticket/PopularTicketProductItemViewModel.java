/*
 * Holds the product for one list row. On purchase it sends a local broadcast carrying that product
 * under the "product" extra, and PopularTicketViewModel's receiver turns this action into a
 * PURCHASE click event.
 */
package jp.co.bravoro.alligatorxx.modules.payment.popular_ticket;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.config.Const;

public class PopularTicketProductItemViewModel {

    private PopularTicketProduct popularTicketProduct;

    public void init(PopularTicketProduct popularTicketProduct) {
        this.popularTicketProduct = popularTicketProduct;
    }

    public PopularTicketProduct getPopularTicketProduct() {
        return popularTicketProduct;
    }

    public void purchase() {
        Intent intent = new Intent();
        intent.setAction(Const.ACTION_POPULAR_TICKET_PURCHASE);
        intent.putExtra("product", popularTicketProduct);
        // sendBroadcastSync delivers the intent to registered receivers before it returns.
        LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext()).sendBroadcastSync(intent);
    }
}
