package jp.co.bravoro.alligatorxx.constant;

import jp.co.bravoro.alligatorxx.api.FavoriteRemoveRequest;
import jp.co.bravoro.alligatorxx.api.UnblockResponse;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.favorite.FavoriteListRequest;
import jp.co.bravoro.alligatorxx.http.BlockListResponse;
import jp.co.bravoro.alligatorxx.http.BreedingListResponse;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The requests the older screens send through ApiLoader, each with its API path under
 * Config.APPLICATION_URL (the same paths the newer screens post to with JSONLoader). A type whose
 * screens route replies by class (response instanceof ProfileRequest) names that reply class.
 */
public enum RequestType {
    ACCOUNT_CHANGE_MAIL("recovery/changemail"),
    ACCOUNT_CHANGE_AUTH("recovery/changemailauth"),
    PASSWORD_CHANGE_MAIL("recovery/changepassword"),
    PASSWORD_CHANGE_AUTH("recovery/changepasswordauth"),
    PASSWORD_CHANGE_CONFIRM("recovery/confirm"),
    BLOCK_LIST("block/follow", BlockListResponse::new),
    BLOCK_DELETE("block/delete", UnblockResponse::new),
    FAVORITE_LIST("favorite/follow", FavoriteListRequest::new),
    REMOVE_FAVORITE("favorite/delete", FavoriteRemoveRequest::new),
    LOCATION_NORMAL("location/get"),
    LOCATION_HOWLING("howling/get"),
    LOCATION_UPDATE("location/update"),
    MESSAGE_LIST("message/getuser"),
    SEND_MESSAGE("message/send"),
    PUBLIC_IMAGE_LIST("album/images/get"),
    PUBLIC_IMAGE_LOCK("album/"),
    PUBLIC_SETTING_FORCE_UPDATE("setting/update"),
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
    INITIAL("initial/get"),
    FAVORITE_FOLLOWER_LIST("favorite/follower", FavoriteListRequest::new),
    BREEDING_FOLLOW_LIST("breeding/follow", BreedingListResponse::new),
    BREEDING_FOLLOWER_LIST("breeding/follower", BreedingListResponse::new),
    ADVERTISEMENT_LIST("advertisement/get"),
    HELP("help/get"),
    INFORMATION("information/get"),
    HOME("home/get");

    /** Makes the reply object of a type. */
    public interface ResponseFactory {
        ApiResponse create(RequestType type, String tag, Parameters params);
    }

    private final String path;
    private final ResponseFactory factory;

    RequestType(String path) {
        this(path, ApiResponse::new);
    }

    RequestType(String path, ResponseFactory factory) {
        this.path = path;
        this.factory = factory;
    }

    /** A new reply of this type: the reply class it names, else a plain ApiResponse. */
    public ApiResponse newResponse(String tag, Parameters params) {
        return factory.create(this, tag, params);
    }

    public String getPath() {
        return path;
    }
}
