/*
 * Element type of the popular ticket product list; it adds nothing to ConsumeptionProduct.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket;

import jp.co.bravoro.alligatorxx.modules.payment.api.response.one_time_purchase.ConsumeptionProduct;

public class PopularTicketData extends ConsumeptionProduct {

}
