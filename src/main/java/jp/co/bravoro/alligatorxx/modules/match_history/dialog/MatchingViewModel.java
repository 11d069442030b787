/*
 * Backs the matching dialog's layout. It holds the displayed user, builds the message text, and
 * returns click listeners that post events to the injected MatchingModel. It also passes that
 * model's streams through for the fragment to observe.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.dialog;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.match_history.DaggerMatchHistoryComponent;
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryModel;

public class MatchingViewModel extends ViewModel {

    @Inject MatchHistoryModel matchHistoryModel;

    @Inject MatchingModel matchingModel;

    private MatchHistoryUser matchHistoryUser;

    /**
     * A new Dagger component fills the injected fields during construction, so they are set before
     * any getter runs.
     */
    public MatchingViewModel() {
        DaggerMatchHistoryComponent.create().inject(this);
    }

    LiveData<LiveDataEvent<String>> getViewUserPublicKey() {
        return matchingModel.getViewUserPublicKey();
    }

    LiveData<LiveDataEvent<MatchHistoryUser>> getDestinationUser() {
        return matchingModel.getDestinationUser();
    }

    LiveData<LiveDataEvent<Boolean>> isDismiss() {
        return matchingModel.getIsDismiss();
    }

    public View.OnClickListener getSendMessageListener() {
        // The close event is posted before the mailbox event. setValue notifies active observers
        // at once, so dismiss is called before navigation starts.
        return view -> {
            matchingModel.dismiss();
            matchingModel.openMailBox(matchHistoryUser);
        };
    }

    public View.OnClickListener getViewProfileListener() {
        // The user's key is read at click time, not when the listener is created.
        return view -> matchingModel.viewUser(matchHistoryUser.getTargetPublicKey());
    }

    public View.OnClickListener getCloseListener() {
        return view -> matchingModel.dismiss();
    }

    /**
     * Fills the match_matching_message format string with the user's name, using the application
     * context. setMatchHistoryUser must have been called first.
     */
    public String getMessage() {
        String format = App.Companion.getInstance().getApplicationContext().getString(R.string.match_matching_message);
        return String.format(format, matchHistoryUser.getName());
    }

    public MatchHistoryUser getMatchHistoryUser() {
        return matchHistoryUser;
    }

    public void setMatchHistoryUser(MatchHistoryUser matchHistoryUser) {
        this.matchHistoryUser = matchHistoryUser;
    }
}
