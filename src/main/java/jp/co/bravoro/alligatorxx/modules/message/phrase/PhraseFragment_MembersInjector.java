/*
 * Sets PhraseFragment's messageRepository field. injectMembers takes one MessageRepository from
 * the Provider on each call and passes it to the static injectMessageRepository, which assigns the
 * package-visible field directly. Because of this direct assignment, the field cannot be private.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.message.MessageRepository;

@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class PhraseFragment_MembersInjector implements MembersInjector<PhraseFragment> {
	private final Provider<MessageRepository> messageRepositoryProvider;

	public PhraseFragment_MembersInjector(Provider<MessageRepository> messageRepositoryProvider) {
		this.messageRepositoryProvider = messageRepositoryProvider;
	}

	public static MembersInjector<PhraseFragment> create(
			Provider<MessageRepository> messageRepositoryProvider) {
		return new PhraseFragment_MembersInjector(messageRepositoryProvider);
	}

	@Override
	public void injectMembers(PhraseFragment instance) {
		// Calls get() once for each injected instance.
		injectMessageRepository(instance, messageRepositoryProvider.get());
	}

	public static void injectMessageRepository(PhraseFragment instance,
			MessageRepository messageRepository) {
		instance.messageRepository = messageRepository;
	}
}
