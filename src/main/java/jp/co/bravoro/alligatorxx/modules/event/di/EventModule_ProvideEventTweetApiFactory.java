package jp.co.bravoro.alligatorxx.modules.event.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.api.EventTweetApi;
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
public final class EventModule_ProvideEventTweetApiFactory implements Factory<EventTweetApi> {
  private final EventModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EventModule_ProvideEventTweetApiFactory(EventModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventTweetApi get() {
    return provideEventTweetApi(module, retrofitProvider.get());
  }

  public static EventModule_ProvideEventTweetApiFactory create(EventModule module, Provider<Retrofit> retrofitProvider) {
    return new EventModule_ProvideEventTweetApiFactory(module, retrofitProvider);
  }

  public static EventTweetApi provideEventTweetApi(EventModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventTweetApi(retrofit));
  }
}
