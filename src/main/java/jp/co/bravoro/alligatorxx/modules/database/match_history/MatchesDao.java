package jp.co.bravoro.alligatorxx.modules.database.match_history;

import java.util.List;

import jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType;

/**
 * Writes of the matches rows that MatchHistoryDao reads (match_public_key, target_id,
 * evaluation_type and the evaluated_* columns).
 */
public interface MatchesDao {

    void save(List<Match> matches);

    void update(EvaluationType evaluationType, String publicKey);

    void deleteAll();
}
