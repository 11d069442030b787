package jp.co.bravoro.alligatorxx.config;

/**
 * RESOURCE_URL is not final, so it can be reassigned at runtime; it ends in a slash, so appended
 * paths omit one.
 */
public final class Config {
    // タイムアウト時間（15秒）
    public final static int TIMEOUT = 15000;

    // 画像アップロード用タイムアウト時間 30秒
    public final static int IMAGE_UPLOAD_TIMEOUT = 30000;

    // DBスキーマバージョン
    public static final int DB_SCHEME_VERSION = 2;

    // APIサーバーURL (the local stand-in server listens here)
    public static String APPLICATION_URL = "http://127.0.0.1:8080/";

    // AWS IoTのエンドポイント (MqttModel's broker; the tests point it at the local stand-in)
    public static String IOT_ENDPOINT = "iot-endpoint.example";

    // リソースURL
    public static String RESOURCE_URL = "https://cdn.resource.example/";

    // X(旧Twitter)での公式アカウントID
    public static final String OFFICIAL_X_ID = "ExampleOfficial";

    // アプリダウンロードURL
    public static final String APPLICATION_DOWNLOAD_URL ="https://market.android.com/details?id=jp.co.bravoro.alligatorxx";

    // 広告掲載案内URL (a page of the local stand-in server)
    public static final String ADVERTISE_PUBLISH_URL = "http://127.0.0.1:8080/advertise/publish";

    // 接続先サーバーを選ぶダイアログを起動時に出すか (for development builds only)
    public static final boolean CONNECT_SERVER_DIALOG = false;

    // 起動時のお知らせを出すか
    public static final boolean SHOW_INFORMATION = true;

    // 起動時の全画面広告を出すか
    public static final boolean SHOW_FULLSCREEN_AD = true;
}
