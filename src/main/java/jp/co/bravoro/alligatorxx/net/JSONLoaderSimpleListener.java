package jp.co.bravoro.alligatorxx.net;

/**
 * A listener for requests made without a screen: failures and connection errors are dropped
 * silently, only a SUCCESS response reaches onResponse.
 */
public abstract class JSONLoaderSimpleListener extends JSONLoaderListener {
    public JSONLoaderSimpleListener() {
        super(null);
    }

    @Override
    public boolean onFailure(ResponseData responseData) {
        return THROUGH;
    }

    @Override
    public void onError(Exception e) {
    }
}
