package jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.product;

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse;

/**
 * The product list: consumption and subscription products, or a url. Built by
 * ProductResponseDeserializer.
 */
public class ProductResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
