/*
 * Holds three event streams behind one lazily created instance: open a user's page by public key,
 * open the message screen for a user, and close the dialog. Each setter wraps its payload in a new
 * LiveDataEvent and posts it with setValue, which must run on the main thread. The getters expose
 * the streams as read-only LiveData.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;

public class MatchingModel {
    private static MatchingModel instance;

    private MatchingModel() {

    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static MatchingModel getInstance() {
        if (instance == null) {
            instance = new MatchingModel();
        }
        return instance;
    }

    private MutableLiveData<LiveDataEvent<String>> viewUserPublicKey = new MutableLiveData<>();

    private MutableLiveData<LiveDataEvent<MatchHistoryUser>> destinationUser = new MutableLiveData<>();

    private MutableLiveData<LiveDataEvent<Boolean>> isDismiss = new MutableLiveData<>();

    void viewUser(String publicKey) {
        viewUserPublicKey.setValue(new LiveDataEvent<>(publicKey));
    }

    void openMailBox(MatchHistoryUser matchHistoryUser) {
        destinationUser.setValue(new LiveDataEvent<>(matchHistoryUser));
    }

    void dismiss() {
        isDismiss.setValue(new LiveDataEvent<>(true));
    }

    LiveData<LiveDataEvent<MatchHistoryUser>> getDestinationUser() {
        return destinationUser;
    }

    LiveData<LiveDataEvent<Boolean>> getIsDismiss() {
        return isDismiss;
    }

    LiveData<LiveDataEvent<String>> getViewUserPublicKey() {
        return viewUserPublicKey;
    }
}
