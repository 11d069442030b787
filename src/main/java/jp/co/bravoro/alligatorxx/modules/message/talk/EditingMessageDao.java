package jp.co.bravoro.alligatorxx.modules.message.talk;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/** メッセージをデータベースに保存するクラス */
@Dao
public interface EditingMessageDao {

    /**
     * 編集中のメッセージをデータベースに保存する
     * @param editingMessage 保存するメッセージ
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(EditingMessage editingMessage);

    /**
     * 編集中のメッセージを削除する
     * @param publicKey 削除するメッセージの公開鍵
     */
    @Query("delete from editing_messages where public_key = :publicKey")
    void delete(String publicKey);

    /**
     * 編集中のメッセージを取得する
     * @param publicKey 相手の公開鍵
     * @return 編集中のメッセージ
     */
    @Nullable
    @Query("select * from editing_messages where public_key = :publicKey")
    EditingMessage findMatchPublicKey(String publicKey);

    /**
     * 編集中のメッセージを取得する
     * @param publicKey 相手の公開鍵
     * @return 編集中のメッセージ
     */
    @Query("select * from editing_messages where public_key = :publicKey")
    LiveData<EditingMessage> get(String publicKey);

}
