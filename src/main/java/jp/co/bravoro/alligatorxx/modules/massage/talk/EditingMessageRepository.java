/*
 * Stores and reads draft messages in a local Room database, keyed by a target public key. Each DAO
 * call runs synchronously on the calling thread, and getEditingMessage hands its result to the
 * callback before it returns.
 */
package jp.co.bravoro.alligatorxx.modules.massage.talk;

import android.content.Context;

import androidx.room.Room;

import jp.co.bravoro.alligatorxx.modules.message.talk.EditingMessage;
import jp.co.bravoro.alligatorxx.modules.message.talk.EditingMessageDatabase;

public class EditingMessageRepository {

    private final EditingMessageDatabase database;

    public EditingMessageRepository(Context context) {
        // Main-thread queries are enabled so that Room does not throw when these methods are
        // called from the UI thread.
        this.database = Room.databaseBuilder(context, EditingMessageDatabase.class, "editing_message_database")
                .allowMainThreadQueries().build();
    }

    public void getEditingMessage(String target_public_key, GetCallBack callback) {
        callback.onGet(database.getEditingMessageDao().findMatchPublicKey(target_public_key));
    }

    public void save(EditingMessage editingMessage) {
        // A null draft, or one whose publicKey is empty, is dropped without writing anything.
        if (editingMessage == null || editingMessage.publicKey.isEmpty()) {
            return;
        }
        database.getEditingMessageDao().save(editingMessage);
    }

    public void delete(String target_public_key) {
        if (target_public_key == null) {
            return;
        }
        database.getEditingMessageDao().delete(target_public_key);
    }

    public interface GetCallBack {
        void onGet(EditingMessage editingMessage);
    }
}
