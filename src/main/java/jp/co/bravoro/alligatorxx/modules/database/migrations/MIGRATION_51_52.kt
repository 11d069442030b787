/*
 * Moves schema 51 to 52 by dropping news_articles and the three shop image tables, then creating
 * them again, so all their rows are lost. The image tables keep the shop_id and image_id key but
 * now store updated_at as INTEGER instead of TEXT. news_articles is keyed on id together with
 * pickup, so one id can hold one row per distinct pickup value.
 */
package jp.co.bravoro.alligatorxx.modules.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_51_52 = object : Migration(51, 52) {
    // All drops run before any create. The CREATE TABLE for news_articles has no IF NOT EXISTS, so
    // it would fail if that table still existed.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Drop tables to recreate with updated schemas
        database.execSQL("DROP TABLE IF EXISTS news_articles")
        database.execSQL("DROP TABLE IF EXISTS shop_images")
        database.execSQL("DROP TABLE IF EXISTS mapped_shop_images")
        database.execSQL("DROP TABLE IF EXISTS management_shop_images")

        // Recreate with new schema
        database.execSQL("""
            CREATE TABLE news_articles (
                id INTEGER NOT NULL,
                media TEXT NOT NULL,
                link TEXT NOT NULL,
                title TEXT NOT NULL,
                file_name TEXT NOT NULL,
                link_type TEXT,
                published_at INTEGER NOT NULL,
                started_at INTEGER,
                ended_at INTEGER,
                pickup INTEGER NOT NULL,
                is_read INTEGER NOT NULL,
                mask INTEGER NOT NULL,
                updated_at INTEGER NOT NULL,
                PRIMARY KEY (id, pickup)
            )
        """.trimIndent())

        // SQLite cannot change a column's type in place, so moving updated_at from TEXT to INTEGER
        // takes a drop and a fresh create.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS shop_images (
                shop_id INTEGER NOT NULL, 
                image_id INTEGER NOT NULL, 
                is_thumbnail INTEGER NOT NULL, 
                file_name TEXT NOT NULL, 
                updated_at INTEGER NOT NULL,
                PRIMARY KEY (shop_id, image_id)
            )
        """.trimIndent())

        // Same layout as shop_images; this table was emptied at 50 to 51 and is emptied again
        // here.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS management_shop_images (
                shop_id INTEGER NOT NULL, 
                image_id INTEGER NOT NULL, 
                is_thumbnail INTEGER NOT NULL, 
                file_name TEXT NOT NULL, 
                updated_at INTEGER NOT NULL,
                PRIMARY KEY (shop_id, image_id)
            )
        """.trimIndent())

        // Earlier steps only created mapped_shop_images if absent; this step is the first to drop
        // it, so its old rows are cleared here.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS mapped_shop_images (
                shop_id INTEGER NOT NULL, 
                image_id INTEGER NOT NULL, 
                is_thumbnail INTEGER NOT NULL, 
                file_name TEXT NOT NULL, 
                updated_at INTEGER NOT NULL,
                PRIMARY KEY (shop_id, image_id)
            )
        """.trimIndent())
    }
}
