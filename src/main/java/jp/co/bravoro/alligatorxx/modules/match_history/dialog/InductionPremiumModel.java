/*
 * Holds two event streams in one lazily created static instance: one asks to move to the premium
 * purchase, the other asks to dismiss. The view model posts to them, and the dialog observes them.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.dialog;

import androidx.lifecycle.MutableLiveData;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;

public class InductionPremiumModel {

    private static InductionPremiumModel instance;

    private MutableLiveData<LiveDataEvent<Boolean>> movePremiumPurchase;
    private MutableLiveData<LiveDataEvent<Boolean>> isDismiss;

    private InductionPremiumModel() {
        movePremiumPurchase = new MutableLiveData<>();
        isDismiss = new MutableLiveData<>();
    }

    public static InductionPremiumModel getInstance() {
        // Creates the instance on the first call and returns that same one afterwards.
        if (instance == null) {
            instance = new InductionPremiumModel();
        }
        return instance;
    }

    void inductionPremium() {
        movePremiumPurchase.setValue(new LiveDataEvent<>(true));
    }

    public void dismiss() {
        isDismiss.setValue(new LiveDataEvent<>(true));
    }

    /**
     * The getters expose MutableLiveData, so any caller in this package can post events, not only
     * inductionPremium and dismiss.
     */
    MutableLiveData<LiveDataEvent<Boolean>> getIsDismiss() {
        return isDismiss;
    }

    MutableLiveData<LiveDataEvent<Boolean>> getMovePremiumPurchase() {
        return movePremiumPurchase;
    }
}
