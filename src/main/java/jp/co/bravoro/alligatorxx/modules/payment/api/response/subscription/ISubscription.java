/*
 * Marker type that groups subscription products under IProduct; it adds no methods.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription;

import jp.co.bravoro.alligatorxx.modules.payment.api.response.IProduct;

public interface ISubscription extends IProduct {
}
