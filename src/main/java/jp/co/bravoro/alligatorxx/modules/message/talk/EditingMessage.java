/*
 * Room entity holding one unsent draft per recipient in table editing_messages. Because the table
 * is keyed by public_key, saving again for the same recipient replaces the earlier row.
 */
package jp.co.bravoro.alligatorxx.modules.message.talk;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** 編集中のメッセージデータ */
@Entity(tableName = "editing_messages")
public class EditingMessage implements Serializable {
	/** 送信相手の公開鍵 */
	@PrimaryKey
	@ColumnInfo(name = "public_key")
	@NonNull
	public String publicKey;
	/** 編集中のメッセージ */
	@ColumnInfo(name = "editing_message")
	public String text;

    /**
     * Used when rows are read back. Both fields start as empty strings, so publicKey is non-null
     * until a query overwrites it.
     */
    public EditingMessage() {
        this.publicKey = "";
        this.text = "";
    }
}
