/*
 * Builds MessageViewModel instances for Dagger from five providers. The constructor and create()
 * only store the providers. get() resolves every provider at call time and hands the results to
 * newInstance, which calls the MessageViewModel constructor in a fixed argument order.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call_user_permission.CallUserPermissionModel;
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel;
import jp.co.bravoro.alligatorxx.modules.talk.EditingMessageModel;
import jp.co.bravoro.alligatorxx.modules.talk.data.TalkRepository;

public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  /**
   * Each provider is held unresolved and read only inside get(), so nothing is looked up when the
   * factory is created.
   */
  private final Provider<MessageModel> messageModelProvider;

  private final Provider<CallUserPermissionModel> callUserPermissionModelProvider;

  private final Provider<EditingMessageModel> editingMessageModelProvider;

  private final Provider<PushNotificationModel> pushNotificationModelProvider;

  private final Provider<TalkRepository> talkRepositoryProvider;

  public MessageViewModel_Factory(Provider<MessageModel> messageModelProvider,
      Provider<CallUserPermissionModel> callUserPermissionModelProvider,
      Provider<EditingMessageModel> editingMessageModelProvider,
      Provider<PushNotificationModel> pushNotificationModelProvider,
      Provider<TalkRepository> talkRepositoryProvider) {
    this.messageModelProvider = messageModelProvider;
    this.callUserPermissionModelProvider = callUserPermissionModelProvider;
    this.editingMessageModelProvider = editingMessageModelProvider;
    this.pushNotificationModelProvider = pushNotificationModelProvider;
    this.talkRepositoryProvider = talkRepositoryProvider;
  }

  @Override
  public MessageViewModel get() {
    // The argument order must match the MessageViewModel constructor: message model, call
    // permission model, editing message model, push notification model, then talk repository. Each
    // call asks every provider again and builds a new view model.
    return newInstance(messageModelProvider.get(), callUserPermissionModelProvider.get(), editingMessageModelProvider.get(), pushNotificationModelProvider.get(), talkRepositoryProvider.get());
  }

  public static MessageViewModel_Factory create(Provider<MessageModel> messageModelProvider,
      Provider<CallUserPermissionModel> callUserPermissionModelProvider,
      Provider<EditingMessageModel> editingMessageModelProvider,
      Provider<PushNotificationModel> pushNotificationModelProvider,
      Provider<TalkRepository> talkRepositoryProvider) {
    // Forwards the providers without checking them. A null provider only fails, with a
    // NullPointerException, when get() later calls it.
    return new MessageViewModel_Factory(messageModelProvider, callUserPermissionModelProvider, editingMessageModelProvider, pushNotificationModelProvider, talkRepositoryProvider);
  }

  public static MessageViewModel newInstance(MessageModel messageModel,
      CallUserPermissionModel callUserPermissionModel, EditingMessageModel editingMessageModel,
      PushNotificationModel pushNotificationModel, TalkRepository talkRepository) {
    // Lets a caller build the view model directly from ready instances, skipping the providers
    // entirely.
    return new MessageViewModel(messageModel, callUserPermissionModel, editingMessageModel, pushNotificationModel, talkRepository);
  }
}
