/*
 * Builds BootstrapViewModel instances for Dagger from five providers. The constructor, or the
 * static create(), stores the providers. Each get() call takes one value from every provider and
 * passes the five to newInstance(), which calls the view model constructor. Nothing is cached
 * here, so every get() yields a new view model. Whether the dependencies themselves are shared
 * depends on how each provider is bound.
 */
package jp.co.bravoro.alligatorxx.modules.auth.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.auth.domain.AttemptLoginUseCase;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.event.domain.FetchEventsUseCase;
import jp.co.bravoro.alligatorxx.modules.external_link.domain.FetchExternalLinksUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BootstrapViewModel_Factory implements Factory<BootstrapViewModel> {
  // Providers are held instead of values so that each dependency is resolved when get() runs, not
  // when the factory is built.
  private final Provider<AppStatus> appStatusModelProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<FetchEventsUseCase> fetchEventsUseCaseProvider;

  private final Provider<FetchExternalLinksUseCase> fetchExternalLinksUseCaseProvider;

  private final Provider<AttemptLoginUseCase> attemptLoginUseCaseProvider;

  public BootstrapViewModel_Factory(Provider<AppStatus> appStatusModelProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FetchEventsUseCase> fetchEventsUseCaseProvider,
      Provider<FetchExternalLinksUseCase> fetchExternalLinksUseCaseProvider,
      Provider<AttemptLoginUseCase> attemptLoginUseCaseProvider) {
    this.appStatusModelProvider = appStatusModelProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.fetchEventsUseCaseProvider = fetchEventsUseCaseProvider;
    this.fetchExternalLinksUseCaseProvider = fetchExternalLinksUseCaseProvider;
    this.attemptLoginUseCaseProvider = attemptLoginUseCaseProvider;
  }

  @Override
  public BootstrapViewModel get() {
    // Argument order must match the BootstrapViewModel constructor, and every provider is queried
    // again on each call.
    return newInstance(appStatusModelProvider.get(), userPreferencesRepositoryProvider.get(), fetchEventsUseCaseProvider.get(), fetchExternalLinksUseCaseProvider.get(), attemptLoginUseCaseProvider.get());
  }

  // Static counterpart of the constructor; each call returns a new factory around the given
  // providers.
  public static BootstrapViewModel_Factory create(
      Provider<AppStatus> appStatusModelProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FetchEventsUseCase> fetchEventsUseCaseProvider,
      Provider<FetchExternalLinksUseCase> fetchExternalLinksUseCaseProvider,
      Provider<AttemptLoginUseCase> attemptLoginUseCaseProvider) {
    return new BootstrapViewModel_Factory(appStatusModelProvider, userPreferencesRepositoryProvider, fetchEventsUseCaseProvider, fetchExternalLinksUseCaseProvider, attemptLoginUseCaseProvider);
  }

  // Takes ready values instead of providers, so code that already holds the five dependencies can
  // build the view model directly.
  public static BootstrapViewModel newInstance(AppStatus appStatusModel,
      UserPreferencesRepository userPreferencesRepository, FetchEventsUseCase fetchEventsUseCase,
      FetchExternalLinksUseCase fetchExternalLinksUseCase,
      AttemptLoginUseCase attemptLoginUseCase) {
    return new BootstrapViewModel(appStatusModel, userPreferencesRepository, fetchEventsUseCase, fetchExternalLinksUseCase, attemptLoginUseCase);
  }
}
