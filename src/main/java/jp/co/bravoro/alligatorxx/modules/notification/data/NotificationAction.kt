/*
 * Maps the integer action codes stored with a notification to named actions, and each action to
 * the item type it is shown as. A raw code from a NotificationData row is turned into an action
 * with find. Codes are not contiguous, and the enum order is not the code order.
 */
package jp.co.bravoro.alligatorxx.modules.notification.data

import jp.co.bravoro.alligatorxx.modules.notification.presentation.NotificationItemType

enum class NotificationAction(val action: Int, val itemType: NotificationItemType) {
    // 異種配合完了
    BREEDING(0, NotificationItemType.OTHER),
    // はじめてのレベルアップ
    LEVEL_UP(1, NotificationItemType.SELF),
    // お気に入りされた
    FAVORITE(2, NotificationItemType.OTHER),
    // マッチングしました
    MATCHING(4, NotificationItemType.OTHER),
    // はじめて人からメッセージを受信
    BREEDING_SLOT_ADDED_BY_MESSAGE_SEND(5, NotificationItemType.SELF),
    /**
     * Code 12 is the plural form paired with 5; codes 13 to 16 pair with 6 to 9 in the same way.
     */
    BREEDING_SLOT_ADDED_BY_MESSAGES_SEND(12, NotificationItemType.SELF),
    // はじめて足あとがつけられた
    BREEDING_SLOT_ADDED_BY_FOOTPRINT(6, NotificationItemType.SELF),
    BREEDING_SLOT_ADDED_BY_FOOTPRINTS(13, NotificationItemType.SELF),
    BREEDING_SLOT_ADDED_BY_MATCH(7, NotificationItemType.SELF),
    BREEDING_SLOT_ADDED_BY_MATCHES(14, NotificationItemType.SELF),
    // はじめて相同種の人をフォローした
    BREEDING_SLOT_ADDED_BY_BREED_FOLLOW(8, NotificationItemType.SELF),
    BREEDING_SLOT_ADDED_BY_BREEDS_FOLLOW(15, NotificationItemType.SELF),
    // 相同種からはじめてフォローされた
    BREEDING_SLOT_ADDED_BY_BREED_FOLLOWED_BY(9, NotificationItemType.SELF),
    BREEDING_SLOT_ADDED_BY_BREEDS_FOLLOWED_BY(16, NotificationItemType.SELF),
    /**
     * Code 10 has no plural counterpart in this list.
     */
    BREEDING_SLOT_ADDED_BY_ATTRIBUTE_LEVEL_UP(10, NotificationItemType.SELF),
    // 愛称がついた
    BREEDING_SLOT_ADDED_BY_BREEDER_LEVEL_UP(11, NotificationItemType.SELF),
    // 能力が変動しました
    ATTRIBUTE_CHANGED(17, NotificationItemType.SELF),
    // 愛称が変わりました
    BREEDER_CHANGED(18, NotificationItemType.SELF),
    // ルール違反により警告
    CAUTION(19, NotificationItemType.CAUTION),
    // メッセージリクエストが到着
    CONTACT_RECEIVE(20, NotificationItemType.SELF),
    // お気に入りがありました
    LIKE(21, NotificationItemType.OTHER),
    // 招待コードが使用されました
    INVITE(22, NotificationItemType.OTHER),
    /**
     * Codes 24 and 25 have no entry, and neither does 3, so find returns null for those codes.
     */
    APPEAL(23, NotificationItemType.OTHER),
    // メッセージが届きました
    MESSAGE(26, NotificationItemType.OTHER),
    // アルバムリクエスト
    ALBUM_REQUEST(27, NotificationItemType.ALBUM_REQUEST),
    // アルバムリクエストレスポンス
    ALBUM_RESPONSE(28, NotificationItemType.OTHER),
    /**
     * The semicolon ends the entry list so the companion object can follow.
     */
    ;

    companion object {
        /**
         * Scans every entry in a linear search and returns the first whose action equals the
         * argument, or null for any unmapped code.
         */
        fun find(action: Int): NotificationAction? {
            return NotificationAction.values().find { it.action == action }
        }
    }
}
