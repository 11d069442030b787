/*
 * Maps evaluation kinds to numeric ids and lowercase type strings, with EXCEPTION as the fallback
 * for unknown strings.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

import java.io.Serializable;

public enum EvaluationType implements Serializable {

    EXCEPTION(-1, "exception"),
    LIKE(0, "like"),        // いいね
    NOPE(1, "nope"),
    MATCHING(2, "matching");  // マッチング

    private int id;
    private String type;


    EvaluationType(int id, String type) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }


    public String getName() {
        return type;
    }

    @Override
    public String toString() {
        return type;
    }

    /**
     * Linear, case-sensitive match on the type string; "Like" or null finds nothing and yields
     * EXCEPTION.
     */
    public static EvaluationType getEnum(String type) {
        EvaluationType[] values = EvaluationType.values();

        for (EvaluationType value : values) {
            if(value.type.equals(type)){
                return  value;
            }
        }

        return EXCEPTION;
    }
}
