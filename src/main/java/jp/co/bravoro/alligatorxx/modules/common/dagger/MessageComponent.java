/*
 * Declares the Dagger component that fills the injected members of the message screen, its model,
 * repository and API service, and its item view models, using bindings from ApplicationModule and
 * MessageModule; each object passes itself to the matching inject overload before it uses those
 * members.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.message.MessageFragment;
import jp.co.bravoro.alligatorxx.modules.message.MessageModel;
import jp.co.bravoro.alligatorxx.modules.message.MessageRepository;
import jp.co.bravoro.alligatorxx.modules.message.MessageViewModel;
import jp.co.bravoro.alligatorxx.modules.message.api.MessageApiService;
import jp.co.bravoro.alligatorxx.modules.message.item.IncomingCallHistoryItemViewModel;
import jp.co.bravoro.alligatorxx.modules.message.item.OutgoingCallHistoryItemViewModel;
import jp.co.bravoro.alligatorxx.modules.message.item.ReceiveMessageItemViewModel;
import jp.co.bravoro.alligatorxx.modules.message.item.SendMessageItemViewModel;

@Singleton
@Component(modules = { ApplicationModule.class, MessageModule.class })
public interface MessageComponent {
    void inject(MessageFragment fragment);
    void inject(MessageModel model);
    void inject(MessageRepository repository);
    void inject(MessageViewModel viewModel);
    void inject(MessageApiService apiService);
    void inject(IncomingCallHistoryItemViewModel viewModel);
    void inject(OutgoingCallHistoryItemViewModel ViewModel);
    void inject(ReceiveMessageItemViewModel viewModel);
    void inject(SendMessageItemViewModel viewModel);
}
