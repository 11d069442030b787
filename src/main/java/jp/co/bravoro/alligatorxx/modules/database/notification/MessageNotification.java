/*
 * Holds one message notification: the message's long id, the sender's public key and user name,
 * three message texts, and an active flag. It has only getters and setters, and nothing here links
 * the fields to each other.
 */
package jp.co.bravoro.alligatorxx.modules.database.notification;

import java.io.Serializable;

/**
 * One row of message_notification: a message notification shown for the sender with this
 * public key, active until it is dismissed.
 */
public class MessageNotification implements Serializable {
    /**
     * A long; 0 on a fresh instance until setMessageId runs.
     */
    private long messageId;

    private String publicKey;

    private String userName;

    /**
     * publicMessage, privateMessage and message are separate fields, and none is derived from
     * another in this class.
     */
    private String publicMessage;

    private String privateMessage;

    private String message;

    /**
     * False on a fresh instance, so a new object is not active until setActive(true) is called.
     */
    private boolean active;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPublicMessage() {
        return publicMessage;
    }

    public void setPublicMessage(String publicMessage) {
        this.publicMessage = publicMessage;
    }

    public String getPrivateMessage() {
        return privateMessage;
    }

    public void setPrivateMessage(String privateMessage) {
        this.privateMessage = privateMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
