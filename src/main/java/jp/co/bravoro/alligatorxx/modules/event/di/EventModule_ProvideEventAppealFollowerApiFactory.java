package jp.co.bravoro.alligatorxx.modules.event.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.api.EventAppealFollowerApi;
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
public final class EventModule_ProvideEventAppealFollowerApiFactory implements Factory<EventAppealFollowerApi> {
  private final EventModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EventModule_ProvideEventAppealFollowerApiFactory(EventModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventAppealFollowerApi get() {
    return provideEventAppealFollowerApi(module, retrofitProvider.get());
  }

  public static EventModule_ProvideEventAppealFollowerApiFactory create(EventModule module, Provider<Retrofit> retrofitProvider) {
    return new EventModule_ProvideEventAppealFollowerApiFactory(module, retrofitProvider);
  }

  public static EventAppealFollowerApi provideEventAppealFollowerApi(EventModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventAppealFollowerApi(retrofit));
  }
}
