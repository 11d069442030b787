package jp.co.bravoro.alligatorxx.constant;

import jp.co.bravoro.alligatorxx.api.BreedingSlotRequest;
import jp.co.bravoro.alligatorxx.api.DeleteImageRequest;
import jp.co.bravoro.alligatorxx.api.FavoriteRemoveRequest;
import jp.co.bravoro.alligatorxx.api.PopularSettingRequest;
import jp.co.bravoro.alligatorxx.api.ProductPurchaseRequest;
import jp.co.bravoro.alligatorxx.api.PurchaseRequest;
import jp.co.bravoro.alligatorxx.api.SetThumbnailRequest;
import jp.co.bravoro.alligatorxx.api.TicketInfoRequest;
import jp.co.bravoro.alligatorxx.api.UnblockResponse;
import jp.co.bravoro.alligatorxx.api.UploadImageRequest;
import jp.co.bravoro.alligatorxx.api.UseTicketRequest;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.favorite.FavoriteListRequest;
import jp.co.bravoro.alligatorxx.http.BlockListResponse;
import jp.co.bravoro.alligatorxx.http.BreedingListResponse;
import jp.co.bravoro.alligatorxx.net.Parameters;

/**
 * The requests the older screens send through ApiLoader, each with its API path under
 * Config.APPLICATION_URL (the same paths the newer screens post to with JSONLoader), and the
 * ApiResponse class its reply comes as (the screens tell their replies apart by it).
 */
public enum RequestType {
    ACCOUNT_CHANGE_MAIL("recovery/changemail"),
    ACCOUNT_CHANGE_AUTH("recovery/changemailauth"),
    PASSWORD_CHANGE_MAIL("recovery/changepassword"),
    PASSWORD_CHANGE_AUTH("recovery/changepasswordauth"),
    PASSWORD_CHANGE_CONFIRM("recovery/confirm"),
    BLOCK_LIST("block/follow", BlockListResponse.class),
    BLOCK_DELETE("block/delete", UnblockResponse.class),
    FAVORITE_LIST("favorite/follow", FavoriteListRequest.class),
    REMOVE_FAVORITE("favorite/delete", FavoriteRemoveRequest.class),
    LOCATION_NORMAL("location/get"),
    LOCATION_HOWLING("howling/get"),
    LOCATION_UPDATE("location/update"),
    MESSAGE_LIST("message/getuser"),
    SEND_MESSAGE("message/send"),
    PUBLIC_IMAGE_LIST("album/images/get"),
    PUBLIC_IMAGE_LOCK("album/"),
    PUBLIC_SETTING_FORCE_UPDATE("setting/update", PopularSettingRequest.class),
    TICKET_COUNT("popular/getproducts", TicketInfoRequest.class),
    UPLOAD_PROFILE_IMAGE("image/upload", UploadImageRequest.class),
    DELETE_PROFILE_IMAGE("image/delete", DeleteImageRequest.class),
    VISIT("other/get"),
    WRITE_BILLING_LOG("billings/ok", BreedingSlotRequest.class),
    USE_TICKET("popular/useticket", UseTicketRequest.class),
    PURCHASE("billings/ok", PurchaseRequest.class),
    PRODUCT_PURCHASE("billings/ok", ProductPurchaseRequest.class),
    SET_THUMBNAIL("setting/update", SetThumbnailRequest.class),
    INVITE("invite/sendmail"),
    ENTRY("entry/entry"),
    LOGIN("login/check"),
    WITHDRAWAL("entry/withdrawal"),
    PUSH_REGIST("push/regist"),
    INITIAL("initial/get"),
    FAVORITE_FOLLOWER_LIST("favorite/follower", FavoriteListRequest.class),
    BREEDING_FOLLOW_LIST("breeding/follow", BreedingListResponse.class),
    BREEDING_FOLLOWER_LIST("breeding/follower", BreedingListResponse.class),
    ADVERTISEMENT_LIST("advertisement/get"),
    HELP("help/get"),
    INFORMATION("information/get"),
    HOME("home/get");

    private final String path;
    private final Class<? extends ApiResponse> responseClass;

    RequestType(String path) {
        this(path, ApiResponse.class);
    }

    RequestType(String path, Class<? extends ApiResponse> responseClass) {
        this.path = path;
        this.responseClass = responseClass;
    }

    /**
     * A new reply of this type, of its response class.
     */
    public ApiResponse newResponse(String tag, Parameters params) {
        try {
            return responseClass.getConstructor(RequestType.class, String.class, Parameters.class)
                    .newInstance(this, tag, params);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getPath() {
        return path;
    }
}
