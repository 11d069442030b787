/*
 * Declares the Retrofit endpoints for the popular-user lists. Both POST a form-encoded
 * current_date field and differ only in their path and in whether they return international or
 * domestic results.
 */
package jp.co.bravoro.alligatorxx.modules.popular.api;

import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.domestic.DomesticPopularResponse;
import jp.co.bravoro.alligatorxx.modules.popular.api.responce.international.InternationalPopularResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IPopularUserApi {

    String BASE_URL = Config.APPLICATION_URL + "popular/";

    @FormUrlEncoded
    @POST("get")
    Call<InternationalPopularResponse> getInternationalPopularUsers(@Field(value = "current_date") Long timestamp);

    @FormUrlEncoded
    @POST("country/get")
    Call<DomesticPopularResponse> getDomesticPopularUsers(@Field(value = "current_date") Long timestamp);

}
