/*
 * Retrofit interface for the payment backend, covering four product-list endpoints, purchase
 * acceptance and two popular-user operations. Every method is a POST to a path relative to the
 * base URL and returns a Call that runs only when the caller executes or enqueues it. Methods with
 * parameters are form-encoded and send each argument as a named field.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api;

import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.billingsOk.BillingsOkResponse;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.breeding_slot.BreedingSlotProductResponse;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.PopularTicketProductResponse;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.join_popular_user.JoinPopularUserResponse;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.use.UsePopularTicketResponse;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.premium.PremiumProductResponse;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow.ShadowProductResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IPaymentApi {
    /**
     * Built from Config.APPLICATION_URL. The endpoint paths carry no leading slash, so Retrofit
     * resolves them relative to the configured base.
     */
    String BASE_URL = "" + Config.APPLICATION_URL;

    // プレミアム会員
    @POST("premium/getproducts")
    Call<PremiumProductResponse> getPremiumProducts();

    // シャドウモード
    @POST("shadow/getproducts")
    Call<ShadowProductResponse> getShadowProducts();

    // 人気ユーザーチケット
    @POST("popular/getproducts")
    Call<PopularTicketProductResponse> getPopularTicketProducts();

    // 種付けスロット
    @POST("breeding/getproducts")
    Call<BreedingSlotProductResponse> getBreedingSlotProducts();

    // ------- 購入処理 -------

    /**
     * 購入実行を通知します。
     *
     * @param purchases  購入情報
     * @param signatures 署名情報
     */
    @FormUrlEncoded
    @POST("billings/ok")
    Call<BillingsOkResponse> acceptPurchase(
        @Field("purchases") String purchases,
        @Field("signatures") String signatures
    );

    // ------- 人気ユーザーチケット関係 -------

    /**
     * 人気ユーザーに参加します。
     *
     * @param setting 人気ユーザーのパラメーター
     */
    @FormUrlEncoded
    @POST("setting/update")
    Call<JoinPopularUserResponse> joinPopularUser(
        @Field("setting") String setting
    );

    /**
     * Sends entry_date as a form field holding the long's decimal text.
     */
    @FormUrlEncoded
    @POST("popular/useticket")
    Call<UsePopularTicketResponse> usePopularTicket(
        @Field("entry_date") long entryDate
    );
}
