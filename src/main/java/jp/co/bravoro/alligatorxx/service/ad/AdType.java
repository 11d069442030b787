package jp.co.bravoro.alligatorxx.service.ad;

/**
 * The kinds of advertisement, each with the User key under which the login data stores its list
 * ("banner_ad", "location_ad", "startup_ad").
 */
public enum AdType {
    COMMON("banner_ad"),
    LOCATION("location_ad"),
    STARTUP("startup_ad");

    private final String key;

    AdType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
