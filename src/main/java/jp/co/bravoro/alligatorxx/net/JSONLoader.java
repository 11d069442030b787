package jp.co.bravoro.alligatorxx.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts form parameters to a URL of the app server and hands the JSON object it answers to a
 * JSONLoaderListener on the main thread (see JSONLoaderListener for the order of the callbacks).
 * Failures reach the listener's onError.
 */
public class JSONLoader {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;

    public JSONLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void load(String url, Parameters parameters, final JSONLoaderListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        if (parameters != null) {
            for (Map.Entry<String, String> entry : parameters.getAll().entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(listener, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                JSONObject json;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail(listener, new IOException("HTTP " + response.code() + " from " + url));
                        return;
                    }
                    json = new JSONObject(body.string());
                } catch (IOException | JSONException e) {
                    fail(listener, e);
                    return;
                }
                final ResponseData responseData = new ResponseData(url, parameters, json);
                mainHandler.post(() -> {
                    if (listener != null && !listener.onLoad(responseData)) {
                        listener.onResponse(responseData);
                    }
                });
            }
        });
    }

    private static void fail(final JSONLoaderListener listener, final Exception e) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onError(e);
            }
        });
    }
}
