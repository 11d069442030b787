package jp.co.bravoro.alligatorxx.modules.database.message;

import androidx.paging.DataSource;

import java.util.List;

/**
 * Messages of the message table, one thread per partner's public key. Every method blocks the
 * calling thread.
 */
public interface MessageDao {
    void save(List<Message> messages);

    void save(Message message);

    /**
     * Removes every message of the thread with this public key.
     */
    void delete(String publicKey);

    /**
     * Marks one message deleted and replaces its text with deleteMessage, keeping the row.
     */
    void delete(int id, String deleteMessage);

    /**
     * Pages the thread with this public key, newest first.
     */
    DataSource.Factory<Integer, Message> getMessage(String publicKey);

    Message getMessage(long id);
}
