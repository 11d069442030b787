/*
 * Marker type for products bought once; it adds nothing to IProduct.
 */
package jp.co.bravoro.alligatorxx.modules.payment;

public interface IOneTimePurchaseProduct extends IProduct {
}
