/*
 * Holds one sent Message for a list row, computes how wide a message may grow, and passes unsend
 * requests for that message to MessageModel. The constructor fills messageModel through its own
 * DaggerMessageComponent.
 */
package jp.co.bravoro.alligatorxx.modules.message.item;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.modules.common.dagger.message.DaggerMessageComponent;
import jp.co.bravoro.alligatorxx.modules.database.message.Message;
import jp.co.bravoro.alligatorxx.modules.message.MessageModel;

/**
 * send message viewModel.
 */
public class SendMessageItemViewModel extends ViewModel {
    @Inject
    MessageModel messageModel;
    private Message message;

    public SendMessageItemViewModel() {
        DaggerMessageComponent.create().inject(this);
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public int getMessageMaxWidth() {
        // 100 dp turned into whole pixels; at density 3.0 that is 300 px, so a display width of
        // 1080 px leaves 780 px.
        int px = (int) (100 * App.getInstance().getContext().getResources().getDisplayMetrics().density);
        return Utils.getDisplayWidth(App.getInstance().getContext()) - px;
    }

    /**
     * unsends this message.
     */
    public void unsend() {
        // Passes whatever setMessage last stored, which is null if setMessage was never called.
        messageModel.unsend(message);
    }
}
