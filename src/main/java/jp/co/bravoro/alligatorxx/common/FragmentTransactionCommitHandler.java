/*
 * Handler that forwards messages to a callback only while resumed: pause makes handleMessage store
 * copies instead, and resume clears the flag and re-sends the stored copies in arrival order. All
 * three run under the handler's own lock, and the callback's boolean result is ignored.
 */
package jp.co.bravoro.alligatorxx.common;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.GuardedBy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentTransactionCommitHandler extends Handler {
    public interface Callback extends Handler.Callback {}

    @GuardedBy("this") private boolean paused;

    private final Callback callback;
    private final List<Message> messageQueueBuffer = Collections.synchronizedList(new ArrayList<>());

    public FragmentTransactionCommitHandler(Callback callback) {
        this.callback = callback;
    }

    public final synchronized void resume() {
        paused = false;

        while (messageQueueBuffer.size() > 0) {
            Message message = messageQueueBuffer.get(0);
            messageQueueBuffer.remove(0);
            // Re-sent messages join the end of the queue; if pause runs again before they are
            // handled, they are stored again.
            sendMessage(message);
        }
    }

    public final synchronized void pause() {
        paused = true;
    }

    @Override
    public final synchronized void handleMessage(Message msg) {
        if (paused) {
            // Clone message and save for later.
            Message message = new Message();
            // The copy is needed because the Looper recycles msg once handleMessage returns.
            message.copyFrom(msg);
            messageQueueBuffer.add(message);
        } else {
            this.callback.handleMessage(msg);
        }
    }
}
