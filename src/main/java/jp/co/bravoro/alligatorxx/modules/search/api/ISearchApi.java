/*
 * Declares the two form-encoded POST endpoints, relative to BASE_URL, that SearchApiService calls.
 * One returns location-search users for a keyword and coordinates, paged by start and limit; the
 * other returns keyword suggestions for a keyword.
 */
package jp.co.bravoro.alligatorxx.modules.search.api;

import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.modules.search.api.response.search.SearchResponse;
import jp.co.bravoro.alligatorxx.modules.search.api.response.suggest.SuggestResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ISearchApi {

    public static final String BASE_URL = Config.APPLICATION_URL;

    @FormUrlEncoded
    @POST("location-search/get")
    Call<SearchResponse> getUsers(@Field("keyword") String keyword,
                                  @Field("latitude") Double latitude,
                                  @Field("longitude") Double longitude,
                                  @Field("start") int start,
                                  @Field("limit") int limit);

    @FormUrlEncoded
    @POST("location-search/suggest/get")
    Call<SuggestResponse> getSuggests(@Field("keyword") String keyword);


}
