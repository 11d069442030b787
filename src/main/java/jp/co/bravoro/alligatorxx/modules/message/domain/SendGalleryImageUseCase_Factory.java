/*
 * Builds SendGalleryImageUseCase objects for Dagger from five providers: a message API service, a
 * message repository, a send-image history repository, an image manager and a user preferences
 * repository. The constructor and the static create() only keep the providers. No dependency is
 * resolved until get(), which asks each provider in field order and passes the five values to
 * newInstance. newInstance calls the use case's constructor with the same order. It also lets
 * callers that already hold the five objects build a use case without providers.
 */
package jp.co.bravoro.alligatorxx.modules.message.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.file.ImageManager;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository;
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryRepository;

public final class SendGalleryImageUseCase_Factory implements Factory<SendGalleryImageUseCase> {
  private final Provider<MessageApiService> messageApiServiceProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public SendGalleryImageUseCase_Factory(Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.messageApiServiceProvider = messageApiServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.sendImageHistoryRepositoryProvider = sendImageHistoryRepositoryProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public SendGalleryImageUseCase get() {
    // Each call returns a new SendGalleryImageUseCase. The providers are read left to right, so an
    // exception from one provider means the providers after it are never asked.
    return newInstance(messageApiServiceProvider.get(), messageRepositoryProvider.get(), sendImageHistoryRepositoryProvider.get(), imageManagerProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static SendGalleryImageUseCase_Factory create(Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider,
      Provider<ImageManager> imageManagerProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new SendGalleryImageUseCase_Factory(messageApiServiceProvider, messageRepositoryProvider, sendImageHistoryRepositoryProvider, imageManagerProvider, userPreferencesRepositoryProvider);
  }

  public static SendGalleryImageUseCase newInstance(MessageApiService messageApiService, MessageRepository messageRepository, SendImageHistoryRepository sendImageHistoryRepository, ImageManager imageManager, UserPreferencesRepository userPreferencesRepository) {
    // The arguments go to the constructor positionally. Their types all differ, so a mix-up in
    // order would be caught at compile time.
    return new SendGalleryImageUseCase(messageApiService, messageRepository, sendImageHistoryRepository, imageManager, userPreferencesRepository);
  }
}
