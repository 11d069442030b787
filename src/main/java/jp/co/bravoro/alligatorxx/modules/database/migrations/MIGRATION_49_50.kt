/*
 * Moves the database from schema 49 to 50. It drops and recreates mapped_shops,
 * mapped_shop_category, mapped_shop_category_name, shop_images and management_shop_images, so
 * every row in those tables is lost. mapped_shop_images and mapped_shop_category_xref are only
 * created if absent and are never dropped, so an existing copy keeps its rows and its old shape.
 * After migrate returns, Room checks the tables against the entities it expects for version 50.
 * Each column's name, type, nullability and key here must therefore match those entities exactly.
 */
package jp.co.bravoro.alligatorxx.modules.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room calls migrate when it opens a database file still at version 49 for a build whose schema is
 * version 50.
 */
val MIGRATION_49_50 = object : Migration(49, 50) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // mapped_shops
        database.execSQL("DROP TABLE IF EXISTS mapped_shops")
        // Because the drop runs first, IF NOT EXISTS never skips this statement and the table is
        // always rebuilt with exactly these columns. deleted_at is the only nullable column, so
        // every other field needs a value on insert.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS mapped_shops (
                id INTEGER PRIMARY KEY NOT NULL, 
                name TEXT NOT NULL, 
                description TEXT NOT NULL,
                address TEXT NOT NULL, 
                url TEXT NOT NULL, 
                sns TEXT NOT NULL, 
                promotion TEXT NOT NULL, 
                latitude REAL NOT NULL, 
                longitude REAL NOT NULL, 
                distance REAL NOT NULL, 
                shop_state_id INTEGER NOT NULL, 
                shop_state_name TEXT NOT NULL, 
                shop_state_key TEXT NOT NULL, 
                shop_state_value INTEGER NOT NULL, 
                created_at INTEGER NOT NULL, 
                updated_at INTEGER NOT NULL, 
                deleted_at INTEGER, 
                ended_at INTEGER NOT NULL
            )
        """.trimIndent())

        // mapped_shop_category
        database.execSQL("DROP TABLE IF EXISTS mapped_shop_category")
        // None of the INTEGER columns has a default, so inserts must set is_selected and priority
        // explicitly. Nothing makes priority unique, so several categories may share a value.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS mapped_shop_category (
                id INTEGER PRIMARY KEY NOT NULL, 
                key TEXT NOT NULL, 
                priority INTEGER NOT NULL, 
                created_at INTEGER NOT NULL, 
                updated_at INTEGER NOT NULL, 
                deleted_at INTEGER, 
                is_selected INTEGER NOT NULL
            )
        """.trimIndent())

        // mapped_shop_category_name
        database.execSQL("DROP TABLE IF EXISTS mapped_shop_category_name")
        // shop_category_id and language_id are plain integers with no foreign key and no unique
        // pair, so the same category and language may appear in several rows.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS mapped_shop_category_name (
                id INTEGER PRIMARY KEY NOT NULL, 
                shop_category_id INTEGER NOT NULL, 
                language_id INTEGER NOT NULL, 
                name TEXT NOT NULL, 
                created_at INTEGER NOT NULL, 
                updated_at INTEGER NOT NULL, 
                deleted_at INTEGER
            )
        """.trimIndent())

        // mapped_shop_images
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS mapped_shop_images (
                shop_id INTEGER NOT NULL, 
                image_id INTEGER NOT NULL, 
                is_thumbnail INTEGER NOT NULL, 
                file_name TEXT NOT NULL, 
                updated_at TEXT NOT NULL,
                PRIMARY KEY (shop_id, image_id)
            )
        """.trimIndent())

        // mapped_shop_category_xref (shop <-> shop category)
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS mapped_shop_category_xref (
                shop_id INTEGER NOT NULL, 
                shop_category_id INTEGER NOT NULL, 
                PRIMARY KEY(shop_id, shop_category_id)
            )
        """.trimIndent())
        // Each side of the link gets its own index, so lookups that start from a shop or from a
        // category avoid a full table scan.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_mapped_shop_category_xref_shop_id ON mapped_shop_category_xref (shop_id)")
        // The primary key's index leads with shop_id, so without this index a search by
        // shop_category_id alone would scan the whole table.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_mapped_shop_category_xref_shop_category_id ON mapped_shop_category_xref (shop_category_id)")

        // shop_images / management_shop_images を再作成
        database.execSQL("DROP TABLE IF EXISTS shop_images")
        // updated_at is TEXT at this version; the 51 to 52 step rebuilds this table again with
        // updated_at as INTEGER.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS shop_images (
                shop_id INTEGER NOT NULL, 
                image_id INTEGER NOT NULL, 
                is_thumbnail INTEGER NOT NULL, 
                file_name TEXT NOT NULL, 
                updated_at TEXT NOT NULL,
                PRIMARY KEY (shop_id, image_id)
            )
        """.trimIndent())

        // management_shop_images gets the same shape as shop_images. The 50 to 51 step drops and
        // recreates it again with the same columns, so rows written at version 50 do not survive
        // that step.
        database.execSQL("DROP TABLE IF EXISTS management_shop_images")
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS management_shop_images (
                shop_id INTEGER NOT NULL, 
                image_id INTEGER NOT NULL, 
                is_thumbnail INTEGER NOT NULL, 
                file_name TEXT NOT NULL, 
                updated_at TEXT NOT NULL,
                PRIMARY KEY (shop_id, image_id)
            )
        """.trimIndent())
    }
}
