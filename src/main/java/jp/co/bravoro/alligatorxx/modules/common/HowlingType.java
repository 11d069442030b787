package jp.co.bravoro.alligatorxx.modules.common;

/**
 * Maps each HowlingType to a numeric id. get scans all values and returns the one with a matching
 * id, or null when no constant matches.
 */
public enum HowlingType {

    WANT_TO_MEET(7),
    TEATIME(2),
    DINNER(3),
    CHAT(4),
    TWEET(8),
    OTHER(1),
    CALL(9),
    OFFICIAL(6),
    UPDATE_IMAGE(5);

    int id;

    HowlingType(int id) {
        this.id = id;
    }

    public static HowlingType get(int id){
        HowlingType type = null;
        for(HowlingType t : HowlingType.values()){
            if(t.getId() == id){
                type = t;
            }
        }
        return type;
    }

    public int getId(){
        return this.id;
    }
}
