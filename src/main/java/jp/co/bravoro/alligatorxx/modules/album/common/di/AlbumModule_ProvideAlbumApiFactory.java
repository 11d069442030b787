package jp.co.bravoro.alligatorxx.modules.album.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumApi;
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
public final class AlbumModule_ProvideAlbumApiFactory implements Factory<AlbumApi> {
  private final AlbumModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AlbumModule_ProvideAlbumApiFactory(AlbumModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlbumApi get() {
    return provideAlbumApi(module, retrofitProvider.get());
  }

  public static AlbumModule_ProvideAlbumApiFactory create(AlbumModule module, Provider<Retrofit> retrofitProvider) {
    return new AlbumModule_ProvideAlbumApiFactory(module, retrofitProvider);
  }

  public static AlbumApi provideAlbumApi(AlbumModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumApi(retrofit));
  }
}
