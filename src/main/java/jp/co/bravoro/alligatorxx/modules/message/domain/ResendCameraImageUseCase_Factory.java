package jp.co.bravoro.alligatorxx.modules.message.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.file.ImageManager;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.message.data.MessageRepository;
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistoryRepository;

public final class ResendCameraImageUseCase_Factory implements Factory<ResendCameraImageUseCase> {
  private final Provider<MessageApiService> messageApiServiceProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider;

  private final Provider<ImageManager> imageManagerProvider;

  public ResendCameraImageUseCase_Factory(Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider,
      Provider<ImageManager> imageManagerProvider) {
    this.messageApiServiceProvider = messageApiServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.sendImageHistoryRepositoryProvider = sendImageHistoryRepositoryProvider;
    this.imageManagerProvider = imageManagerProvider;
  }

  @Override
  public ResendCameraImageUseCase get() {
    return newInstance(messageApiServiceProvider.get(), messageRepositoryProvider.get(), sendImageHistoryRepositoryProvider.get(), imageManagerProvider.get());
  }

  public static ResendCameraImageUseCase_Factory create(Provider<MessageApiService> messageApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider,
      Provider<ImageManager> imageManagerProvider) {
    return new ResendCameraImageUseCase_Factory(messageApiServiceProvider, messageRepositoryProvider, sendImageHistoryRepositoryProvider, imageManagerProvider);
  }

  public static ResendCameraImageUseCase newInstance(MessageApiService messageApiService, MessageRepository messageRepository, SendImageHistoryRepository sendImageHistoryRepository, ImageManager imageManager) {
    return new ResendCameraImageUseCase(messageApiService, messageRepository, sendImageHistoryRepository, imageManager);
  }
}
