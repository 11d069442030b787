package jp.co.bravoro.alligatorxx.modules.startup

/**
 * 起動時フロー管理
 */
enum class StartupFlowType {
    /**
     * 利用規約
     */
    TERMS_OF_SERVICE,

    /**
     * お知らせ
     */
    INFORMATION,

    /**
     * 広告
     */
    ADVERTISEMENT,

    /**
     * 位置情報(更新)
     */
    LOCATION_UPDATE,

    /**
     * プッシュ通知権限
     */
    PUSH_NOTIFICATION
}
