/*
 * Backs the premium induction dialog for one MatchHistoryUser, and injects its models in the
 * constructor. onInductionPremium and onClose post events to InductionPremiumModel, which the
 * dialog observes in order to navigate or dismiss. getMessage builds the text from the user's
 * evaluation type, so setMatchHistoryUser must run before it.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.dialog;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.match_history.DaggerMatchHistoryComponent;
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;
import jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryModel;

public class InductionPremiumViewModel extends ViewModel {

    @Inject
    InductionPremiumModel inductionPremiumModel;
    @Inject
    MatchHistoryModel matchHistoryModel;

    private MatchHistoryUser matchHistoryUser;

    public InductionPremiumViewModel() {
        DaggerMatchHistoryComponent
                .create()
                .inject(this);
    }

    MutableLiveData<LiveDataEvent<Boolean>> getMovePremiumPurchase() {
        return inductionPremiumModel.getMovePremiumPurchase();
    }

    MutableLiveData<LiveDataEvent<Boolean>> getIsDismiss() {
        return inductionPremiumModel.getIsDismiss();
    }

    /**
     * Posts a true move event; the dialog then navigates to payment and dismisses.
     */
    public void onInductionPremium() {
        inductionPremiumModel.inductionPremium();
    }

    /**
     * Posts a dismiss event only; nothing is sent to MatchHistoryModel.
     */
    public void onClose() {
        inductionPremiumModel.dismiss();
    }

    public String getMessage() {
        App app = App.Companion.getInstance();
        Resources res = app.getResources();

        EvaluationType type = matchHistoryUser.getEvaluationType();
        String message = "";
        // The message names the opposite of the current evaluation: a LIKE user gets the nope
        // string formatted into the no-premium template, a NOPE user the like string. Other types
        // give the empty string, and a null type throws.
        switch (type) {
            case LIKE:
                String no = res.getString(R.string.match_history_evaluation_type_nope);
                message =  String.format(res.getString(R.string.match_history_change_message_no_premium), no);
                break;
            case NOPE:
                String yes = res.getString(R.string.match_history_evaluation_type_like);
                message = String.format(res.getString(R.string.match_history_change_message_no_premium), yes);
                break;
        }

        return message;
    }

    public MatchHistoryUser getMatchHistoryUser() {
        return matchHistoryUser;
    }

    public void setMatchHistoryUser(MatchHistoryUser matchHistoryUser) {
        this.matchHistoryUser = matchHistoryUser;
    }
}
