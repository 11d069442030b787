/*
 * Moves schema 50 to 51 by rebuilding shops and management_shops with an other column, emptying
 * management_shop_images, and creating social_media plus two per-shop account tables. Every table
 * touched here is dropped before it is created, so its rows are lost and the result never depends
 * on its shape at version 50. shops matches the mapped_shops layout from the 49 to 50 step, except
 * that it has other where that layout has sns. management_shops differs from shops by dropping
 * distance and adding is_draft. Both account tables are indexed by shop_id so that a shop's
 * accounts can be read without a full scan.
 */
package jp.co.bravoro.alligatorxx.modules.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The version pair passed to Migration tells Room this object covers only the step from 50 to 51.
 */
val MIGRATION_50_51 = object : Migration(50, 51) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // shops: "other" カラムで再作成
        database.execSQL("DROP TABLE IF EXISTS shops")
        // ended_at is NOT NULL with no default while deleted_at may be null, so every insert must
        // supply ended_at.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS shops (
                id INTEGER PRIMARY KEY NOT NULL, 
                name TEXT NOT NULL, 
                description TEXT NOT NULL,
                address TEXT NOT NULL, 
                url TEXT NOT NULL, 
                other TEXT NOT NULL, 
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

        // management_shops: "other" カラムで再作成
        database.execSQL("DROP TABLE IF EXISTS management_shops")
        // Unlike shops, this table has no distance column and adds is_draft, an INTEGER column
        // that holds Room's 0 or 1 for a boolean.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS management_shops (
                id INTEGER PRIMARY KEY NOT NULL, 
                name TEXT NOT NULL, 
                description TEXT NOT NULL, 
                address TEXT NOT NULL, 
                url TEXT NOT NULL, 
                other TEXT NOT NULL, 
                promotion TEXT NOT NULL, 
                latitude REAL NOT NULL, 
                longitude REAL NOT NULL, 
                shop_state_id INTEGER NOT NULL, 
                shop_state_name TEXT NOT NULL, 
                shop_state_key TEXT NOT NULL, 
                shop_state_value INTEGER NOT NULL, 
                is_draft INTEGER NOT NULL, 
                created_at INTEGER NOT NULL,
                updated_at INTEGER NOT NULL,
                deleted_at INTEGER, 
                ended_at INTEGER NOT NULL
            )
        """.trimIndent())

        // management_shop_images
        database.execSQL("DROP TABLE IF EXISTS management_shop_images")
        // The columns and key are the same as those the 49 to 50 step created, so in practice this
        // only clears the table; updated_at is still TEXT here.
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

        // social_media とアカウントテーブル
        database.execSQL("DROP TABLE IF EXISTS social_media")
        // Both name and url are required, and no uniqueness is declared on name.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS social_media (
                id INTEGER PRIMARY KEY NOT NULL, 
                name TEXT NOT NULL,
                url TEXT NOT NULL,
                created_at INTEGER NOT NULL, 
                updated_at INTEGER NOT NULL,
                deleted_at INTEGER
            )
        """.trimIndent())

        database.execSQL("DROP TABLE IF EXISTS shop_social_media_accounts")
        // Each row links one shop to one medium through shop_id and social_media_id, with
        // account_identifier holding the account itself. There is no foreign key and no unique
        // pair, so a shop may hold several accounts on the same medium, and SQLite does not check
        // that either id exists.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS shop_social_media_accounts (
                id INTEGER PRIMARY KEY NOT NULL, 
                shop_id INTEGER NOT NULL, 
                social_media_id INTEGER NOT NULL, 
                account_identifier TEXT NOT NULL, 
                created_at INTEGER NOT NULL, 
                updated_at INTEGER NOT NULL
            )
        """.trimIndent())

        database.execSQL("DROP TABLE IF EXISTS management_shop_social_media_accounts")
        // Same columns as shop_social_media_accounts, but in its own table. Neither table has
        // deleted_at, so removing an account means deleting its row.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS management_shop_social_media_accounts (
                id INTEGER PRIMARY KEY NOT NULL, 
                shop_id INTEGER NOT NULL, 
                social_media_id INTEGER NOT NULL, 
                account_identifier TEXT NOT NULL, 
                created_at INTEGER NOT NULL, 
                updated_at INTEGER NOT NULL
            )
        """.trimIndent())

        // The index covers shop_id only, so queries filtered by social_media_id still scan the
        // table.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_shop_social_media_accounts ON shop_social_media_accounts (shop_id)")
        // Same single-column index as above, here for the management account table.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_management_shop_social_media_accounts ON management_shop_social_media_accounts (shop_id)")
    }
}
