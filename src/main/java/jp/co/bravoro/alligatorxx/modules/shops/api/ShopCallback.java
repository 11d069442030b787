package jp.co.bravoro.alligatorxx.modules.shops.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.shops.api.response.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The older shop screens' answer to an IShopApi call: posts the response's ShopStatus to the
 * model's status stream, then hands a successful body to onResponse; anything else (no body, a
 * failed result, no connection) goes to onError.
 */
public abstract class ShopCallback<T extends BaseResponse> implements Callback<T> {

    private final MutableLiveData<LiveDataEvent<ShopStatus>> shopStatus;

    public ShopCallback(MutableLiveData<LiveDataEvent<ShopStatus>> shopStatus) {
        this.shopStatus = shopStatus;
    }

    public abstract void onResponse(@NonNull T response);

    public abstract void onError();

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        T body = successBody(shopStatus, response);
        if (body != null) {
            onResponse(body);
        } else {
            onError();
        }
    }

    /**
     * The same for the suspend calls: posts the response's ShopStatus and returns the body when it
     * is a success, else null.
     */
    @Nullable
    public static <R extends BaseResponse> R successBody(MutableLiveData<LiveDataEvent<ShopStatus>> shopStatus, Response<R> response) {
        R body = response.body();
        ShopStatus status = body == null ? ShopStatus.FAILURE : ShopStatus.get(body.getResult());
        shopStatus.postValue(new LiveDataEvent<>(status));
        return status == ShopStatus.SUCCESS ? body : null;
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        shopStatus.postValue(new LiveDataEvent<>(ShopStatus.FAILURE));
        onError();
    }
}
