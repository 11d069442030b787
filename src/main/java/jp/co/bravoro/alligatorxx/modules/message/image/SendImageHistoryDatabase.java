/*
 * Room database at version 1 holding one table, SendImageHistory, whose URI and date fields are
 * mapped to columns by the listed converters.
 */
package jp.co.bravoro.alligatorxx.modules.message.image;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import jp.co.bravoro.alligatorxx.modules.database.DatabaseTypeConverter;

/**
 * The send image history's own database file (send_image_history_database).
 */
@Database(entities = {SendImageHistory.class}, version = 1, exportSchema = false)
@TypeConverters({UriTypeConverter.class, DatabaseTypeConverter.class})
public abstract class SendImageHistoryDatabase extends RoomDatabase {
    // SendImageHistoryDatabase_Impl creates this DAO once and returns the same instance on later
    // calls.
    public abstract SendImageHistoryDao getSendImageHistoryDao();
}
