/*
 * Retrofit interface with three form-encoded POST calls, all on paths relative to BASE_URL:
 * fetching a page of match history, sending a like for one user's public key, and sending a list
 * of nope evaluations.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.api;

import java.util.List;

import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.modules.match_history.api.response.like.LikeResponse;
import jp.co.bravoro.alligatorxx.modules.match_history.api.response.match_history.MatchHistory;
import jp.co.bravoro.alligatorxx.modules.match_history.api.response.nope.NopeResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IMatchHistoryApi {
    /**
     * The trailing slash matters: Retrofit resolves the relative paths "get", "like" and "nope"
     * against this, so they land under match/histories/.
     */
    String BASE_URL = Config.APPLICATION_URL + "match/histories/";

    @FormUrlEncoded
    @POST("get")
    Call<MatchHistory> getMatchHistory(@Field("page") int page, @Field("filters[]") List<String> filters, @Field("next_token") String next_token);

    @FormUrlEncoded
    @POST("like")
    Call<LikeResponse> changeLike(@Field("public_key") String public_key);

    @FormUrlEncoded
    @POST("nope")
    Call<NopeResponse> changeNope(@Field("evaluations[]") List<String> evaluations);
}
