/*
 * Replaces the matches table for schema version 45 and adds match_profile_images. Any rows matches
 * held are lost, since the table is dropped and rebuilt empty rather than copied.
 */
package jp.co.bravoro.alligatorxx.modules.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_44_45 = object : Migration(44, 45) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF EXISTS lets this run when matches is absent. The drop is what lets the plain CREATE
        // TABLE below, which has no IF NOT EXISTS, succeed.
        database.execSQL("DROP TABLE IF EXISTS matches")
        database.execSQL("CREATE TABLE matches (\n" +
                "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                "    public_key TEXT NOT NULL,\n" +
                "    name TEXT NOT NULL, \n" +
                "    thumbnail INTEGER NOT NULL,\n" +
                "    height INTEGER NOT NULL, \n" +
                "    weight INTEGER NOT NULL,\n" +
                "    age INTEGER NOT NULL, \n" +
                "    country TEXT NOT NULL, \n" +
                "    race TEXT NOT NULL, \n" +
                "    distance INTEGER NOT NULL,\n" +
                "    position TEXT NOT NULL, \n" +
                "    territory TEXT,\n" +
                "    hobbies TEXT NOT NULL, \n" +
                "    relationships TEXT NOT NULL,\n" +
                "    x TEXT, \n" +
                "    facebook TEXT,\n" +
                "    line TEXT,\n" +
                "    instagram TEXT, \n" +
                "    personal TEXT, \n" +
                "    login_at INTEGER NOT NULL, \n" +
                "    user_evaluation TEXT NOT NULL, \n" +
                "    target_evaluation TEXT NOT NULL, \n" +
                "    evaluated_at INTEGER\n" +
                ")")
        // One matches row per public_key. Unlike the table, this index has no IF NOT EXISTS, which
        // works because SQLite removed the old index together with its table in the drop above.
        database.execSQL("CREATE UNIQUE INDEX index_matches_public_key ON matches(public_key)")
        // Same layout as match_history_profile_images except that is_mask has no default, so every
        // insert must supply it.
        database.execSQL("CREATE TABLE IF NOT EXISTS match_profile_images (\n" +
                "    public_key TEXT NOT NULL,\n" +
                "    image_number INTEGER NOT NULL,\n" +
                "    is_mask INTEGER NOT NULL,\n" +
                "    file_name TEXT NOT NULL,\n" +
                "    updated_at INTEGER NOT NULL,\n" +
                "    PRIMARY KEY(public_key, image_number)\n" +
                ")")
    }
}
