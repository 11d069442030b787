/*
 * Declares which objects the message component can fill and which two modules supply its bindings;
 * DaggerMessageComponent provides the implementation.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.message;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.message.MessageFragment;
import jp.co.bravoro.alligatorxx.modules.message.MessageModel;
import jp.co.bravoro.alligatorxx.modules.message.MessageRepository;
import jp.co.bravoro.alligatorxx.modules.message.MessageViewModel;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.message.item.IncomingCallHistoryItemViewModel;
import jp.co.bravoro.alligatorxx.modules.message.item.OutgoingCallHistoryItemViewModel;
import jp.co.bravoro.alligatorxx.modules.message.item.ReceiveMessageItemViewModel;
import jp.co.bravoro.alligatorxx.modules.message.item.SendMessageItemViewModel;
import jp.co.bravoro.alligatorxx.modules.message.phrase.PhraseFragment;
import jp.co.bravoro.alligatorxx.modules.other.OtherViewModel;

/**
 * The scope is held per component instance through DoubleCheck caching, so two built components
 * hold two separate sets of objects, for example two MessageModels.
 */
@Singleton
@Component(
    modules = {
        ApplicationModule.class,
        MessageModule.class
    }
)
public interface MessageComponent {

    // Each inject call fills the argument's injectable fields from this component's cached
    // bindings; in the shown implementation, some targets such as this fragment receive nothing.
    void inject(MessageFragment messageFragment);

    void inject(MessageModel messageModel);

    void inject(MessageRepository messageRepository);

    void inject(MessageViewModel messageViewModel);

    void inject(MessageApiService messageApiService);

    void inject(IncomingCallHistoryItemViewModel incomingCallHistoryItemViewModel);

    void inject(OutgoingCallHistoryItemViewModel outgoingCallHistoryItemViewModel);

    void inject(ReceiveMessageItemViewModel receiveMessageItemViewModel);

    void inject(SendMessageItemViewModel sendMessageItemViewModel);

    void inject(PhraseFragment phraseFragment);

    void inject(OtherViewModel otherViewModel);

}
