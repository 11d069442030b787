/*
 * Room entity for the editing_messages table, holding one row of editing_message text per
 * public_key primary key; both fields start as empty strings.
 */
package jp.co.bravoro.alligatorxx.modules.talk;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "editing_messages")
public class EditingMessage implements Serializable {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "public_key")
    public String publicKey = "";
    @ColumnInfo(name = "editing_message")
    public String text = "";
}
