/*
 * Serializable holder for one product: the SKU given at construction plus public mutable title,
 * type, price, currency, description and SkuDetails fields.
 */
package jp.co.bravoro.alligatorxx.billing;

import com.android.billingclient.api.SkuDetails;

import java.io.Serializable;

public class Product implements Serializable {

	private static final long serialVersionUID = 1L;
	public String sku;
	public String title;
	public String type;
	public String price;
	public Long priceAmountMicros;
	public String priceCurrencyCode;
	public String description;

	public SkuDetails skuDetails;

	public Product(String sku) {
		this.sku = sku;
	}
}
