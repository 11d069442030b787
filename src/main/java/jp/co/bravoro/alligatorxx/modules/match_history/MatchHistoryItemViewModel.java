/*
 * Backs one match-history grid cell with the user it shows. A click listener forwards that user to
 * the injected model as the selected target. The user must be set through setMatchHistoryUser
 * before a click; otherwise setTarget receives null.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

import android.view.View;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.match_history.DaggerMatchHistoryComponent;
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;

public class MatchHistoryItemViewModel extends ViewModel {
    @Inject
    MatchHistoryModel matchHistoryModel;

    private MatchHistoryUser matchHistoryUser;

    /**
     * Builds a new component on each construction and injects matchHistoryModel before any
     * listener can use it.
     */
    MatchHistoryItemViewModel() {
        DaggerMatchHistoryComponent.create().inject(this);
    }

    public View.OnClickListener getItemClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field when clicked, not when the listener was created, so a later
                // setMatchHistoryUser changes what a click sends.
                matchHistoryModel.setTarget(matchHistoryUser);
            }
        };
    }

    public MatchHistoryUser getMatchHistory() {
        return matchHistoryUser;
    }

    public void setMatchHistoryUser(MatchHistoryUser matchHistoryUser) {
        this.matchHistoryUser = matchHistoryUser;
    }
}
