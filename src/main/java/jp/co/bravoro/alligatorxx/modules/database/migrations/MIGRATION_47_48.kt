/*
 * Brings the shop tables to schema version 48. The five tables without the management_ prefix
 * (shops, shop_category, shop_category_name, shop_coupons and pickup_shops) are each dropped and
 * recreated, so their rows are discarded. The management_ tables are only created if missing, so
 * any existing ones keep their rows and their old layout. Links such as shop_category_id and
 * shop_id are plain INTEGER columns with no FOREIGN KEY clause, so SQLite does not check them, and
 * deleting a parent row leaves its child rows in place.
 */
package jp.co.bravoro.alligatorxx.modules.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_47_48 = object : Migration(47, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Drop and recreate is used instead of ALTER TABLE, so this works whatever columns the old
        // shops table had.
        database.execSQL("DROP TABLE IF EXISTS shops")
        // id is a plain INTEGER PRIMARY KEY, an alias of SQLite's rowid, so inserts keep the ids
        // they are given and only get a generated one when id is null. deleted_at is the only
        // nullable column.
        database.execSQL("CREATE TABLE IF NOT EXISTS shops (\n" +
                "    id INTEGER PRIMARY KEY NOT NULL, \n" +
                "    name TEXT NOT NULL, \n" +
                "    description TEXT NOT NULL,\n" +
                "    address TEXT NOT NULL, \n" +
                "    url TEXT NOT NULL, \n" +
                "    sns TEXT NOT NULL, \n" +
                "    promotion TEXT NOT NULL, \n" +
                "    latitude REAL NOT NULL, \n" +
                "    longitude REAL NOT NULL, \n" +
                "    distance REAL NOT NULL, \n" +
                "    shop_state_id INTEGER NOT NULL, \n" +
                "    shop_state_name TEXT NOT NULL, \n" +
                "    shop_state_key TEXT NOT NULL, \n" +
                "    shop_state_value INTEGER NOT NULL, \n" +
                "    created_at INTEGER NOT NULL, \n" +
                "    updated_at INTEGER NOT NULL, \n" +
                "    deleted_at INTEGER, \n" +
                "    ended_at INTEGER NOT NULL\n" +
                ")")

        database.execSQL("DROP TABLE IF EXISTS shop_category")
        // is_selected is stored per category in this table and is absent from
        // management_shop_category.
        database.execSQL("CREATE TABLE IF NOT EXISTS shop_category (\n" +
                "    id INTEGER PRIMARY KEY NOT NULL, \n" +
                "    key TEXT NOT NULL, \n" +
                "    priority INTEGER NOT NULL, \n" +
                "    created_at INTEGER NOT NULL, \n" +
                "    updated_at INTEGER NOT NULL, \n" +
                "    deleted_at INTEGER, \n" +
                "    is_selected INTEGER NOT NULL\n" +
                ")")

        database.execSQL("DROP TABLE IF EXISTS shop_category_name")
        // Holds names per category and language_id. shop_category_id points at shop_category.id,
        // but nothing in the schema prevents two rows for the same pair.
        database.execSQL("CREATE TABLE IF NOT EXISTS shop_category_name (\n" +
                "    id INTEGER PRIMARY KEY NOT NULL, \n" +
                "    shop_category_id INTEGER NOT NULL, \n" +
                "    language_id INTEGER NOT NULL, \n" +
                "    name TEXT NOT NULL, \n" +
                "    created_at INTEGER NOT NULL, \n" +
                "    updated_at INTEGER NOT NULL, \n" +
                "    deleted_at INTEGER\n" +
                ")")

        database.execSQL("DROP TABLE IF EXISTS shop_coupons")
        // The termsOfUse column keeps its camelCase name, so any entity or query that refers to it
        // must spell it the same way. Both used and expires_at are required here.
        database.execSQL("CREATE TABLE IF NOT EXISTS shop_coupons (\n" +
                "    id INTEGER PRIMARY KEY NOT NULL, \n" +
                "    shop_id INTEGER NOT NULL, \n" +
                "    name TEXT NOT NULL, \n" +
                "    termsOfUse TEXT NOT NULL, \n" +
                "    used INTEGER NOT NULL, \n" +
                "    expires_at INTEGER NOT NULL, \n" +
                "    created_at INTEGER NOT NULL, \n" +
                "    updated_at INTEGER NOT NULL, \n" +
                "    deleted_at INTEGER\n" +
                ")")

        database.execSQL("DROP TABLE IF EXISTS pickup_shops")
        // Unlike the other shop tables, pickup_shops uses AUTOINCREMENT, so ids are generated and
        // not reused. The same shop_id may appear under several pickup_id values.
        database.execSQL("CREATE TABLE IF NOT EXISTS pickup_shops (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                "    pickup_id INTEGER NOT NULL, \n" +
                "    shop_id INTEGER NOT NULL, \n" +
                "    name TEXT NOT NULL, \n" +
                "    file_name TEXT NOT NULL,\n" +
                "    description TEXT NOT NULL, \n" +
                "    created_at INTEGER NOT NULL, \n" +
                "    updated_at INTEGER NOT NULL, \n" +
                "    deleted_at INTEGER, \n" +
                "    started_at INTEGER NOT NULL, \n" +
                "    ended_at INTEGER NOT NULL\n" +
                ")")

        // Management
        database.execSQL("CREATE TABLE IF NOT EXISTS management_shops (\n" +
                "    id INTEGER PRIMARY KEY NOT NULL, \n" +
                "    name TEXT NOT NULL, \n" +
                "    description TEXT NOT NULL, \n" +
                "    address TEXT NOT NULL, \n" +
                "    url TEXT NOT NULL, \n" +
                "    sns TEXT NOT NULL, \n" +
                "    promotion TEXT NOT NULL, \n" +
                "    latitude REAL NOT NULL, \n" +
                "    longitude REAL NOT NULL, \n" +
                "    shop_state_id INTEGER NOT NULL, \n" +
                "    shop_state_name TEXT NOT NULL, \n" +
                "    shop_state_key TEXT NOT NULL, \n" +
                "    shop_state_value INTEGER NOT NULL, \n" +
                "    is_draft INTEGER NOT NULL, \n" +
                "    created_at INTEGER NOT NULL,\n" +
                "    updated_at INTEGER NOT NULL,\n" +
                "    deleted_at INTEGER, \n" +
                "    ended_at INTEGER NOT NULL\n" +
                ")")
        // Same columns as shop_category, minus is_selected.
        database.execSQL("CREATE TABLE IF NOT EXISTS management_shop_category (\n" +
                "    id INTEGER PRIMARY KEY NOT NULL, \n" +
                "    key TEXT NOT NULL, \n" +
                "    priority INTEGER NOT NULL, \n" +
                "    created_at INTEGER NOT NULL, \n" +
                "    updated_at INTEGER NOT NULL, \n" +
                "    deleted_at INTEGER\n" +
                ")")
        database.execSQL("CREATE TABLE IF NOT EXISTS management_shop_category_name (\n" +
                "    id INTEGER PRIMARY KEY NOT NULL, \n" +
                "    shop_category_id INTEGER NOT NULL, \n" +
                "    language_id INTEGER NOT NULL, \n" +
                "    name TEXT NOT NULL, \n" +
                "    created_at INTEGER NOT NULL, \n" +
                "    updated_at INTEGER NOT NULL, \n" +
                "    deleted_at INTEGER\n" +
                ")")
        // Compared with shop_coupons, there is no used column and expires_at may be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS management_shop_coupons (\n" +
                "    id INTEGER PRIMARY KEY NOT NULL, \n" +
                "    shop_id INTEGER NOT NULL, \n" +
                "    name TEXT NOT NULL, \n" +
                "    termsOfUse TEXT NOT NULL, \n" +
                "    expires_at INTEGER, \n" +
                "    created_at INTEGER NOT NULL, \n" +
                "    updated_at INTEGER NOT NULL, \n" +
                "    deleted_at INTEGER\n" +
                ")")
        // Rows are keyed by (shop_image_shop_id, image_id). updated_at is TEXT here while the
        // other tables store it as INTEGER, so the code that writes and reads it must agree on
        // that form.
        database.execSQL("CREATE TABLE IF NOT EXISTS management_shop_images (\n" +
                "    shop_image_shop_id INTEGER NOT NULL, \n" +
                "    image_id INTEGER NOT NULL, \n" +
                "    is_thumbnail INTEGER NOT NULL, \n" +
                "    file_name TEXT NOT NULL, \n" +
                "    updated_at TEXT NOT NULL,\n" +
                "    PRIMARY KEY (shop_image_shop_id, image_id)\n" +
                ")")
        // A many-to-many link between management shops and categories, and the composite key
        // stores each pair once.
        database.execSQL("CREATE TABLE IF NOT EXISTS management_shop_category_xref (\n" +
                "    shop_id INTEGER NOT NULL, \n" +
                "    shop_category_id INTEGER NOT NULL, \n" +
                "    PRIMARY KEY(shop_id, shop_category_id)\n" +
                ")")
        // An index on each side of the link lets lookups by shop or by category avoid a full scan.
        // The names follow Room's index_<table>_<column> pattern, which its schema check compares.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_management_shop_category_xref_shop_id ON management_shop_category_xref (shop_id)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_management_shop_category_xref_shop_category_id ON management_shop_category_xref (shop_category_id)")
    }
}
