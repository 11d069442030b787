package jp.co.bravoro.alligatorxx.analytics;

import android.content.Context;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
public final class AnalyticsModule_ProvidePinpointManagerFactory implements Factory<PinpointManager> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvidePinpointManagerFactory(AnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PinpointManager get() {
    return providePinpointManager(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvidePinpointManagerFactory create(AnalyticsModule module, Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvidePinpointManagerFactory(module, contextProvider);
  }

  public static PinpointManager providePinpointManager(AnalyticsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePinpointManager(context));
  }
}
