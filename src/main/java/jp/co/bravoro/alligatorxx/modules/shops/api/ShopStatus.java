/*
 * Enum pairing FAILURE with code -1 and SUCCESS with code 1; get scans every constant and returns
 * null for any other code.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api;

public enum ShopStatus {
    FAILURE(-1),
    SUCCESS(1);

    private final int value;

    private ShopStatus(int value) {
        this.value = value;
    }

    public static ShopStatus get(int id) {
        for (ShopStatus status : values()) {
            if (status.value == id) {
                return status;
            }
        }
        return null;
    }
}
