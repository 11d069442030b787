package jp.co.bravoro.alligatorxx.constant;

import jp.co.bravoro.alligatorxx.api.BreedingSlotRequest;
import jp.co.bravoro.alligatorxx.api.DeleteImageRequest;
import jp.co.bravoro.alligatorxx.api.PopularSettingRequest;
import jp.co.bravoro.alligatorxx.api.ProductPurchaseRequest;
import jp.co.bravoro.alligatorxx.api.PurchaseRequest;
import jp.co.bravoro.alligatorxx.api.SetThumbnailRequest;
import jp.co.bravoro.alligatorxx.api.TicketInfoRequest;
import jp.co.bravoro.alligatorxx.api.UploadImageRequest;
import jp.co.bravoro.alligatorxx.api.UseTicketRequest;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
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
    PUBLIC_SETTING_FORCE_UPDATE("setting/update", PopularSettingRequest::new),
    HOWLING_SETTING_START("howling-setting/start"),
    HOWLING_SETTING_STOP("howling-setting/stop"),
    ATTRIBUTE_RATE("graph/get"),
    EVENT_LOGIN("event/logincheck"),
    TICKET_COUNT("popular/getproducts", TicketInfoRequest::new),
    UPLOAD_PROFILE_IMAGE("image/upload", UploadImageRequest::new),
    DELETE_PROFILE_IMAGE("image/delete", DeleteImageRequest::new),
    VISIT("other/get"),
    WRITE_BILLING_LOG("billings/ok", BreedingSlotRequest::new),
    USE_TICKET("popular/useticket", UseTicketRequest::new),
    PURCHASE("billings/ok", PurchaseRequest::new),
    PRODUCT_PURCHASE("billings/ok", ProductPurchaseRequest::new),
    SET_THUMBNAIL("setting/update", SetThumbnailRequest::new),
    INVITE("invite/sendmail"),
    ENTRY("entry/entry"),
    LOGIN("login/check"),
    WITHDRAWAL("entry/withdrawal"),
    PUSH_REGIST("push/regist"),
    INITIAL("initial/get");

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
