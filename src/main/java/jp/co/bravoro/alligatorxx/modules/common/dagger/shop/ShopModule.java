/*
 * Supplies the shop feature's models, list adapters, repository and HTTP stack to a Dagger
 * component, and every binding here is @Singleton. The network bindings form a chain under the
 * "Shop" qualifier: provideOkHttpClient and provideGson feed provideRetrofit, Retrofit creates the
 * IShopApi implementation, and provideShopApiService wraps that together with AppStatus. The
 * models and the repository are fetched through their classes' getInstance methods. The adapters
 * and the coupon edit and create models are built with new. ShopListCategoryContainerAdapter is
 * the one adapter that takes another binding, the ShopListModel.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.shops.api.IShopApi;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.config.ConfigResponseResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.delete.DeleteShopResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.delete.DeleteShopResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.delete_image.DeleteImageResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.delete_image.DeleteShopImageResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.draft.DraftShopResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.draft.DraftShopResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.find.FindShopResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.find.FindShopResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.get.GetShopsResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.get.GetShopsResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.getCategory.GetShopCategoriesResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.getCategory.GetShopCategoriesResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.management_get.GetManagementShopsResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.management_get.GetManagementShopsResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.renewal.RenewalShopResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.renewal.RenewalShopResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.report.GetReportTypeResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.report.GetReportTypeResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.report.SendReportResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.report.SendReportResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.thumbnail.SelectThumbnailResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.thumbnail.SelectThumbnailResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.update.UpdateShopResponse;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.update.UpdateShopResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.upload_image.UploadImageResponseDeserializer;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.upload_image.UploadShopImageResponse;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogModel;
import jp.co.bravoro.alligatorxx.modules.shops.list.PickupShopListAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListCategoryContainerAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListModel;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListNoticeAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingModel;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListModel;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopModel;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;
import jp.co.bravoro.alligatorxx.modules.shops.shop.report.ShopReportDialogModel;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ShopModule {

    /////////////////////////////////
    // Model
    /////////////////////////////////

    @Singleton
    @Provides
    ShopModel provideShopModel() {
        // The object comes from ShopModel.getInstance, not a constructor, so that class decides
        // how many ShopModel objects exist; @Singleton here only caches the first one the
        // component receives.
        return ShopModel.getInstance();
    }

    @Singleton
    @Provides
    ShopListModel provideShopListModel() {
        // This same ShopListModel object is what Dagger passes into
        // provideShopListCategoryContainerAdapter below.
        return ShopListModel.getInstance();
    }

    @Singleton
    @Provides
    ShopSettingListAdapter provideShopSettingListAdapter() {
        // Adapters are created with new, so without @Singleton each injection would get a fresh
        // adapter; with it, every screen injected from the component shares this one adapter
        // object.
        return new ShopSettingListAdapter();
    }

    @Singleton
    @Provides
    ShopListNoticeAdapter provideShopListNoticeAdapter(){
        return new ShopListNoticeAdapter();
    }

    @Singleton
    @Provides
    ShopListCategoryContainerAdapter provideShopListCategoryContainerAdapter(ShopListModel shopListModel){
        // Dagger fills shopListModel from provideShopListModel, so this adapter and any class
        // injecting ShopListModel work on one model object.
        return new ShopListCategoryContainerAdapter(shopListModel);
    }

    @Singleton
    @Provides
    PickupShopListAdapter providePickupShopsAdapter(){
        return new PickupShopListAdapter();
    }

    @Singleton
    @Provides
    ShopListAdapter provideShopListAdapter(){
        return new ShopListAdapter();
    }

    @Singleton
    @Provides
    ShopSettingListModel provideShopSettingListModel() {
        return ShopSettingListModel.getInstance();
    }

    @Singleton
    @Provides
    ShopSettingModel provideShopSettingModel() {
        return ShopSettingModel.getInstance();
    }

    @Singleton
    @Provides
    ShopReportDialogModel provideShopReportDialogModel() {
        return ShopReportDialogModel.getInstance();
    }

    /////////////////////////////////
    // API
    /////////////////////////////////

    @Singleton
    @Provides
    ShopApiService provideShopApiService(IShopApi shopApi, AppStatus appStatus) {
        // Dagger resolves shopApi from provideIShopApi. AppStatus has no provider in this module,
        // so the component must get it through another binding, or the graph does not compile.
        return new ShopApiService(shopApi, appStatus);
    }

    @Singleton
    @Provides
    IShopApi provideIShopApi(@Named("Shop") Retrofit retrofit) {
        // retrofit.create returns a proxy implementing IShopApi whose calls run through the
        // Retrofit built below. @Named("Shop") selects that Retrofit over any other Retrofit
        // binding.
        return retrofit.create(IShopApi.class);
    }

    @Singleton
    @Provides
    @Named("Shop")
    Retrofit provideRetrofit(@Named("Shop") Gson gson, @Named("Shop") OkHttpClient okHttpClient) {
        // Relative paths in IShopApi resolve against the companion's BASE_URL, and baseUrl throws
        // IllegalArgumentException if that string is not a valid http or https URL. The Shop Gson
        // goes into the converter, so the deserializers registered in provideGson parse the
        // response bodies.
        return new Retrofit.Builder()
                .baseUrl(IShopApi.Companion.getBASE_URL())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    @Singleton
    @Provides
    @Named("Shop")
    OkHttpClient provideOkHttpClient() {
        // The read and connect timeouts are each 15000 ms, that is 15 seconds; the other timeouts
        // keep OkHttp's defaults.
        return new OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl.Builder builder = request.url().newBuilder();
                    // newBuilder starts from the full existing URL, so this parameter is appended
                    // after any query the call already has. addQueryParameter adds rather than
                    // replaces, so a call that already sends version would send it twice.
                    builder.addQueryParameter("version", String.valueOf(Utils.getAppVersion()));
                    // auth_key is attached only when User holds one. Otherwise the request goes
                    // out with version alone, and nothing here fails on the missing key.
                    if (User.has("auth_key"))
                        builder.addQueryParameter("auth_key", User.getString("auth_key"));
                    HttpUrl url = builder.build();

                    // request.newBuilder keeps the method, body and existing headers and swaps in
                    // only the rewritten URL. addHeader adds User-Agent next to any value already
                    // present instead of replacing it.
                    return chain.proceed(request.newBuilder()
                            .url(url)
                            .addHeader("User-Agent", Utils.createUserAgent())
                            .build());
                })
                .build();
    }

    @Singleton
    @Provides
    @Named("Shop")
    Gson provideGson() {
        // excludeFieldsWithoutExposeAnnotation limits reflective mapping to @Expose fields for
        // types with no adapter of their own. registerTypeAdapter binds each deserializer to
        // exactly the named class, not to its subclasses, so each listed response type, and
        // Config, is parsed only by its registered deserializer.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(GetShopsResponse.class, new GetShopsResponseDeserializer())
                .registerTypeAdapter(Config.class, new ConfigResponseResponseDeserializer())
                .registerTypeAdapter(GetManagementShopsResponse.class, new GetManagementShopsResponseDeserializer())
                .registerTypeAdapter(FindShopResponse.class, new FindShopResponseDeserializer())
                .registerTypeAdapter(DeleteShopResponse.class, new DeleteShopResponseDeserializer())
                .registerTypeAdapter(UpdateShopResponse.class, new UpdateShopResponseDeserializer())
                .registerTypeAdapter(UploadShopImageResponse.class, new UploadImageResponseDeserializer())
                .registerTypeAdapter(DeleteShopImageResponse.class, new DeleteImageResponseDeserializer())
                .registerTypeAdapter(SelectThumbnailResponse.class, new SelectThumbnailResponseDeserializer())
                .registerTypeAdapter(GetReportTypeResponse.class, new GetReportTypeResponseDeserializer())
                .registerTypeAdapter(SendReportResponse.class, new SendReportResponseDeserializer())
                .registerTypeAdapter(GetShopCategoriesResponse.class, new GetShopCategoriesResponseDeserializer())
                .registerTypeAdapter(RenewalShopResponse.class, new RenewalShopResponseDeserializer())
                .registerTypeAdapter(DraftShopResponse.class, new DraftShopResponseDeserializer())
                .create();
    }

    /////////////////////////////////
    // Repository
    /////////////////////////////////

    @Singleton
    @Provides
    ShopRepository provideShopSettingRepository() {
        // Dagger matches bindings by return type and qualifier, not by method name, so this method
        // supplies ShopRepository. The instance comes from ShopRepository.getInstance.
        return ShopRepository.getInstance();
    }

    /////////////////////////////////
    // Models
    /////////////////////////////////

    @Singleton
    @Provides
    ShopCouponListModel provideShopCouponListModel()  {return ShopCouponListModel.Companion.getInstance(); }

    @Singleton
    @Provides
    ShopCouponListAdapter provideShopCouponListAdapter() {return new ShopCouponListAdapter(); }

    /**
     * Taken from the companion's getInstance, so the dialog model is whatever object that method
     * returns.
     */
    @Singleton
    @Provides
    ShopCouponUseDialogModel provideUseShopCouponDialogModel()  {return ShopCouponUseDialogModel.Companion.getInstance(); }

    @Singleton
    @Provides
    ManageShopCouponListModel provideManageShopCouponListModel()  {return ManageShopCouponListModel.Companion.getInstance(); }

    @Singleton
    @Provides
    ManageShopCouponListAdapter provideManageShopCouponListAdapter()  {return new ManageShopCouponListAdapter(); }

    @Singleton
    @Provides
    EditShopCouponModel provideEditShopCouponModel()  {return new EditShopCouponModel(); }

    /**
     * Same as the edit model: one CreateShopCouponModel per component, shared by every injection
     * site.
     */
    @Singleton
    @Provides
    CreateShopCouponModel provideCreateShopCouponModel()  {return new CreateShopCouponModel(); }
}
