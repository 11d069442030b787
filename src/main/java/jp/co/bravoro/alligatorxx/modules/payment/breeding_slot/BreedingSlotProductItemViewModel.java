/*
 * Holds the product bound to one list row, and on purchase sends it as a Serializable extra in a
 * synchronous local broadcast with the breeding slot purchase action.
 */
package jp.co.bravoro.alligatorxx.modules.payment.breeding_slot;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.config.Const;

public class BreedingSlotProductItemViewModel {
    private BreedingSlotProduct breedingSlotProduct;

    public BreedingSlotProduct getBreedingSlotProduct() {
        return breedingSlotProduct;
    }

    public void init(BreedingSlotProduct product) {
        this.breedingSlotProduct = product;
    }

    public void setBreedingSlotProduct(BreedingSlotProduct breedingSlotProduct) {
        this.breedingSlotProduct = breedingSlotProduct;
    }

    public void purchase() {
        Intent intent = new Intent();
        intent.setAction(Const.ACTION_BREEDING_SLOT_PURCHASE);
        intent.putExtra("product", breedingSlotProduct);
        // sendBroadcastSync delivers the intent to the matching local receivers before returning,
        // using the application context.
        LocalBroadcastManager.getInstance(App.Companion.getInstance().getApplicationContext()).sendBroadcastSync(intent);
    }
}
