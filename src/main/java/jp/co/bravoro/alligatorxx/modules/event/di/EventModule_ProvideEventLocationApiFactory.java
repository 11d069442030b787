package jp.co.bravoro.alligatorxx.modules.event.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import jp.co.bravoro.alligatorxx.modules.event.features.location.api.EventLocationApi;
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
public final class EventModule_ProvideEventLocationApiFactory implements Factory<EventLocationApi> {
  private final EventModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EventModule_ProvideEventLocationApiFactory(EventModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventLocationApi get() {
    return provideEventLocationApi(module, retrofitProvider.get());
  }

  public static EventModule_ProvideEventLocationApiFactory create(EventModule module, Provider<Retrofit> retrofitProvider) {
    return new EventModule_ProvideEventLocationApiFactory(module, retrofitProvider);
  }

  public static EventLocationApi provideEventLocationApi(EventModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventLocationApi(retrofit));
  }
}
