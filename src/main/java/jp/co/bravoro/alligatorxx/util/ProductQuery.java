package jp.co.bravoro.alligatorxx.util;

/**
 * A product an older billing screen offers, by its Google Play product id (SKU).
 */
public class ProductQuery {
    private final String sku;

    public ProductQuery(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
