package jp.co.bravoro.alligatorxx.modules.message.talk;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** メッセージデータベースをビルドするクラス */
@Database(entities = { EditingMessage.class }, version = 1)
public abstract class EditingMessageDatabase extends RoomDatabase {
	/** メッセージのデータアクセスオブジェクトのゲッター */
	public abstract EditingMessageDao getEditingMessageDao();
}
