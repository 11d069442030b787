/*
 * Holds two app-wide counters, for notifications and for messages, as LiveData in one lazily
 * created shared object; setters post new values and getters expose them read-only to observers.
 */
package jp.co.bravoro.alligatorxx.modules.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class Notification {
    private static Notification instance;
    /**
     * Starts with no value, so observers receive nothing until the first set call.
     */
    private MutableLiveData<Integer> notificationCount = new MutableLiveData<>();
    private MutableLiveData<Integer> messageCount = new MutableLiveData<>();

    private Notification() {}

    public static Notification getInstance() {
        if (instance == null) {
            instance = new Notification();
        }
        return instance;
    }

    public void setNotificationCount(int count) {
        // postValue hands the value to the main thread, so observers see it later, and if several
        // posts land before that, they see only the last.
        notificationCount.postValue(count);
    }

    public LiveData<Integer> getNotificationCount() {
        return notificationCount;
    }

    public void setMessageCount(int count) {
        messageCount.postValue(count);
    }

    public LiveData<Integer> getMessageCount() {
        return messageCount;
    }
}
