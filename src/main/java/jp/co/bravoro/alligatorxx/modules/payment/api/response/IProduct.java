/*
 * Common contract for payment product models: each exposes its product identifier string.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response;

public interface IProduct {
    String getProductId();
}
