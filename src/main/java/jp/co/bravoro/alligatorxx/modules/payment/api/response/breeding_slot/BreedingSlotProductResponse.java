/*
 * Reply model for breeding slot products: a list of BreedingSlotData entries plus the
 * max_breeding_slot count, on top of BaseResponse.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.breeding_slot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse;

public class BreedingSlotProductResponse extends BaseResponse {

    /**
     * The Java name differs from the JSON key data, and the accessors use a third name,
     * BreedingSlotProducts.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<BreedingSlotData> breedingSlotData;

    /**
     * Stays 0 when the reply omits max_breeding_slot.
     */
    @Expose
    @SerializedName("max_breeding_slot")
    private int maxBreedingSlot;

    public ArrayList<BreedingSlotData> getBreedingSlotProducts() {
        return breedingSlotData;
    }

    public int getMaxBreedingSlot() {
        return maxBreedingSlot;
    }

    public void setBreedingSlotProducts(ArrayList<BreedingSlotData> breedingSlotData) {
        this.breedingSlotData = breedingSlotData;
    }

    public void setMaxBreedingSlot(int maxBreedingSlot) {
        this.maxBreedingSlot = maxBreedingSlot;
    }
}
