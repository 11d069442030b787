/*
 * Dagger members injector for MessageModel. It keeps six providers and, on injectMembers, takes
 * one value from each and assigns it to the matching field of the model. The static inject methods
 * each write a single field, so one dependency can be set without the providers. The fields are
 * written directly, so they cannot be private in MessageModel.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.message.image.SendImageHistoryRepository;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.PhoneNumberVerificationApiService;

public final class MessageModel_MembersInjector implements MembersInjector<MessageModel> {
  /**
   * Providers are stored rather than values, so every injectMembers call asks each provider again.
   * Whether that yields a new or a shared object depends on the binding behind each provider.
   */
  private final Provider<MessageApiService> messageApiServiceProvider;

  private final Provider<PhoneNumberVerificationApiService> phoneNumberVerificationApiServiceProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider;

  private final Provider<CallApiService> callApiServiceProvider;

  private final Provider<AppStatus> appStatusProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public MessageModel_MembersInjector(Provider<MessageApiService> messageApiServiceProvider,
      Provider<PhoneNumberVerificationApiService> phoneNumberVerificationApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider,
      Provider<CallApiService> callApiServiceProvider, Provider<AppStatus> appStatusProvider) {
    this.messageApiServiceProvider = messageApiServiceProvider;
    this.phoneNumberVerificationApiServiceProvider = phoneNumberVerificationApiServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.sendImageHistoryRepositoryProvider = sendImageHistoryRepositoryProvider;
    this.callApiServiceProvider = callApiServiceProvider;
    this.appStatusProvider = appStatusProvider;
  }

  public static MembersInjector<MessageModel> create(
      Provider<MessageApiService> messageApiServiceProvider,
      Provider<PhoneNumberVerificationApiService> phoneNumberVerificationApiServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SendImageHistoryRepository> sendImageHistoryRepositoryProvider,
      Provider<CallApiService> callApiServiceProvider, Provider<AppStatus> appStatusProvider) {
    return new MessageModel_MembersInjector(messageApiServiceProvider,
        phoneNumberVerificationApiServiceProvider, messageRepositoryProvider,
        sendImageHistoryRepositoryProvider, callApiServiceProvider, appStatusProvider);
  }

  @Override
  public void injectMembers(MessageModel instance) {
    // Fields are filled one after another in this order. If a provider throws, the fields before
    // it stay set and the later ones stay untouched.
    injectMessageApiService(instance, messageApiServiceProvider.get());
    injectPhoneNumberVerificationApiService(instance, phoneNumberVerificationApiServiceProvider.get());
    injectMessageRepository(instance, messageRepositoryProvider.get());
    injectSendImageHistoryRepository(instance, sendImageHistoryRepositoryProvider.get());
    injectCallApiService(instance, callApiServiceProvider.get());
    injectAppStatus(instance, appStatusProvider.get());
  }

  /**
   * Each static setter writes its field without checks, so passing null leaves that dependency
   * null.
   */
  public static void injectMessageApiService(MessageModel instance,
      MessageApiService messageApiService) {
    instance.messageApiService = messageApiService;
  }

  public static void injectPhoneNumberVerificationApiService(MessageModel instance,
      PhoneNumberVerificationApiService phoneNumberVerificationApiService) {
    instance.phoneNumberVerificationApiService = phoneNumberVerificationApiService;
  }

  public static void injectMessageRepository(MessageModel instance,
      MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }

  public static void injectSendImageHistoryRepository(MessageModel instance,
      SendImageHistoryRepository sendImageHistoryRepository) {
    instance.sendImageHistoryRepository = sendImageHistoryRepository;
  }

  public static void injectCallApiService(MessageModel instance, CallApiService callApiService) {
    instance.callApiService = callApiService;
  }

  public static void injectAppStatus(MessageModel instance, AppStatus appStatus) {
    instance.appStatus = appStatus;
  }
}
