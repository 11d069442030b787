package jp.co.bravoro.alligatorxx.modules.shop.shop.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import jp.co.bravoro.alligatorxx.modules.shop_map.api.MappedShopApi;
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
public final class MappedShopModule_ProvideMappedShopApiFactory implements Factory<MappedShopApi> {
  private final MappedShopModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MappedShopModule_ProvideMappedShopApiFactory(MappedShopModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MappedShopApi get() {
    return provideMappedShopApi(module, retrofitProvider.get());
  }

  public static MappedShopModule_ProvideMappedShopApiFactory create(MappedShopModule module, Provider<Retrofit> retrofitProvider) {
    return new MappedShopModule_ProvideMappedShopApiFactory(module, retrofitProvider);
  }

  public static MappedShopApi provideMappedShopApi(MappedShopModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMappedShopApi(retrofit));
  }
}
