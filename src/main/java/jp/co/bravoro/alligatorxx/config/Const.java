/*
 * Holds the app-wide constants shared across screens: broadcast action strings, activity request
 * codes, server result codes, numeric codes for profile fields and modes, limits, and store
 * product IDs. Nearly every field is an int or String literal, which Java inlines into the code
 * that reads it, so reading one does not load the class. The ACTION_ strings differ: each is
 * computed once, when Const is first initialized, from App.Companion.getInstance(). Const must
 * therefore not be initialized before the App instance can be reached; if that call throws, class
 * initialization fails.
 */
package jp.co.bravoro.alligatorxx.config;

import jp.co.bravoro.alligatorxx.App;

public class Const {
    public static final String EXTENSION_JPG = ".jpg";
    public static final String MIME_TYPE_IMAGE = "image/*";

    /**
     * The package name is joined to the suffix with no separator. For a package
     * "jp.co.bravoro.alligatorxx" the value is "jp.co.bravoro.alligatorxxACTION_ALBUM_TOAST".
     * Senders and receivers must both read this field rather than rebuild the string.
     */
    public static final String ACTION_ALBUM_TOAST = App.Companion.getInstance().getApplicationContext().getPackageName() +
            "ACTION_ALBUM_TOAST";
    public static final String ACTION_ALBUM_USER_VISIT = App.Companion.getInstance().getApplicationContext().getPackageName() +
            "ACTION_ALBUM_USER_VISIT";
    /**
     * The value ends in "ACTION_ALBUM_OPEN_IMAGE_MENU", not in this field's name, so any code
     * matching on the raw text must use that suffix.
     */
    public static final String ACTION_ALBUM_SHOW_AlBUM_MENU = App.Companion.getInstance().getApplicationContext().getPackageName() +
            "ACTION_ALBUM_OPEN_IMAGE_MENU";
    public static final String ACTION_ALBUM_COLLAPSING_EXPANDED = App.Companion.getInstance().getApplicationContext().getPackageName() +
            "ACTION_ALBUM_COLLAPSING_EXPANDED";
    public static final String ACTION_ALBUM_REQUEST_NOTIFY = App.Companion.getInstance().getApplicationContext().getPackageName() +
            "ACTION_ALBUM_REQUEST_NOTIFY";

    public static final String ACTION_HOWLING_OPEN_ITEM_MENU = App.Companion.getInstance().getApplicationContext().getPackageName() +
            "ACTION_HOWLING_OPEN_ITEM_MENU";

    public static final String ACTION_SHADOW_PURCHASE = App.Companion.getInstance().getApplicationContext().getPackageName() +
            "ACTION_SHADOW_PURCHASE";

    public static final String ACTION_POPULAR_TICKET_PURCHASE = App.Companion.getInstance().getApplicationContext().getPackageName() +
            "ACTION_POPULAR_TICKET_PURCHASE";

    public static final String ACTION_BREEDING_SLOT_PURCHASE = App.Companion.getInstance().getApplicationContext().getPackageName() +
            "ACTION_BREEDING_SLOT_PURCHASE";

    // requestCode
    public static final int REQUEST_CODE_CONNECT_SERVER = 0;
    /**
     * Request codes must stay distinct among those handled by the same activity, so a returned
     * result can be matched to its request. No constant here is set to 6.
     */
    public static final int REQUEST_CODE_CAMERA = 1;
    public static final int REQUEST_CODE_GALLERY = 2;
    public static final int REQUEST_CODE_PREVIEW = 3;
    public static final int REQUEST_CODE_SELECT_LOCATION = 4;
    public static final int REQUEST_CODE_PHRASE = 5;
    public static final int REQUEST_CODE_ACCOUNT_CHANGE = 7;
    public static final int REQUEST_CODE_FINISH = 8;
    public static final int REQUEST_CODE_HOWLING_SETTING = 9;
    public static final int REQUEST_CODE_PROFILE_SETTING = 10;
    public static final int REQUEST_CODE_IMAGE_SETTING = 11;
    public static final int REQUEST_CODE_SETTING = 12;
    public static final int REQUEST_CODE_PREMIUM = 13;
    public static final int REQUEST_CODE_HOME_MENU = 14;
    public static final int REQUEST_CODE_TELEPORT = 15;
    public static final int REQUEST_CODE_FILE_PICK = 16;
    public static final int REQUEST_CODE_LOCATION_SETTING_ENABLE = 17;
    public static final int REQUEST_CODE_IMAGE_VIEWER = 18;
    public static final int REQUEST_CODE_ALBUM = 19;

    // モンスター種別
    public static final int MONSTER_EGG = 0;
    // 野牛
    public static final int MONSTER_BISON = 1;
    // 熊
    public static final int MONSTER_BEAR = 2;
    /**
     * The monster kinds run from 0 (egg) to 9 with no gaps, which gives ten codes in all.
     */
    public static final int MONSTER_PIG = 3;
    public static final int MONSTER_WOLF = 4;
    public static final int MONSTER_PANTHER = 5;
    public static final int MONSTER_KONG = 6;
    public static final int MONSTER_DOG = 7;
    public static final int MONSTER_MONKEY = 8;
    public static final int MONSTER_CAT = 9;

    // 認証コードの桁数
    public static final int AUTH_CODE_LENGTH = 6;
    // 暗証番号の桁数
    public static final int PIN_MAX_LENGTH = 4;
    // パスワードの文字数最小値
    public static final int PASSWORD_MIN_LENGTH = 6;
    // パスワードの文字数最大値
    public static final int PASSWORD_MAX_LENGTH = 32;
    // 名前の文字数最小値
    public static final int NAME_MIN_LENGTH = 1;
    // 名前の文字数最大値
    public static final int NAME_MAX_LENGTH = 12;

    // 【サーバエラー系】
    public static final int SUCCESS = 1;
    /**
     * These result codes are not declared in numeric order. PRESENT_USED and MESSAGE_CANT_BE_SENT
     * below share the value 26, so one switch cannot use both as case labels; Java rejects
     * duplicate case constants.
     */
    public static final int FAILURE = 2;
    public static final int BLOCK = 4;
    public static final int INVALID_AUTH_CODE = 16;
    public static final int INVALID_PASSWORD = 19;
    public static final int PRESENT_USED = 26;
    public static final int EXIST_USER  = 14;
    public static final int NEED_LOGIN = 20;
    public static final int NEED_IMAGE_UPLOAD = 21;
    public static final int BAD_MAIL_ADDRESS = 9;
    public static final int DISABLE_MAIL_ADDRESS = 17;
    public static final int MAINTENANCE = 8;
    public static final int LOGIN_FAILURE = 18;
    public static final int NOT_FOUND_USER_DATA = 13;
    public static final int UNAUTHORIZED_ACCESS = 12;
    public static final int MATCH_FINISH = 15;
    public static final int MATCH_EMPTY = 7;
    public static final int DONT_SEND_USER = 24;
    // メッセージ送信禁止ステータス
    public static final int MESSAGE_CANT_BE_SENT = 26;
    public static final int INDUCTION = 29;
    // 通話状況によるサーバーへの送信ステータス値
    public static final int CALL_SESSION_CLOSED = 30;
    /**
     * These four call states, 30 to 33, sit right after INDUCTION (29). NEED_SELECT_SERVER takes
     * 35 after the Elasticsearch code 34.
     */
    public static final int CALL_RETRIEVE_CHANNEL_ERROR = 31;
    public static final int CALL_BUSY = 32;
    public static final int CALL_UNDELIVERABLE = 33;
    // Elasticsearchのメンテナンス
    public static final int MAINTENANCE_ELASTICSEARCH = 34;

    /**
     * This factor converts metres to miles by multiplication. For example, 1000 m × 0.000621371 =
     * 0.621371 mi, and 5000 m gives about 3.107 mi.
     */
    public static final double M_TO_MI = 0.000621371; // 1m = 0.000621371mile
    // 接続先サーバーを選択させるエラー
    public static final int NEED_SELECT_SERVER = 35;

    /**
     * VERSION_UP belongs to the same server result code space as SUCCESS and FAILURE above. Any
     * new code must avoid the values already taken.
     */
    public static final int VERSION_UP = 11;

    // 位置情報取得
    // 位置情報取得間隔
    public static final int LOCATION_REQUEST_INTERVAL = 1000 * 60;
    // 位置情報取得最速間隔
    public static final int LOCATION_REQUEST_FASTEST_INTERVAL = 1000 * 5;
    // 位置情報更新最小距離
    public static final int LOCATION_SMALLEST_DISPLACEMENT = 5;

    // ポジション
    // 秘密
    public static final int POSITION_SECRET = 0;
    // 上
    public static final int POSITION_TOP = 1;
    // 上寄り
    public static final int POSITION_NEAR_TOP = 2;
    // 逆
    public static final int POSITION_REVERSE = 3;
    // 下寄り
    public static final int POSITION_NEAR_BOTTOM = 4;
    // 下
    public static final int POSITION_BOTTOM = 5;

    // 人種
    public static final int RACE_NONE = 0;
    /**
     * Code 0 (RACE_NONE) means no value is chosen; 1 to 8 are the real choices. The hobby codes
     * below follow the same scheme with 0 as none.
     */
    public static final int RACE_ASIAN = 1;
    public static final int RACE_NEGRO = 2;
    public static final int RACE_CAUCASIAN = 3;
    public static final int RACE_LATINO = 4;
    public static final int RACE_MIDDLE_EASTERN = 5;
    public static final int RACE_HYBRID = 6;
    public static final int RACE_PACIFIC_ISLANDER = 7;
    public static final int RACE_OTHER_RACES = 8;

    // 趣味
    public static final int HOBBY_NONE = 0;
    public static final int HOBBY_GAME = 1;
    public static final int HOBBY_BOOK = 2;
    public static final int HOBBY_HOLIDAY = 3;
    public static final int HOBBY_SPORT = 4;
    public static final int HOBBY_MOVIE = 5;
    public static final int HOBBY_MUSIC = 6;
    public static final int HOBBY_WORDS = 7;
    public static final int HOBBY_PLACE = 8;
    public static final int HOBBY_FOOD = 9;

    // メッセージ
    public static final int MESSAGE_START = 1;
    /**
     * MESSAGE_START is 1 and MESSAGE_END is 0, so a zero flag means the end state.
     */
    public static final int MESSAGE_END = 0;

    // 時間（ミリ秒）
    public static final int ONE_MINUTE_MS = 1000 * 60;
    /**
     * ONE_HOUR_MS is 3,600,000 and ONE_DAY_MS is 86,400,000, both within int range. Multiplying
     * ONE_DAY_MS by a day count in int arithmetic overflows from 25 days up (25 × 86,400,000 =
     * 2,160,000,000 > 2,147,483,647), so widen to long first.
     */
    public static final int ONE_HOUR_MS = 1000 * 60 * 60;
    public static final int ONE_DAY_MS = 1000 * 60 * 60 *24;
    // シグナリング用
    public static final String MQTT_NOTIFICATION = "MQTT_NOTIFICATION";
    /**
     * These are plain string tags with no package prefix, unlike the ACTION_ strings above.
     */
    public static final String PUSH_NOTIFICATION = "PUSH_NOTIFICATION";
    public static final String SIGNALING_HANGUP = "SIGNALING_HANGUP";

    // 近い順
    public static final int SORT_NEAR = 0;
    // 新規登録順
    public static final int SORT_ADD_DATE = 1;
    // ログイン順
    public static final int SORT_LOGIN_DATE = 2;

    // マッチ履歴の件数のキー
    public static final String MATCH_HISTORY_LIST_LIMIT = "match_history_count";
    // 取得ユーザーの最大数
    public static final int MATCH_HISTORY_API_RESULT_DATA_LIMIT = 20;

    // マッチング未完了か確認
    public static final int MATCH_IS_MATCHING = 1;

    public static final String REGEXP_MAIL_ADDRESS = "^([^@\\s]+)@((?:[\\-a-z0-9]+\\.)+[a-z]{2,})$";

    public static final int MATCH_LIMIT = 6;

    /**
     * The default latitude and longitude are a pair in decimal degrees and should be changed
     * together.
     */
    public static final double GEOLOCATION_LATITUDE_DEFAULT = 35.490651;
    public static final double GEOLOCATION_LONGITUDE_DEFAULT = 139.708489;

    // シャドウ購入のプロダクトID
    public final static String PRODUCT_ID_SHADOW_1 = "jp.co.bravoro.9monsters.subscription.shadow.1.v002";
    /**
     * Product IDs must match the store's IDs exactly. The version suffix is not uniform (shadow 1
     * ends in v002, the others in v001), so an ID cannot be built from its number.
     */
    public final static String PRODUCT_ID_SHADOW_2 = "jp.co.bravoro.9monsters.subscription.shadow.2.v001";
    public final static String PRODUCT_ID_SHADOW_3 = "jp.co.bravoro.9monsters.subscription.shadow.3.v001";
    public final static String PRODUCT_ID_SHADOW_4 = "jp.co.bravoro.9monsters.subscription.shadow.4.v001";
    public final static String PRODUCT_ID_SHADOW_5 = "jp.co.bravoro.9monsters.subscription.shadow.5.v001";

    // プレミアム購入のプロダクトID
    public final static String PRODUCT_ID_PREMIUM_ONE_MONTH = "jp.co.bravoro.9monsters.subscription.premium.1.v001";
    public final static String PRODUCT_ID_PREMIUM_THREE_MONTH = "jp.co.bravoro.9monsters.subscription.premium.3.v001";
    public final static String PRODUCT_ID_PREMIUM_SIX_MONTH = "jp.co.bravoro.9monsters.subscription.premium.6.v001";
    public final static String PRODUCT_ID_PREMIUM_ONE_YEAR = "jp.co.bravoro.9monsters.subscription.premium.12.v001";

    // 旧プレミアム購入のプロダクトID
    public static final String PRODUCT_ID_PREMIUM_ONE_MONTH_OLD = "jp.co.bravoro.9monsters.full_package_one_month_subscription.v004";
    /**
     * The older one-month and one-year premium IDs are kept beside the current ones so both sets
     * of identifiers can be recognised.
     */
    public static final String PRODUCT_ID_PREMIUM_ONE_YEAR_OLD = "jp.co.bravoro.9monsters.full_package_one_year_subscription.v004";

    /**
     * These two one-off product IDs use a different naming style from the subscription IDs above.
     */
    public final static String PRODUCT_ID_POPULAR_TICKET = "9monsters_popular_user_commitment_ticket";
    public final static String PRODUCT_ID_BREEDING_SLOT = "9monsters_purchase_breeding_slot";

    // 居住国
    // 日本
    public static final int COUNTRY_JAPAN = 2;
    // その他の国
    public static final int COUNTRY_OTHER = 22;

    // reportTypeで送受信する値
    // ユーザーに対して通報する場合
    public static final int REPORT_TYPE_USER = 0;
    // 画像に対して通報する場合
    public static final int REPORT_TYPE_IMAGE = 1;

    // 登録ステップ
    public static final int REGISTRATION_STEP_NONE = 0;
    // プロフィール完了
    public static final int REGISTRATION_STEP_PROFILE_COMPLETE = 1;
    // すべて完了
    public static final int REGISTRATION_STEP_ALL_COMPLETE = 4;


    // 画像サイズ
    public static final int IMAGE_SQUARE_SIZE = 160;
    public static final int IMAGE_ORIGINAL_SIZE = 960;
    public static final int IMAGE_ALBUM_SIZE = 1920;
    // グリッドビューのカラム数
    public static final int GRID_VIEW_COLUMN_COUNT = 3;
    /**
     * The grid uses 3 columns normally and 5 on tablets.
     */
    public static final int GRID_VIEW_COLUMN_COUNT_TABLET = 5;

    // おすすめリストの行数
    public static final int RECOMMEND_LIST_ROW_COUNT = 4;

    // 最終ログインの区分と時間
    public static final int LOGIN_LAST_HOURS = 1;
    /**
     * Each hour threshold pairs with a category code: within 1 hour maps to LOGIN_LAST (1) and
     * within 24 hours maps to LOGIN_RECENTLY (2).
     */
    public static final int LOGIN_RECENTLY_HOURS = 24;
    public static final int LOGIN_LAST = 1;
    public static final int LOGIN_RECENTLY = 2;

    // 単位 0: メートル法 1: ヤードポンド法
    public static final int UNIT_METRIC_SYSTEM = 0;
    /**
     * Only 0 (metric) and 1 (yard-pound) are defined here.
     */
    public static final int UNIT_YARD_POUND_SYSTEM = 1;

    // 位置情報のモード
    public static final int LOCATION_NORMAL = 0;
    /**
     * The location mode is one of three values: 0 normal, 1 camouflage, 2 teleport.
     */
    public static final int LOCATION_CAMOUFLAGE = 1;
    public static final int LOCATION_TELEPORT = 2;


    // 残り時間の最小・最大秒数
    public static final int REMAINING_DATE_MIN_SECONDS = 60 * 5;
    /**
     * The minimum is 300 seconds (5 minutes) and the maximum is 604,800 seconds (7 days).
     */
    public static final int REMAINING_DATE_MAX_SECONDS = 60 * 60 * 24 *7;

    /**
     * Each base URL ends with a slash, so a path segment can be appended without adding a
     * separator.
     */
    public final static String FACEBOOK_URL = "https://www.facebook.com/";
    public static final String TWITTER_URL = "https://www.twitter.com/";
    public static final String INSTAGRAM_URL = "https://www.instagram.com/";

    // 公開画像数
    public static final int PUBLIC_IMAGE_COUNT = 3;

    // 公開リスト種別
    public static final int PUBLIC_BREEDING_LIST = 0;
    /**
     * PUBLIC_BOTH_LIST (2) is its own code, not the sum or bitwise OR of 0 and 1.
     */
    public static final int PUBLIC_BREEDER_LIST = 1;
    public static final int PUBLIC_BOTH_LIST = 2;

    // カモフラージュの位置初期値
    public static final int INIT_LOCATION_CAMOUFLAGE_DISTANCE = Integer.MIN_VALUE + 1;
    // カモフラージュの位置デフォルトの半径
    public static final int DEFAULT_LOCATION_CAMOUFLAGE_DISTANCE_MIN = 300;
    /**
     * With the default range of 300 to 3000 and the step of 100 below, there are (3000 − 300) /
     * 100 + 1 = 28 selectable radii. The initial value above, Integer.MIN_VALUE + 1, lies far
     * outside this range.
     */
    public static final int DEFAULT_LOCATION_CAMOUFLAGE_DISTANCE_MAX = 3000;

    // カモフラージュ距離のキー
    public static final String USER_LOCATION_CAMOUFLAGE_DISTANCE_LOW = "camouflage_distance_min";
    /**
     * These are key strings, paired with the low and high ends of the camouflage radius.
     */
    public static final String USER_LOCATION_CAMOUFLAGE_DISTANCE_HIGH = "camouflage_distance_max";

    // カモフラージュ距離の刻み幅
    public static final int LOCATION_CAMOUFLAGE_DISTANCE_STEP = 100;

    public static final int MATCH_REMAINING_TARGETS_THRESHOLD = 5;

    // イベントのタブ
    public static final int TAB_EVENT_LOCATION = 0;
    /**
     * The event tab indices run from 0 to 3 in display order.
     */
    public static final int TAB_EVENT_TWEET = 1;
    public static final int TAB_EVENT_APPEAL = 2;
    public static final int TAB_EVENT_CONTEST = 3;

    // イベントのアピール状態
    public static final int EVENT_APPEAL_STATUS_WAIT = 1;
    /**
     * EVENT_MATCH_ELECTED continues the appeal status sequence as 3 after wait (1) and match (2).
     */
    public static final int EVENT_APPEAL_STATUS_MATCH = 2;
    public static final int EVENT_MATCH_ELECTED = 3;

    // 管理者種別
    public static final int ADMIN_NUMBER_MANAGER = 1;
    public static final int ADMIN_NUMBER_INSPECTION = 2;
    public static final int ADMIN_NUMBER_SP_USER = 3;

    // フィルタの解放レベル =============================================================================================
    // リストオプション
    public static final int UNLOCK_LIST_FILTER_LEVEL = 10;
    // 並び順
    public static final int UNLOCK_SORT_LEVEL = 2;

    /**
     * The unlock levels are not declared in ascending order. Sort and the other-monster-type
     * filter both unlock at 2.
     */
    public static final int UNLOCK_PURITY_LEVEL = 3;

    public static final int UNLOCK_LEVEL_SEARCH_LEVEL = 30;

    public static final int UNLOCK_COOL_GUYS_LIST_LEVEL = 15;
    /**
     * The second cool-guys list unlocks at 22, above the first list's 15.
     */
    public static final int UNLOCK_COOL_GUYS_2ND_LIST_LEVEL = 22;

    public static final int UNLOCK_ATTRIBUTE_RATE_LEVEL = 40;

    public static final int UNLOCK_FILTER_MONSTER_TYPE_LEVEL = 1;

    public static final int UNLOCK_FILTER_OTHER_MONSTER_TYPE_LEVEL = 2;

    // ハウリングのアイコン種別
    public static final int ICON_TYPE_HOWLING_NONE = 0;
    /**
     * Icon type codes run from 0 to 9. Code 5 (image update) and code 6 (official user) sit
     * between the howling kinds.
     */
    public static final int ICON_TYPE_HOWLING_DEFAULT = 1;
    public static final int ICON_TYPE_HOWLING_TEA_TIME = 2;
    public static final int ICON_TYPE_HOWLING_DINNER = 3;
    public static final int ICON_TYPE_HOWLING_CHAT = 4;
    public static final int ICON_TYPE_UPDATE_IMAGE = 5;
    // 公認ユーザー
    public static final int ICON_TYPE_OFFICIAL = 6;

    public static final int ICON_TYPE_HOWLING_WANT_TO_MEET = 7;
    public static final int ICON_TYPE_HOWLING_TWEET = 8;
    public static final int ICON_TYPE_HOWLING_CALL = 9;

    /**
     * The audition results are signed: 1 for OK, 0 for next and −1 for NG, so their sign alone
     * separates the outcomes.
     */
    public static final int AUDITION_OK = 1;
//    次に進む
    public static final int AUDITION_NEXT = 0;
    public static final int AUDITION_NG = -1;

    // オーディションの表示上限
    public static final int AUDITION_SHOW_LIMIT = 5;
    public static final int AUDITION_MASK_TIME = 300;

    // オーディション結果の送信周期
    public static final int AUDITION_SEND_CYCLE = 10;

    // フレーズ数
    public static final int PHRASE_COUNT = 5;

    // 繁殖枠の上限
    public static final int BREEDING_LIMIT = 5;
    /**
     * BREEDING_FINISH (25) is a separate value from the breeding slot limit BREEDING_LIMIT (5).
     */
    public static final int BREEDING_FINISH = 25;

}
