/*
 * Holds one evaluation of another user: the target's public key and id, the evaluation type, and
 * an EvaluatedAt object that stores the time as date text, a timezone name and a timezone type.
 * MatchHistoryDao_Impl fills it from the matches table, and MatchHistoryUser wraps it.
 */
package jp.co.bravoro.alligatorxx.modules.database.match_history;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType;

public class Match implements Serializable {
    private String publicKey;
    private int targetId;
    private EvaluatedAt evaluatedAt;
    private EvaluationType evaluationType;

    @Override
    public Match clone() {
        Match match = new Match();
        match.setEvaluationType(evaluationType);
        match.setTargetId(targetId);
        match.setPublicKey(publicKey);
        match.setEvaluatedAt(evaluatedAt);
        return match;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public EvaluatedAt getEvaluatedAt() {
        return evaluatedAt;
    }

    public void setEvaluatedAt(EvaluatedAt evaluatedAt) {
        this.evaluatedAt = evaluatedAt;
    }

    public EvaluationType getEvaluationType() {
        return evaluationType;
    }

    public void setEvaluationType(EvaluationType evaluationType) {
        this.evaluationType = evaluationType;
    }

    public static class EvaluatedAt implements Serializable {

        /**
         * Kept as text; MatchHistoryUser.getEvaluatedDate parses its first 23 characters.
         */
        private String date;
        private String timezone;
        private int timezoneType;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public int getTimezoneType() {
            return timezoneType;
        }

        public void setTimezoneType(int timezoneType) {
            this.timezoneType = timezoneType;
        }
    }
}
