/*
 * Builds MatchViewModel instances from four providers: a SavedStateHandle, a MatchApiService, a
 * NotificationCountRepository and a MessageCountRepository. The graph calls create once to wrap
 * the providers. Each later get call then pulls one value from every provider and passes them to
 * newInstance, which runs the MatchViewModel constructor. newInstance is static, so code that
 * already holds the four dependencies can build a view model without a factory instance.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.match.api.MatchApiService;
import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository;
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository;

public final class MatchViewModel_Factory implements Factory<MatchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MatchApiService> matchApiServiceProvider;

  private final Provider<NotificationCountRepository> notificationCountRepositoryProvider;

  private final Provider<MessageCountRepository> messageCountRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get runs.
   */
  public MatchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MatchApiService> matchApiServiceProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.matchApiServiceProvider = matchApiServiceProvider;
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
    this.messageCountRepositoryProvider = messageCountRepositoryProvider;
  }

  @Override
  public MatchViewModel get() {
    // The providers are read left to right in constructor-parameter order. Every call asks each
    // provider again and builds a new view model, so whether two view models share a service or
    // repository depends only on how each provider is scoped.
    return newInstance(savedStateHandleProvider.get(), matchApiServiceProvider.get(), notificationCountRepositoryProvider.get(), messageCountRepositoryProvider.get());
  }

  public static MatchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MatchApiService> matchApiServiceProvider,
      Provider<NotificationCountRepository> notificationCountRepositoryProvider,
      Provider<MessageCountRepository> messageCountRepositoryProvider) {
    return new MatchViewModel_Factory(savedStateHandleProvider, matchApiServiceProvider, notificationCountRepositoryProvider, messageCountRepositoryProvider);
  }

  public static MatchViewModel newInstance(SavedStateHandle savedStateHandle,
      MatchApiService matchApiService, NotificationCountRepository notificationCountRepository,
      MessageCountRepository messageCountRepository) {
    return new MatchViewModel(savedStateHandle, matchApiService, notificationCountRepository, messageCountRepository);
  }
}
