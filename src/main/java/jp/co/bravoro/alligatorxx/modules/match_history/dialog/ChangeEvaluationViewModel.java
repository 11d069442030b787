/*
 * Backs the change evaluation dialog for one MatchHistoryUser. It supplies the click listeners,
 * the label, the button image and the message text, all chosen by the user's current evaluation
 * type. Dagger injects the MatchHistoryModel that receives changeLike or changeNope, and the
 * ChangeEvaluationModel whose LiveData events the dialog observes. setMatchHistoryUser must be
 * called before any listener fires or getter runs, because each of them dereferences the user.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.match_history.DaggerMatchHistoryComponent;
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;
import jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryModel;

public class ChangeEvaluationViewModel extends ViewModel {

    @Inject
    MatchHistoryModel matchHistoryModel;
    @Inject
    ChangeEvaluationModel changeEvaluationModel;

    private MatchHistoryUser matchHistoryUser;
    
    public ChangeEvaluationViewModel() {
        // Injection runs inside the constructor, so both models are set before any other method
        // can run; each view model builds its own component.
        DaggerMatchHistoryComponent
                .create()
                .inject(this);
    }
    
    LiveData<LiveDataEvent<String>> getViewUserPublicKey() {
        return changeEvaluationModel.getViewUserPublicKey();
    }

    LiveData<LiveDataEvent<Boolean>> getIsDismiss() {
        return changeEvaluationModel.getIsDismiss();
    }

    public View.OnClickListener getEvaluationChangeListener() {
        return view -> {
            // The evaluation is flipped: a NOPE user gets changeLike and a LIKE user gets
            // changeNope. Any other type sends nothing, but the dismiss event is posted in every
            // case.
            EvaluationType type = matchHistoryUser.getEvaluationType();
            if (type == EvaluationType.NOPE) {
                sendYes(matchHistoryUser);
            } else if (type == EvaluationType.LIKE) {
                sendNo(matchHistoryUser);
            }

            changeEvaluationModel.dismiss();
        };
    }

    private void sendYes(MatchHistoryUser target) {
        matchHistoryModel.changeLike(target);
    }

    private void sendNo(MatchHistoryUser target) {
        matchHistoryModel.changeNope(target);
    }

    public View.OnClickListener getViewProfileListener() {
        // Posts the user's public key; the dialog's observer opens that user's page and then
        // dismisses.
        return view -> changeEvaluationModel.viewUser(matchHistoryUser.getTargetPublicKey());
    }

    public View.OnClickListener getCloseListener() {
        return view -> changeEvaluationModel.dismiss();
    }

    /**
     * The label names the evaluation the user would change to; for a LIKE user, for example, the
     * nope string is formatted into the change template. A type other than LIKE or NOPE returns
     * the empty string, and a null type throws in the switch.
     */
    public String getChangeLabelText() {
        App app = App.Companion.getInstance();
        Context context = app.getApplicationContext();

        EvaluationType type = matchHistoryUser.getEvaluationType();
        String message = "";
        switch (type) {
            case LIKE:
                String no = context.getString(R.string.match_history_evaluation_type_nope);
                message =  String.format(context.getString(R.string.match_history_change_evaluation_type), no);
                break;
            case NOPE:
                String yes = context.getString(R.string.match_history_evaluation_type_like);
                message = String.format(context.getString(R.string.match_history_change_evaluation_type), yes);
                break;
        }

        return message;
    }

    /**
     * A LIKE user gets the yes button drawable and a NOPE user the no drawable; any other type
     * returns null.
     */
    public Drawable getChangeButtonDrawable() {
        App app = App.Companion.getInstance();
        Resources res = app.getResources();

        EvaluationType type = matchHistoryUser.getEvaluationType();
        Drawable drawable = null;

        switch (type) {
            case LIKE:
                drawable = ResourcesCompat.getDrawable(res, R.drawable.match_history_dialog_button_evaluation_type_yes, null);
                break;
            case NOPE:
                drawable = ResourcesCompat.getDrawable(res, R.drawable.match_history_dialog_button_evaluation_type_no, null);
                break;
        }

        return drawable;
    }

    /**
     * Uses the same selection as getChangeLabelText, but formats the opposite evaluation's string
     * into the change message template instead.
     */
    public String getMessage() {
        App app = App.Companion.getInstance();
        Context context = app.getApplicationContext();

        EvaluationType type = matchHistoryUser.getEvaluationType();
        String message = "";
        switch (type) {
            case LIKE:
                String no = context.getString(R.string.match_history_evaluation_type_nope);
                message =  String.format(context.getString(R.string.match_history_change_message), no);
                break;
            case NOPE:
                String yes = context.getString(R.string.match_history_evaluation_type_like);
                message = String.format(context.getString(R.string.match_history_change_message), yes);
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
