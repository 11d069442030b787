package jp.co.bravoro.alligatorxx.constant;

/**
 * The requests the older screens send through ApiLoader, each with its API path under
 * Config.APPLICATION_URL (the same paths the newer screens post to with JSONLoader).
 */
public enum RequestType {
    ACCOUNT_CHANGE_MAIL("recovery/changemail"),
    ACCOUNT_CHANGE_AUTH("recovery/changemailauth"),
    PASSWORD_CHANGE_MAIL("recovery/changepassword"),
    PASSWORD_CHANGE_AUTH("recovery/changepasswordauth"),
    PASSWORD_CHANGE_CONFIRM("recovery/confirm"),
    BLOCK_LIST("block/follow"),
    BLOCK_DELETE("block/delete"),
    FAVORITE_LIST("favorite/follow"),
    REMOVE_FAVORITE("favorite/delete"),
    LOCATION_NORMAL("location/get"),
    LOCATION_HOWLING("howling/get"),
    LOCATION_UPDATE("location/update"),
    MESSAGE_LIST("message/getuser"),
    SEND_MESSAGE("message/send"),
    PUBLIC_IMAGE_LIST("album/images/get"),
    PUBLIC_IMAGE_LOCK("album/"),
    PUBLIC_SETTING_FORCE_UPDATE("setting/update"),
    HOWLING_SETTING_START("howling-setting/start"),
    HOWLING_SETTING_STOP("howling-setting/stop"),
    ATTRIBUTE_RATE("graph/get"),
    EVENT_LOGIN("event/logincheck"),
    TICKET_COUNT("popular/getproducts"),
    UPLOAD_PROFILE_IMAGE("image/upload"),
    DELETE_PROFILE_IMAGE("image/delete"),
    VISIT("other/get"),
    WRITE_BILLING_LOG("billings/ok"),
    INVITE("invite/sendmail"),
    ENTRY("entry/entry"),
    LOGIN("login/check"),
    WITHDRAWAL("entry/withdrawal"),
    PUSH_REGIST("push/regist"),
    INITIAL("initial/get");

    private final String path;

    RequestType(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
