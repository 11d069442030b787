/*
 * Maps each request kind of the older screens to an API path and to a factory for its reply
 * object. A constant built with only a path falls back to ApiResponse::new. A constant built with
 * a constructor reference gets that class, which newResponse creates from the type, the caller's
 * tag and the request parameters. Paths are not unique: several constants share one path and
 * differ only in their reply class. The constant, not the path, therefore decides which reply
 * class a request produces.
 */
package jp.co.bravoro.alligatorxx.constant;

import jp.co.bravoro.alligatorxx.api.AuditionRequest;
import jp.co.bravoro.alligatorxx.api.BlockRequest;
import jp.co.bravoro.alligatorxx.api.BreedingRequest;
import jp.co.bravoro.alligatorxx.api.ConfigRequest;
import jp.co.bravoro.alligatorxx.api.FavoriteRemoveRequest;
import jp.co.bravoro.alligatorxx.api.FavoriteRequest;
import jp.co.bravoro.alligatorxx.api.HowlingRequest;
import jp.co.bravoro.alligatorxx.api.LikeRequest;
import jp.co.bravoro.alligatorxx.api.PresentTicketRequest;
import jp.co.bravoro.alligatorxx.api.ProfileRequest;
import jp.co.bravoro.alligatorxx.api.PublicImageRemoveRequest;
import jp.co.bravoro.alligatorxx.api.PublicImageRequest;
import jp.co.bravoro.alligatorxx.api.ReportImageRequest;
import jp.co.bravoro.alligatorxx.api.VoteRequest;
import jp.co.bravoro.alligatorxx.api.BreedingSlotRequest;
import jp.co.bravoro.alligatorxx.api.DeleteImageRequest;
import jp.co.bravoro.alligatorxx.api.PopularSettingRequest;
import jp.co.bravoro.alligatorxx.api.ProductPurchaseRequest;
import jp.co.bravoro.alligatorxx.api.PurchaseRequest;
import jp.co.bravoro.alligatorxx.api.SetThumbnailRequest;
import jp.co.bravoro.alligatorxx.api.TicketInfoRequest;
import jp.co.bravoro.alligatorxx.api.UnblockResponse;
import jp.co.bravoro.alligatorxx.api.UploadImageRequest;
import jp.co.bravoro.alligatorxx.api.UseTicketRequest;
import jp.co.bravoro.alligatorxx.api.UnfollowRequest;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.favorite.FavoriteListRequest;
import jp.co.bravoro.alligatorxx.http.BlockListResponse;
import jp.co.bravoro.alligatorxx.http.BreedingListResponse;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.request.FollowListRequest;
import jp.co.bravoro.alligatorxx.request.LikeListRequest;
import jp.co.bravoro.alligatorxx.api.DeleteMessagesResponse;
import jp.co.bravoro.alligatorxx.api.SendImageResponse;
import jp.co.bravoro.alligatorxx.api.SendLocationResponse;
import jp.co.bravoro.alligatorxx.api.SendMessageResponse;
import jp.co.bravoro.alligatorxx.api.UpdateResponse;
import jp.co.bravoro.alligatorxx.response.MessageListResponse;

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
    /**
     * Each reply class named here must have a constructor taking (RequestType, String,
     * Parameters), because the reference is bound to ResponseFactory.create.
     */
    BLOCK_LIST("block/follow", BlockListResponse::new),
    BLOCK_DELETE("block/delete", UnblockResponse::new),
    /**
     * FAVORITE_LIST and FAVORITE_FOLLOWER_LIST both make FavoriteListRequest replies, so the reply
     * class alone does not say which of the two was requested.
     */
    FAVORITE_LIST("favorite/follow", FavoriteListRequest::new),
    REMOVE_FAVORITE("favorite/delete", FavoriteRemoveRequest::new),
    LOCATION_NORMAL("location/get"),
    LOCATION_HOWLING("howling/get"),
    LOCATION_UPDATE("location/update", ConfigRequest::new),
    MESSAGE_LIST("message/getuser", MessageListResponse::new),
    SEND_MESSAGE("message/send", SendMessageResponse::new),
    SEND_IMAGE("image/send", SendImageResponse::new),
    SEND_LOCATION("message/send/location", SendLocationResponse::new),
    DELETE_MESSAGES("message/clear", DeleteMessagesResponse::new),
    PUBLIC_IMAGE_LIST("album/users/follows", FollowListRequest::new),
    /**
     * This path is shared with PUBLIC_IMAGE_REMOVE, which makes a PublicImageRemoveRequest instead
     * of an UnfollowRequest.
     */
    PUBLIC_IMAGE_LOCK("album/users/request/ng", UnfollowRequest::new),
    POPULAR("international-populars/get"),
    /**
     * Both like lists make LikeListRequest replies, and only the path and the type tell them
     * apart.
     */
    LIKE_FOLLOW("like/follow", LikeListRequest::new),
    LIKE_FOLLOWER("like/follower", LikeListRequest::new),
    NOTIFICATION_LIST("notification/get"),
    TWEET_LIST("event/gettweet"),
    HOWLING_SETTING_START("howling-setting/start"),
    HOWLING_SETTING_STOP("howling-setting/stop"),
    ATTRIBUTE_RATE("graph/get"),
    EVENT_LOGIN("event/logincheck"),
    /**
     * A VISIT reply is a ProfileRequest, which is the class the screens test with instanceof.
     */
    VISIT("other/get", ProfileRequest::new),
    LIKE("like/send", LikeRequest::new),
    FAVORITE("favorite/add", FavoriteRequest::new),
    BREEDING("breeding/add", BreedingRequest::new),
    AUDITION("match/like", AuditionRequest::new),
    PUBLIC_IMAGE("album/users/request/ok", PublicImageRequest::new),
    PUBLIC_IMAGE_REMOVE("album/users/request/ng", PublicImageRemoveRequest::new),
    PRESENT_TICKET("popular/present", PresentTicketRequest::new),
    BLOCK("block/add", BlockRequest::new),
    REPORT("report/send", ReportImageRequest::new),
    VOTE("event/vote"),
    SELECT_TYPE("event/selecttype", VoteRequest::new),
    HOWLING("howling/appeal", HowlingRequest::new),
    /**
     * SETTING_UPDATE, PUBLIC_SETTING_FORCE_UPDATE and SET_THUMBNAIL all post to setting/update.
     * Only the last two make their own reply class.
     */
    SETTING_UPDATE("setting/update"),
    FILTER_UPDATE("filter/update"),
    PUBLIC_SETTING_FORCE_UPDATE("setting/update", PopularSettingRequest::new),
    TICKET_COUNT("popular/getproducts", TicketInfoRequest::new),
    UPLOAD_PROFILE_IMAGE("image/upload", UploadImageRequest::new),
    DELETE_PROFILE_IMAGE("image/delete", DeleteImageRequest::new),
    /**
     * WRITE_BILLING_LOG, PURCHASE and PRODUCT_PURCHASE post to the same path, and each makes a
     * different reply class.
     */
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
    /**
     * UPDATE posts to this same path but makes an UpdateResponse, while INITIAL gets a plain
     * ApiResponse.
     */
    INITIAL("initial/get"),
    FAVORITE_FOLLOWER_LIST("favorite/follower", FavoriteListRequest::new),
    /**
     * Both breeding lists share BreedingListResponse, just as the favorite lists share their reply
     * class.
     */
    BREEDING_FOLLOW_LIST("breeding/follow", BreedingListResponse::new),
    BREEDING_FOLLOWER_LIST("breeding/follower", BreedingListResponse::new),
    ADVERTISEMENT_LIST("advertisement/get"),
    HELP("help/get"),
    INFORMATION("information/get"),
    HOME("home/get"),
    // The tree names no server path for these two older requests (InquiryActivity, AdActivity): these are our own
    // names; the stub server doesn't serve them, so the screens show their failure dialog.
    INQUIRY("inquiry/send"),
    DOCUMENT_REQUEST("advertisement/request"),
    UPDATE("initial/get", UpdateResponse::new);

    /** Makes the reply object of a type. */
    public interface ResponseFactory {
        /**
         * The type is passed in, so one reply class shared by several constants can still see
         * which request it answers.
         */
        ApiResponse create(RequestType type, String tag, Parameters params);
    }

    private final String path;
    private final ResponseFactory factory;

    /**
     * Without a named class, the reply is a plain ApiResponse built through the same factory
     * signature.
     */
    RequestType(String path) {
        this(path, ApiResponse::new);
    }

    RequestType(String path, ResponseFactory factory) {
        this.path = path;
        this.factory = factory;
    }

    /** A new reply of this type: the reply class it names, else a plain ApiResponse. */
    public ApiResponse newResponse(String tag, Parameters params) {
        // Each call builds a new reply object, and no reply is cached or shared between requests.
        return factory.create(this, tag, params);
    }

    public String getPath() {
        // Every path here is relative, with no leading or trailing slash, for example
        // "login/check".
        return path;
    }
}
