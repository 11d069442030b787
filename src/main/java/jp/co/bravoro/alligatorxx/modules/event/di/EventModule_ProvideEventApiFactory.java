package jp.co.bravoro.alligatorxx.modules.event.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import jp.co.bravoro.alligatorxx.modules.event.api.EventApi;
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
public final class EventModule_ProvideEventApiFactory implements Factory<EventApi> {
  private final EventModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EventModule_ProvideEventApiFactory(EventModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventApi get() {
    return provideEventApi(module, retrofitProvider.get());
  }

  public static EventModule_ProvideEventApiFactory create(EventModule module, Provider<Retrofit> retrofitProvider) {
    return new EventModule_ProvideEventApiFactory(module, retrofitProvider);
  }

  public static EventApi provideEventApi(EventModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventApi(retrofit));
  }
}
