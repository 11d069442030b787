/*
 * Holds one call-history Message for a list row and turns its call type and direction into the
 * text shown. It also forwards visit-user and call-option actions to a MessageModel. The
 * constructor fills messageModel itself through a DaggerMessageComponent. setMessage must run
 * before getDisplayMessage or visitUser, since both read fields of message.
 */
package jp.co.bravoro.alligatorxx.modules.message.item;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.call.CallHistoryType;
import jp.co.bravoro.alligatorxx.modules.common.dagger.message.DaggerMessageComponent;
import jp.co.bravoro.alligatorxx.modules.database.message.Message;
import jp.co.bravoro.alligatorxx.modules.message.MessageModel;

/**
 * incoming call history viewModel.
 */
public class IncomingCallHistoryItemViewModel extends ViewModel {
    @Inject
    MessageModel messageModel;
    private Message message;

    /**
     * Each instance builds its own component just to inject messageModel.
     */
    public IncomingCallHistoryItemViewModel() {
        DaggerMessageComponent.create().inject(this);
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * return message.
     *
     * @return message
     */
    public String getDisplayMessage() {
        // A code the lookup does not recognise yields null, and the row then shows an empty
        // string.
        CallHistoryType callType = CallHistoryType.Companion.get(message.callHistoryType);
        if (callType == null) {
            return "";
        }
        switch (callType) {
            case CANCEL:
            case BUSY:
            case REJECT:
            case UNDELIVERABLE:
                // For these four types, a message with isSend false reads as a missed call, and a
                // sent one reads as the cancel string.
                return !message.isSend ?
                        App.getInstance().getString(R.string.call_history_missed_call)
                        : App.getInstance().getString(R.string.cancel);
            // Expired calls differ only on the sent side, which shows the no-response string
            // instead of cancel.
            case EXPIRED:
                return !message.isSend ?
                        App.getInstance().getString(R.string.call_history_missed_call)
                        : App.getInstance().getString(R.string.call_history_no_response);
            case TALK_END:
                // A finished call shows the stored callTime text as it is, which may itself be
                // null.
                return message.callTime;
        }
        // Reached only for a type the switch does not list; such a type shows as a missed call
        // whatever isSend is.
        return App.getInstance().getString(R.string.call_history_missed_call);
    }

    public void visitUser() {
        // Hands the thread key of the held message to the model.
        messageModel.visitUser(message.threadKey);
    }

    public void showCallOption() {
        messageModel.showCallOption();
    }
}
