/*
 * Tells DiffUtil how to compare match history rows. A row is the same entry when the target public
 * key matches.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;

public class MatchHistoryItemCallBack extends DiffUtil.ItemCallback<MatchHistoryUser> {

    @Override
    public boolean areItemsTheSame(@NonNull MatchHistoryUser oldItem, @NonNull MatchHistoryUser newItem) {
        return oldItem.getTargetPublicKey().equals(newItem.getTargetPublicKey());
    }

    @Override
    public boolean areContentsTheSame(@NonNull MatchHistoryUser oldItem, @NonNull MatchHistoryUser newItem) {
        // Only the evaluation type is compared, so changes to other fields cause no rebind.
        return oldItem.getEvaluationType().equals(newItem.getEvaluationType());
    }
}
