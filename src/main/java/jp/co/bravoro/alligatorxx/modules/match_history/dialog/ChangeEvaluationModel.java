/*
 * Holds two event streams in a single lazily created static instance: one carries a user's public
 * key to view, the other a dismiss request. The view model writes through viewUser and dismiss,
 * and the dialog observes through the getters.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;

public class ChangeEvaluationModel {

    private static ChangeEvaluationModel instance;

    private MutableLiveData<LiveDataEvent<String>> viewUserPublicKey;
    private MutableLiveData<LiveDataEvent<Boolean>> isDismiss;

    private ChangeEvaluationModel() {
        viewUserPublicKey = new MutableLiveData<>();
        isDismiss = new MutableLiveData<>();
    }

    public static ChangeEvaluationModel getInstance() {
        // Creates the instance on the first call and returns that same one afterwards.
        if (instance == null) {
            instance = new ChangeEvaluationModel();
        }
        return instance;
    }

    void viewUser(String publicKey) {
        // LiveData.setValue must be called on the main thread.
        viewUserPublicKey.setValue(new LiveDataEvent<>(publicKey));
    }

    void dismiss() {
        isDismiss.setValue(new LiveDataEvent<>(true));
    }

    LiveData<LiveDataEvent<Boolean>> getIsDismiss() {
        return isDismiss;
    }

    LiveData<LiveDataEvent<String>> getViewUserPublicKey() {
        return viewUserPublicKey;
    }
}
