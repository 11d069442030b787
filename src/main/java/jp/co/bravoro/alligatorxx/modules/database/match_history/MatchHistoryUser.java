/*
 * Pairs one Match with its user and profile images, one per row returned by MatchHistoryDao_Impl.
 * Its getters forward to either the match or the user, which must then be non-null.
 */
package jp.co.bravoro.alligatorxx.modules.database.match_history;

import com.amazonaws.util.DateUtils;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;
import jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType;

public class MatchHistoryUser implements Serializable {
    public Match match;
    public UserWithProfileImage userWithProfileImage;

    @Override
    public MatchHistoryUser clone() {
        MatchHistoryUser matchHistoryUser = new MatchHistoryUser();
        // Both parts are cloned, so clone throws if either one is null; the Match copy still
        // shares its EvaluatedAt with the original.
        matchHistoryUser.match = match.clone();
        matchHistoryUser.userWithProfileImage = userWithProfileImage.clone();
        return matchHistoryUser;
    }

    public String getTargetPublicKey() {
        return userWithProfileImage.user.getPublicKey();
    }

    public EvaluationType getEvaluationType() {
        return match.getEvaluationType();
    }

    public void setEvaluationType(EvaluationType evaluationType) {
        match.setEvaluationType(evaluationType);
    }

    public long getEvaluatedDate() {
        String date = match.getEvaluatedAt().getDate();
        // Parses only the first 23 characters, the length of the pattern's text, so any extra
        // trailing text is ignored, but a shorter date string makes substring throw. The result is
        // in epoch milliseconds.
        return DateUtils.parse("yyyy-MM-dd HH:mm:ss.SSS", date.substring(0, 23)).getTime();
    }

    public String getName() {
        return userWithProfileImage.getName();
    }

    public int getCountry() {
        return userWithProfileImage.getCountry();
    }

    public long getDistance() {
        return userWithProfileImage.getDistance();
    }

    public int getAge() {
        return userWithProfileImage.getAge();
    }

    public int getHeight() {
        return userWithProfileImage.getHeight();
    }

    public int getWeight() {
        return userWithProfileImage.getWeight();
    }
}
