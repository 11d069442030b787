package jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.billingsOk;

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse;

/**
 * Answer to billings/ok: the account's payment state, or a url when the server sends one instead.
 * Built by BillingsOkResponseDeserializer.
 */
public class BillingsOkResponse extends BaseResponse {
    private Payment payment;

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
