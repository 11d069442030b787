/*
 * Marker interface that groups one-time purchase products under IProduct and adds no methods.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.one_time_purchase;

import jp.co.bravoro.alligatorxx.modules.payment.api.response.IProduct;

public interface IConsumption extends IProduct {
}
