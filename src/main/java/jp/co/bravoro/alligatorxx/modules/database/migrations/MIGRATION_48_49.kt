/*
 * Rebuilds the album tables for schema version 49. album_follows, album_followers and album_images
 * are dropped and recreated empty. The two profile image tables are only created if missing, so
 * any existing rows in them survive. The follows and followers tables share one column layout, as
 * do their two profile image tables.
 */
package jp.co.bravoro.alligatorxx.modules.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_48_49 = object : Migration(48, 49) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // All three drops run before any CREATE, so the IF NOT EXISTS statements below always
        // build fresh tables under these names.
        database.execSQL("DROP TABLE IF EXISTS album_follows");
        database.execSQL("DROP TABLE IF EXISTS album_followers");
        database.execSQL("DROP TABLE IF EXISTS album_images");

        database.execSQL("CREATE TABLE IF NOT EXISTS album_follows (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    public_key TEXT NOT NULL,\n" +
                "    thumbnail INTEGER NOT NULL,\n" +
                "    login_at INTEGER NOT NULL,\n" +
                "    is_favorite_follower INTEGER NOT NULL,\n" +
                "    is_breeding_follower INTEGER NOT NULL,\n" +
                "    howling_type INTEGER NOT NULL,\n" +
                "    name TEXT NOT NULL,\n" +
                "    height INTEGER NOT NULL,\n" +
                "    weight INTEGER NOT NULL,\n" +
                "    age INTEGER NOT NULL,\n" +
                "    country TEXT NOT NULL,\n" +
                "    state TEXT NOT NULL,\n" +
                "    created_at INTEGER NOT NULL,\n" +
                "    updated_at INTEGER NOT NULL\n" +
                ");")
        // album_follow_profile_images is not dropped, so if it already exists with another layout
        // it keeps that layout, and Room's schema check after the migration sees it.
        database.execSQL("CREATE TABLE IF NOT EXISTS album_follow_profile_images (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    public_key TEXT NOT NULL,\n" +
                "    image_number INTEGER NOT NULL,\n" +
                "    is_mask INTEGER NOT NULL,\n" +
                "    file_name TEXT NOT NULL,\n" +
                "    updated_at INTEGER NOT NULL\n" +
                ");")
        // Same columns as album_follows. state and the profile fields are all NOT NULL, so every
        // insert must supply them.
        database.execSQL("CREATE TABLE IF NOT EXISTS album_followers (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    public_key TEXT NOT NULL,\n" +
                "    thumbnail INTEGER NOT NULL,\n" +
                "    login_at INTEGER NOT NULL,\n" +
                "    is_favorite_follower INTEGER NOT NULL,\n" +
                "    is_breeding_follower INTEGER NOT NULL,\n" +
                "    howling_type INTEGER NOT NULL,\n" +
                "    name TEXT NOT NULL,\n" +
                "    height INTEGER NOT NULL,\n" +
                "    weight INTEGER NOT NULL,\n" +
                "    age INTEGER NOT NULL,\n" +
                "    country TEXT NOT NULL,\n" +
                "    state TEXT NOT NULL,\n" +
                "    created_at INTEGER NOT NULL,\n" +
                "    updated_at INTEGER NOT NULL\n" +
                ");")
        // Image rows carry only a surrogate id, so the schema does not stop two rows with the same
        // public_key and image_number.
        database.execSQL("CREATE TABLE IF NOT EXISTS album_follower_profile_images (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    public_key TEXT NOT NULL,\n" +
                "    image_number INTEGER NOT NULL,\n" +
                "    is_mask INTEGER NOT NULL,\n" +
                "    file_name TEXT NOT NULL,\n" +
                "    updated_at INTEGER NOT NULL\n" +
                ");")
        // Unlike the other album tables, album_images has no public_key column and stores a
        // separate mask_file_name alongside file_name.
        database.execSQL("CREATE TABLE IF NOT EXISTS album_images (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    image_number INTEGER NOT NULL,\n" +
                "    file_name TEXT NOT NULL,\n" +
                "    mask_file_name TEXT NOT NULL,\n" +
                "    updated_at INTEGER NOT NULL\n" +
                ");")
    }
}
