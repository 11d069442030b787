package jp.co.bravoro.alligatorxx.modules.event.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.api.EventAppealFollowApi;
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
public final class EventModule_ProvideEventAppealFollowApiFactory implements Factory<EventAppealFollowApi> {
  private final EventModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EventModule_ProvideEventAppealFollowApiFactory(EventModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventAppealFollowApi get() {
    return provideEventAppealFollowApi(module, retrofitProvider.get());
  }

  public static EventModule_ProvideEventAppealFollowApiFactory create(EventModule module, Provider<Retrofit> retrofitProvider) {
    return new EventModule_ProvideEventAppealFollowApiFactory(module, retrofitProvider);
  }

  public static EventAppealFollowApi provideEventAppealFollowApi(EventModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventAppealFollowApi(retrofit));
  }
}
