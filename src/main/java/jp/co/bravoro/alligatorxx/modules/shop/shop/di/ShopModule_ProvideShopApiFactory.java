package jp.co.bravoro.alligatorxx.modules.shop.shop.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import jp.co.bravoro.alligatorxx.modules.shop.shop.api.ShopApi;
import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopModule_ProvideShopApiFactory implements Factory<ShopApi> {
  private final ShopModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShopModule_ProvideShopApiFactory(ShopModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopApi get() {
    return provideShopApi(module, retrofitProvider.get());
  }

  public static ShopModule_ProvideShopApiFactory create(ShopModule module, Provider<Retrofit> retrofitProvider) {
    return new ShopModule_ProvideShopApiFactory(module, retrofitProvider);
  }

  public static ShopApi provideShopApi(ShopModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopApi(retrofit));
  }
}
