/*
 * Builds MessageCountModel objects for injection: the factory holds a MessageCountRepository
 * provider, and each get() asks that provider for a repository and passes it to newInstance, which
 * calls the model constructor.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCountModel_Factory implements Factory<MessageCountModel> {
  private final Provider<MessageCountRepository> messageCountRepositoryProvider;

  public MessageCountModel_Factory(Provider<MessageCountRepository> messageCountRepositoryProvider) {
    this.messageCountRepositoryProvider = messageCountRepositoryProvider;
  }

  @Override
  public MessageCountModel get() {
    // The repository is resolved on every call, so whether models share one repository depends on
    // how the provider's binding is scoped.
    return newInstance(messageCountRepositoryProvider.get());
  }

  public static MessageCountModel_Factory create(
      Provider<MessageCountRepository> messageCountRepositoryProvider) {
    return new MessageCountModel_Factory(messageCountRepositoryProvider);
  }

  public static MessageCountModel newInstance(MessageCountRepository messageCountRepository) {
    return new MessageCountModel(messageCountRepository);
  }
}
