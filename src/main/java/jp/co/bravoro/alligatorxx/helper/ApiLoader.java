package jp.co.bravoro.alligatorxx.helper;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.net.JSONLoader;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;

/**
 * Sends the requests of the older screens. The screen builds the parameters (buildRequest, read
 * when the request starts) and gets the reply in onResponse, failures included; the reply's tag is
 * the request type in lower case. A reply that is stored for a type is handed out again, marked as
 * cache, when the screen asks for it with useCache.
 */
public final class ApiLoader {

    /** Implemented by a screen that sends requests through ApiLoader. */
    public interface Client {
        /** The type a plain load(client) sends. */
        RequestType getRequestType();

        RequestParams buildRequest();

        void onResponse(ApiResponse response);
    }

    private static final Map<RequestType, ApiResponse> CACHE = new HashMap<>();

    private ApiLoader() {
    }

    public static <A extends Activity & Client> void load(A activity) {
        load(activity, activity.getRequestType());
    }

    public static <A extends Activity & Client> void load(A activity, RequestType type) {
        load(activity, type, false);
    }

    public static <A extends Activity & Client> void load(final A activity, final RequestType type, boolean useCache) {
        final String tag = type.name().toLowerCase(Locale.ROOT);
        if (useCache) {
            ApiResponse cached = CACHE.get(type);
            if (cached != null) {
                cached.setCache(true);
                activity.onResponse(cached);
                return;
            }
        }
        RequestParams requestParams = activity.buildRequest();
        final Parameters parameters = requestParams == null ? new Parameters() : requestParams.toParameters();
        // A logged-in user's requests carry the stored auth key, as the app's other server clients add it.
        if (!parameters.has("auth_key") && User.has("auth_key")) {
            parameters.add("auth_key", User.getString("auth_key"));
        }
        new JSONLoader(activity).load(Config.APPLICATION_URL + type.getPath(), parameters,
                new JSONLoaderListener(activity) {
                    @Override
                    public boolean onLoad(ResponseData responseData) {
                        ApiResponse response = type.newResponse(tag, parameters);
                        response.setData(responseData.getData());
                        response.setRefreshed(true);
                        CACHE.put(type, response);
                        if (!activity.isFinishing()) {
                            activity.onResponse(response);
                        }
                        return INTERCEPT;
                    }

                    @Override
                    public void onResponse(ResponseData responseData) {
                    }
                });
    }

    /**
     * Sends a push registration id to the server (type PUSH_REGIST) from a client that is no
     * screen, such as the GCM service; the parameters are the client's buildRequest, with
     * "registration_id" added when it lacks one. The reply goes to the client's onResponse.
     */
    public static <C extends Context & Client> void requestWithId(final C client, String registrationId) {
        final RequestType type = RequestType.PUSH_REGIST;
        RequestParams requestParams = client.buildRequest();
        if (requestParams == null) {
            requestParams = new RequestParams();
        }
        if (!requestParams.has("registration_id")) {
            requestParams.put("registration_id", registrationId);
        }
        final Parameters parameters = requestParams.toParameters();
        new JSONLoader(client.getApplicationContext()).load(Config.APPLICATION_URL + type.getPath(), parameters,
                new JSONLoaderListener() {
                    @Override
                    public boolean onLoad(ResponseData responseData) {
                        ApiResponse response = type.newResponse(type.name().toLowerCase(Locale.ROOT), parameters);
                        response.setData(responseData.getData());
                        response.setRefreshed(true);
                        client.onResponse(response);
                        return INTERCEPT;
                    }

                    @Override
                    public void onResponse(ResponseData responseData) {
                    }
                });
    }

    /** Forgets the stored replies, e.g. on logout. */
    public static void clearCache() {
        CACHE.clear();
    }
}
