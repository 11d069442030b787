package jp.co.bravoro.alligatorxx.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts form parameters to an API url on a background thread and hands the parsed JSON body to a
 * JSONLoaderListener on the main thread.
 */
public class JSONLoader {
    private static final int TIMEOUT_MILLIS = 30_000;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public JSONLoader(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void load(final String url, final Parameters parameters, final JSONLoaderListener listener) {
        EXECUTOR.execute(() -> {
            try {
                final JSONObject json = new JSONObject(post(url, parameters));
                final ResponseData responseData = new ResponseData(url, parameters, json);
                handler.post(() -> listener.onLoad(responseData));
            } catch (IOException | JSONException e) {
                handler.post(() -> listener.onError(e));
            }
        });
    }

    private static String post(String url, Parameters parameters) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            byte[] body = (parameters == null ? "" : parameters.encode()).getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                return buffer.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
