/*
 * Holds one received Message for a list row, forwards a visit-user action to MessageModel, and
 * computes how wide a message may grow. The constructor injects messageModel through its own
 * DaggerMessageComponent. setMessage must run before visitUser.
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
 * receive message viewModel.
 */
public class ReceiveMessageItemViewModel extends ViewModel {
    @Inject
    MessageModel messageModel;
    private Message message;

    public ReceiveMessageItemViewModel() {
        DaggerMessageComponent.create().inject(this);
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * visits the user of this message's thread.
     */
    public void visitUser() {
        messageModel.visitUser(message.threadKey);
    }

    public int getMessageMaxWidth() {
        // Converts 100 dp to pixels and truncates toward zero: at density 2.75 this gives 275 px,
        // so a display width of 1080 px yields a maximum of 805 px.
        int px = (int) (100 * App.getInstance().getContext().getResources().getDisplayMetrics().density);
        return Utils.getDisplayWidth(App.getInstance().getContext()) - px;
    }
}
