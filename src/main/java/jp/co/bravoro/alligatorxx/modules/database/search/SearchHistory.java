/*
 * Room entity for search_history; word is the primary key, so each word has at most one row, and
 * date orders the rows.
 */
package jp.co.bravoro.alligatorxx.modules.database.search;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One row of search_history: a searched word and when it was last searched.
 */
@Entity(tableName = "search_history")
public class SearchHistory implements Serializable {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "word")
    private String word = "";

    /**
     * A plain long; the DAO sorts on it to list newest first and to find the oldest row.
     */
    @ColumnInfo(name = "date")
    private long date;

    @NonNull
    public String getWord() {
        return word;
    }

    public void setWord(@NonNull String word) {
        this.word = word;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
