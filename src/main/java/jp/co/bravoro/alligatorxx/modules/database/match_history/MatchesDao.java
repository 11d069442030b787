package jp.co.bravoro.alligatorxx.modules.database.match_history;

import java.util.List;

import jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType;

/**
 * Writes of the older Match onto the schema's matches rows (public_key, user_evaluation,
 * evaluated_at); the rows themselves come with their profile columns from the match part.
 */
public interface MatchesDao {

    void save(List<Match> matches);

    void update(EvaluationType evaluationType, String publicKey);

    void deleteAll();
}
