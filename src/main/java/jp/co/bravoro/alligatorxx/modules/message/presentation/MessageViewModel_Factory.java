/*
 * Creates MessageViewModel instances for Dagger from twenty-five dependencies. The constructor
 * stores one Provider per dependency; get() asks every provider for a value and hands the values
 * to newInstance, which calls the MessageViewModel constructor. create() builds a factory from the
 * same providers. The dependency list keeps one order in the fields, the constructor, create(),
 * get() and newInstance. Every dependency has its own type, so a slip in that order fails to
 * compile instead of quietly swapping two dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository;
import jp.co.bravoro.alligatorxx.modules.call_user_permission.domain.AllowCallUserPermissionUseCase;
import jp.co.bravoro.alligatorxx.modules.call_user_permission.domain.DenyCallUserPermissionUseCase;
import jp.co.bravoro.alligatorxx.modules.call_user_permission.domain.GetCallUserPermissionUseCase;
import jp.co.bravoro.alligatorxx.modules.external_link.domain.GetExternalLinksUseCase;
import jp.co.bravoro.alligatorxx.modules.file.ImageManager;
import jp.co.bravoro.alligatorxx.modules.message.domain.DeleteMessageUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.DeleteTalkUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.GetMessageUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.ReadTalkUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.ResendCameraImageUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.ResendGalleryImageUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.ResendHistoryImageUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.ResendLocationUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.ResendMessageUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.SendCameraImageUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.SendGalleryImageUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.SendHistoryImageUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.SendLocationUseCase;
import jp.co.bravoro.alligatorxx.modules.message.domain.SendMessageUseCase;
import jp.co.bravoro.alligatorxx.modules.message.edit.domain.GetEditingMessageUseCase;
import jp.co.bravoro.alligatorxx.modules.message.edit.domain.SaveEditingMessageUseCase;
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.data.PremiumRepository;

/**
 * The factory holds no view model and caches nothing, so every get() produces a new
 * MessageViewModel.
 */
public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  /**
   * All twenty-five provider fields are final and assigned once in the constructor, so a factory
   * resolves the same providers for its whole life. It keeps no SavedStateHandle of its own and
   * uses whatever this provider returns on each get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ImageManager> imageManagerProvider;

  private final Provider<MqttModel> mqttModelProvider;

  private final Provider<GetMessageUseCase> getMessageUseCaseProvider;

  /**
   * Send and resend use cases come in pairs for text messages, locations, camera images, gallery
   * images and history images, ten providers in all. Each pair stays adjacent, send first, in
   * every list in this file.
   */
  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<ResendMessageUseCase> resendMessageUseCaseProvider;

  private final Provider<SendLocationUseCase> sendLocationUseCaseProvider;

  private final Provider<ResendLocationUseCase> resendLocationUseCaseProvider;

  private final Provider<SendCameraImageUseCase> sendCameraImageUseCaseProvider;

  private final Provider<ResendCameraImageUseCase> resendCameraImageUseCaseProvider;

  private final Provider<SendGalleryImageUseCase> sendGalleryImageUseCaseProvider;

  private final Provider<ResendGalleryImageUseCase> resendGalleryImageUseCaseProvider;

  private final Provider<SendHistoryImageUseCase> sendHistoryImageUseCaseProvider;

  private final Provider<ResendHistoryImageUseCase> resendHistoryImageUseCaseProvider;

  /**
   * Talk deletion, talk reading and message deletion follow the image pairs. Moving any of them
   * means changing every other list here in step.
   */
  private final Provider<DeleteTalkUseCase> deleteTalkUseCaseProvider;

  private final Provider<ReadTalkUseCase> readTalkUseCaseProvider;

  private final Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

  /**
   * The get, allow and deny providers for the call-user permission stay together in this order in
   * the constructor, create(), get() and newInstance.
   */
  private final Provider<GetCallUserPermissionUseCase> getCallUserPermissionUseCaseProvider;

  private final Provider<AllowCallUserPermissionUseCase> allowCallUserPermissionUseCaseProvider;

  private final Provider<DenyCallUserPermissionUseCase> denyCallUserPermissionUseCaseProvider;

  private final Provider<GetEditingMessageUseCase> getEditingMessageUseCaseProvider;

  private final Provider<SaveEditingMessageUseCase> saveEditingMessageUseCaseProvider;

  private final Provider<GetExternalLinksUseCase> getExternalLinksUseCaseProvider;

  /**
   * The two repository providers close the list, so they are the last values get() requests.
   */
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  /**
   * The parameter order here must match create(), which forwards its arguments by position.
   */
  public MessageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ImageManager> imageManagerProvider, Provider<MqttModel> mqttModelProvider,
      Provider<GetMessageUseCase> getMessageUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<ResendMessageUseCase> resendMessageUseCaseProvider,
      Provider<SendLocationUseCase> sendLocationUseCaseProvider,
      Provider<ResendLocationUseCase> resendLocationUseCaseProvider,
      Provider<SendCameraImageUseCase> sendCameraImageUseCaseProvider,
      Provider<ResendCameraImageUseCase> resendCameraImageUseCaseProvider,
      Provider<SendGalleryImageUseCase> sendGalleryImageUseCaseProvider,
      Provider<ResendGalleryImageUseCase> resendGalleryImageUseCaseProvider,
      Provider<SendHistoryImageUseCase> sendHistoryImageUseCaseProvider,
      Provider<ResendHistoryImageUseCase> resendHistoryImageUseCaseProvider,
      Provider<DeleteTalkUseCase> deleteTalkUseCaseProvider,
      Provider<ReadTalkUseCase> readTalkUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<GetCallUserPermissionUseCase> getCallUserPermissionUseCaseProvider,
      Provider<AllowCallUserPermissionUseCase> allowCallUserPermissionUseCaseProvider,
      Provider<DenyCallUserPermissionUseCase> denyCallUserPermissionUseCaseProvider,
      Provider<GetEditingMessageUseCase> getEditingMessageUseCaseProvider,
      Provider<SaveEditingMessageUseCase> saveEditingMessageUseCaseProvider,
      Provider<GetExternalLinksUseCase> getExternalLinksUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    // Providers are stored as given, without null checks. A null one is only noticed when get()
    // calls it and throws a NullPointerException, so building the factory never fails on such
    // input.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.mqttModelProvider = mqttModelProvider;
    this.getMessageUseCaseProvider = getMessageUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.resendMessageUseCaseProvider = resendMessageUseCaseProvider;
    this.sendLocationUseCaseProvider = sendLocationUseCaseProvider;
    this.resendLocationUseCaseProvider = resendLocationUseCaseProvider;
    this.sendCameraImageUseCaseProvider = sendCameraImageUseCaseProvider;
    this.resendCameraImageUseCaseProvider = resendCameraImageUseCaseProvider;
    this.sendGalleryImageUseCaseProvider = sendGalleryImageUseCaseProvider;
    this.resendGalleryImageUseCaseProvider = resendGalleryImageUseCaseProvider;
    this.sendHistoryImageUseCaseProvider = sendHistoryImageUseCaseProvider;
    this.resendHistoryImageUseCaseProvider = resendHistoryImageUseCaseProvider;
    this.deleteTalkUseCaseProvider = deleteTalkUseCaseProvider;
    this.readTalkUseCaseProvider = readTalkUseCaseProvider;
    this.deleteMessageUseCaseProvider = deleteMessageUseCaseProvider;
    this.getCallUserPermissionUseCaseProvider = getCallUserPermissionUseCaseProvider;
    this.allowCallUserPermissionUseCaseProvider = allowCallUserPermissionUseCaseProvider;
    this.denyCallUserPermissionUseCaseProvider = denyCallUserPermissionUseCaseProvider;
    this.getEditingMessageUseCaseProvider = getEditingMessageUseCaseProvider;
    this.saveEditingMessageUseCaseProvider = saveEditingMessageUseCaseProvider;
    this.getExternalLinksUseCaseProvider = getExternalLinksUseCaseProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
  }

  /**
   * Dagger's Factory interface is itself a Provider, so this factory can stand wherever a Provider
   * of MessageViewModel is expected.
   */
  @Override
  public MessageViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in list order. If
    // one throws, for example mqttModelProvider, the saved-state handle and image manager have
    // already been obtained, no provider after it is called, and no view model is returned. Each
    // call asks every provider again, so whether two view models share a dependency depends on
    // that provider's scope.
    return newInstance(savedStateHandleProvider.get(), imageManagerProvider.get(), mqttModelProvider.get(), getMessageUseCaseProvider.get(), sendMessageUseCaseProvider.get(), resendMessageUseCaseProvider.get(), sendLocationUseCaseProvider.get(), resendLocationUseCaseProvider.get(), sendCameraImageUseCaseProvider.get(), resendCameraImageUseCaseProvider.get(), sendGalleryImageUseCaseProvider.get(), resendGalleryImageUseCaseProvider.get(), sendHistoryImageUseCaseProvider.get(), resendHistoryImageUseCaseProvider.get(), deleteTalkUseCaseProvider.get(), readTalkUseCaseProvider.get(), deleteMessageUseCaseProvider.get(), getCallUserPermissionUseCaseProvider.get(), allowCallUserPermissionUseCaseProvider.get(), denyCallUserPermissionUseCaseProvider.get(), getEditingMessageUseCaseProvider.get(), saveEditingMessageUseCaseProvider.get(), getExternalLinksUseCaseProvider.get(), userPreferencesRepositoryProvider.get(), premiumRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same twenty-five providers in the same
   * order. Each call allocates a new factory, unlike the key-set factory's shared instance.
   */
  public static MessageViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ImageManager> imageManagerProvider, Provider<MqttModel> mqttModelProvider,
      Provider<GetMessageUseCase> getMessageUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<ResendMessageUseCase> resendMessageUseCaseProvider,
      Provider<SendLocationUseCase> sendLocationUseCaseProvider,
      Provider<ResendLocationUseCase> resendLocationUseCaseProvider,
      Provider<SendCameraImageUseCase> sendCameraImageUseCaseProvider,
      Provider<ResendCameraImageUseCase> resendCameraImageUseCaseProvider,
      Provider<SendGalleryImageUseCase> sendGalleryImageUseCaseProvider,
      Provider<ResendGalleryImageUseCase> resendGalleryImageUseCaseProvider,
      Provider<SendHistoryImageUseCase> sendHistoryImageUseCaseProvider,
      Provider<ResendHistoryImageUseCase> resendHistoryImageUseCaseProvider,
      Provider<DeleteTalkUseCase> deleteTalkUseCaseProvider,
      Provider<ReadTalkUseCase> readTalkUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<GetCallUserPermissionUseCase> getCallUserPermissionUseCaseProvider,
      Provider<AllowCallUserPermissionUseCase> allowCallUserPermissionUseCaseProvider,
      Provider<DenyCallUserPermissionUseCase> denyCallUserPermissionUseCaseProvider,
      Provider<GetEditingMessageUseCase> getEditingMessageUseCaseProvider,
      Provider<SaveEditingMessageUseCase> saveEditingMessageUseCaseProvider,
      Provider<GetExternalLinksUseCase> getExternalLinksUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<PremiumRepository> premiumRepositoryProvider) {
    // Forwards every provider by position, so its parameter list and the constructor's must stay
    // aligned.
    return new MessageViewModel_Factory(savedStateHandleProvider, imageManagerProvider, mqttModelProvider, getMessageUseCaseProvider, sendMessageUseCaseProvider, resendMessageUseCaseProvider, sendLocationUseCaseProvider, resendLocationUseCaseProvider, sendCameraImageUseCaseProvider, resendCameraImageUseCaseProvider, sendGalleryImageUseCaseProvider, resendGalleryImageUseCaseProvider, sendHistoryImageUseCaseProvider, resendHistoryImageUseCaseProvider, deleteTalkUseCaseProvider, readTalkUseCaseProvider, deleteMessageUseCaseProvider, getCallUserPermissionUseCaseProvider, allowCallUserPermissionUseCaseProvider, denyCallUserPermissionUseCaseProvider, getEditingMessageUseCaseProvider, saveEditingMessageUseCaseProvider, getExternalLinksUseCaseProvider, userPreferencesRepositoryProvider, premiumRepositoryProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, with no providers involved. get()
   * routes through here, so both paths construct it identically.
   */
  public static MessageViewModel newInstance(SavedStateHandle savedStateHandle,
      ImageManager imageManager, MqttModel mqttModel, GetMessageUseCase getMessageUseCase,
      SendMessageUseCase sendMessageUseCase, ResendMessageUseCase resendMessageUseCase,
      SendLocationUseCase sendLocationUseCase, ResendLocationUseCase resendLocationUseCase,
      SendCameraImageUseCase sendCameraImageUseCase,
      ResendCameraImageUseCase resendCameraImageUseCase,
      SendGalleryImageUseCase sendGalleryImageUseCase,
      ResendGalleryImageUseCase resendGalleryImageUseCase,
      SendHistoryImageUseCase sendHistoryImageUseCase,
      ResendHistoryImageUseCase resendHistoryImageUseCase, DeleteTalkUseCase deleteTalkUseCase,
      ReadTalkUseCase readTalkUseCase, DeleteMessageUseCase deleteMessageUseCase,
      GetCallUserPermissionUseCase getCallUserPermissionUseCase,
      AllowCallUserPermissionUseCase allowCallUserPermissionUseCase,
      DenyCallUserPermissionUseCase denyCallUserPermissionUseCase,
      GetEditingMessageUseCase getEditingMessageUseCase,
      SaveEditingMessageUseCase saveEditingMessageUseCase,
      GetExternalLinksUseCase getExternalLinksUseCase,
      UserPreferencesRepository userPreferencesRepository, PremiumRepository premiumRepository) {
    // Parameters pass through unchanged and in the same order; nothing is checked for null before
    // the MessageViewModel constructor receives them.
    return new MessageViewModel(savedStateHandle, imageManager, mqttModel, getMessageUseCase, sendMessageUseCase, resendMessageUseCase, sendLocationUseCase, resendLocationUseCase, sendCameraImageUseCase, resendCameraImageUseCase, sendGalleryImageUseCase, resendGalleryImageUseCase, sendHistoryImageUseCase, resendHistoryImageUseCase, deleteTalkUseCase, readTalkUseCase, deleteMessageUseCase, getCallUserPermissionUseCase, allowCallUserPermissionUseCase, denyCallUserPermissionUseCase, getEditingMessageUseCase, saveEditingMessageUseCase, getExternalLinksUseCase, userPreferencesRepository, premiumRepository);
  }
}
