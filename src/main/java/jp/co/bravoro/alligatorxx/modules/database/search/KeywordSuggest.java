package jp.co.bravoro.alligatorxx.modules.database.search;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One row of keyword_suggest: a keyword suggested for the word being typed.
 */
@Entity(tableName = "keyword_suggest")
public class KeywordSuggest implements Serializable {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "word")
    private String word = "";

    @NonNull
    public String getWord() {
        return word;
    }

    public void setWord(@NonNull String word) {
        this.word = word;
    }
}
