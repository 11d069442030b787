/*
 * Sets up the location search tables for schema version 46 and then removes the older
 * search_location, search_history and keyword_suggest tables. Nothing is copied from the old
 * tables into the new ones, so saved searches and suggestions start empty after the upgrade.
 */
package jp.co.bravoro.alligatorxx.modules.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_45_46 = object : Migration(45, 46) {
    // New tables are created before the old ones are dropped. Suggest keywords reject duplicates
    // through an inline UNIQUE, and history keywords through a named unique index. Profile image
    // rows carry only a surrogate id, so the schema allows two rows with the same public_key and
    // image_number.
    override fun migrate(db: SupportSQLiteDatabase) {
        // 検索ユーザー
        db.execSQL("CREATE TABLE IF NOT EXISTS location_search_users (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    public_key TEXT NOT NULL,\n" +
                "    thumbnail INTEGER NOT NULL,\n" +
                "    login_date INTEGER NOT NULL,\n" +
                "    distance INTEGER NOT NULL,\n" +
                "    is_favorite_follower INTEGER NOT NULL,\n" +
                "    is_breeding_follower INTEGER NOT NULL,\n" +
                "    howling_type INTEGER NOT NULL\n" +
                ")")
        // 検索ユーザーのプロフィール写真
        db.execSQL("CREATE TABLE IF NOT EXISTS location_search_user_profile_images (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    public_key TEXT NOT NULL,\n" +
                "    image_number INTEGER NOT NULL,\n" +
                "    mask INTEGER NOT NULL,\n" +
                "    file_name TEXT NOT NULL,\n" +
                "    updated_at INTEGER NOT NULL\n" +
                ")");
        // 先読みキーワード
        db.execSQL("CREATE TABLE IF NOT EXISTS location_search_suggest_keywords (\n" +
                "    id INTEGER NOT NULL PRIMARY KEY,\n" +
                "    keyword TEXT NOT NULL UNIQUE\n" +
                ")");
        // 検索履歴
        db.execSQL("CREATE TABLE IF NOT EXISTS location_search_histories (\n" +
                "    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "    keyword TEXT NOT NULL,\n" +
                "    date INTEGER NOT NULL\n" +
                ")")
        // 索引
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_location_search_histories_keyword ON location_search_histories(keyword)")
        // 古いテーブル
        db.execSQL("DROP TABLE search_location");
        // These drops have no IF EXISTS, so each old table must be present at version 45 or the
        // migration throws.
        db.execSQL("DROP TABLE search_history");
        db.execSQL("DROP TABLE keyword_suggest");
    }
}
