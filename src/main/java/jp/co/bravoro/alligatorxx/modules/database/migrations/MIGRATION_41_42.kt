/*
 * Moves the Room schema from version 41 to 42. It replaces the old message table with a new
 * messages table and adds tables for message profile images, sent-image history and phrases. It
 * then removes the separate send_image_history_database file from app storage. The SQL runs on the
 * database Room passes in, while the file removal goes through the application context instead.
 * Room compares the result with its entity definitions after migrate returns, so every column
 * name, type, nullability and index name here must match those entities.
 */
package jp.co.bravoro.alligatorxx.modules.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import jp.co.bravoro.alligatorxx.App

val MIGRATION_41_42 = object : Migration(41, 42) {

    override fun migrate(database: SupportSQLiteDatabase) {

        // Rows of the old message table are dropped, not copied into messages, so stored messages
        // do not survive this step.
        database.execSQL("drop table message")
        database.execSQL("CREATE TABLE IF NOT EXISTS messages (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    public_key TEXT NOT NULL,\n" +
                "    date INTEGER NOT NULL,\n" +
                "    is_send INTEGER NOT NULL,\n" +
                "    image TEXT,\n" +
                "    thumbnail INTEGER NOT NULL,\n" +
                "    translate_message TEXT,\n" +
                "    call_history_type TEXT,\n" +
                "    latitude REAL,\n" +
                "    call_time TEXT,\n" +
                "    thread_key TEXT NOT NULL,\n" +
                "    is_deletable INTEGER NOT NULL,\n" +
                "    message_type TEXT,\n" +
                "    message TEXT,\n" +
                "    uri TEXT,\n" +
                "    is_delete INTEGER NOT NULL,\n" +
                "    is_sending INTEGER NOT NULL,\n" +
                "    is_mask INTEGER,\n" +
                "    width INTEGER,\n" +
                "    is_error INTEGER NOT NULL,\n" +
                "    height INTEGER,\n" +
                "    longitude REAL\n" +
                ")")

        // The composite key allows one row per image_number for each public_key.
        database.execSQL("CREATE TABLE IF NOT EXISTS message_profile_images (\n" +
                "    public_key TEXT NOT NULL,\n" +
                "    image_number INTEGER NOT NULL,\n" +
                "    mask INTEGER NOT NULL,\n" +
                "    file_name TEXT NOT NULL,\n" +
                "    updated_at INTEGER NOT NULL,\n" +
                "    PRIMARY KEY(public_key, image_number)\n" +
                ")")

        database.execSQL("CREATE TABLE IF NOT EXISTS send_image_histories (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    uri TEXT NOT NULL,\n" +
                "    send_count INTEGER NOT NULL,\n" +
                "    created_at INTEGER NOT NULL,\n" +
                "    sent_at INTEGER NOT NULL\n" +
                ")")
        // With this unique index a uri can appear in only one row, so a second insert of the same
        // uri meets a constraint conflict.
        database.execSQL("CREATE UNIQUE INDEX index_send_image_histories_uri ON send_image_histories(uri)")
        database.execSQL("CREATE TABLE IF NOT EXISTS phrases (\n" +
                "    id INTEGER NOT NULL PRIMARY KEY,\n" +
                "    phrase TEXT NOT NULL\n" +
                ")")

        // The old standalone database is reached through App's application context, not the
        // migrated database, so App must already be set up when Room runs this migration.
        val previousDb =
            App.getInstance().applicationContext.getDatabasePath("send_image_history_database")
        if (previousDb.exists()) {
            App.getInstance().applicationContext.deleteDatabase("send_image_history_database")
        }
    }
}
