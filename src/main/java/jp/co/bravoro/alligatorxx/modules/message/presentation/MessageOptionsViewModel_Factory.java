/*
 * Builds MessageOptionsViewModel instances for Dagger. The constructor stores three providers,
 * get() takes one value from each and passes them to newInstance, and newInstance calls the view
 * model constructor. create() builds a factory from the same providers.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.file.ImageManager;
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryRepository;

/**
 * The factory caches nothing, so every get() returns a new view model.
 */
public final class MessageOptionsViewModel_Factory implements Factory<MessageOptionsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider;

  private final Provider<ImageManager> imageManagerProvider;

  public MessageOptionsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider,
      Provider<ImageManager> imageManagerProvider) {
    this.contextProvider = contextProvider;
    this.sendImageHistoryRepositoryProvider = sendImageHistoryRepositoryProvider;
    this.imageManagerProvider = imageManagerProvider;
  }

  @Override
  public MessageOptionsViewModel get() {
    // Each call asks all three providers again, so whether view models share a context, repository
    // or image manager depends on those providers' scopes, not on this factory.
    return newInstance(contextProvider.get(), sendImageHistoryRepositoryProvider.get(), imageManagerProvider.get());
  }

  public static MessageOptionsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider,
      Provider<ImageManager> imageManagerProvider) {
    return new MessageOptionsViewModel_Factory(contextProvider, sendImageHistoryRepositoryProvider, imageManagerProvider);
  }

  /**
   * Takes already resolved dependencies; get() goes through here, so both paths construct the view
   * model the same way.
   */
  public static MessageOptionsViewModel newInstance(Context context,
      SendImageHistoryRepository sendImageHistoryRepository, ImageManager imageManager) {
    return new MessageOptionsViewModel(context, sendImageHistoryRepository, imageManager);
  }
}
