/*
 * Implements EditingMessageDao on a RoomDatabase for drafts keyed by recipient public key. save
 * writes with INSERT OR REPLACE inside a transaction, so a second save for the same key overwrites
 * the first. delete binds a shared prepared statement and runs it in a transaction.
 * findMatchPublicKey returns the single matching row or null. get returns LiveData that re-queries
 * whenever editing_messages is invalidated.
 */
package jp.co.bravoro.alligatorxx.modules.message.talk;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** メッセージをデータベースに保存するクラス */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EditingMessageDao_EditingMessageDatabase_Impl implements EditingMessageDao {
	// Source of transactions, pooled queries and the invalidation tracker used by get.
	private final RoomDatabase __db;

	// Builds and binds the INSERT OR REPLACE statement used by save.
	private final EntityInsertionAdapter<EditingMessage> __insertionAdapterOfEditingMessage;

	// Reused delete statement. Callers must pair each acquire with a release.
	private final SharedSQLiteStatement __preparedStmtOfDelete;

	public EditingMessageDao_EditingMessageDatabase_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfEditingMessage = new EntityInsertionAdapter<EditingMessage>(__db) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `editing_messages` (`public_key`,`editing_message`) VALUES (?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, EditingMessage value) {
				// Slot 1 is public_key and slot 2 is editing_message, matching the column order in
				// the insert query.
				if(value.publicKey == null) {
					stmt.bindNull(1);
				}
				else {
					stmt.bindString(1, value.publicKey);
				}
				if(value.text == null) {
					stmt.bindNull(2);
				}
				else {
					stmt.bindString(2, value.text);
				}
			}
		};
		this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query
						= "delete from editing_messages where public_key = ?";

				return _query;
			}
		};
	}

	/**
	 * 編集中のメッセージをデータベースに保存する
	 * @param editingMessage 保存するメッセージ
	 */
	@Override
	public void save(final EditingMessage editingMessage) {
		// Room's check before running blocking work on the calling thread.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfEditingMessage.insert(editingMessage);
			// Reached only if the insert did not throw. Otherwise endTransaction discards the
			// change.
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
		}
	}

	/**
	 * 編集中のメッセージを削除する
	 * @param publicKey 削除するメッセージの公開鍵
	 */
	@Override
	public void delete(final String publicKey) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
		// A null key is bound as SQL NULL, and public_key = NULL is never true, so nothing is
		// deleted.
		if(publicKey == null) {
			_stmt.bindNull(1);
		}
		else {
			_stmt.bindString(1, publicKey);
		}
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		}
		finally {
			__db.endTransaction();
			// Released after endTransaction so the statement is free for the next call even when
			// the delete throws.
			__preparedStmtOfDelete.release(_stmt);
		}
	}

	/**
	 * 編集中のメッセージを取得する
	 * @param publicKey 相手の公開鍵
	 * @return 編集中のメッセージ
	 */
	@Nullable
	@Override
	public EditingMessage findMatchPublicKey(final String publicKey) {
		final String _sql = "select * from editing_messages where public_key = ?";
		// One argument slot, filled just below with the key or NULL.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if(publicKey == null) {
			_statement.bindNull(_argIndex);
		}
		else {
			_statement.bindString(_argIndex, publicKey);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfPublicKey
					= CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
			final int _cursorIndexOfText
					= CursorUtil.getColumnIndexOrThrow(_cursor, "editing_message");
			final EditingMessage _result;
			// With public_key as primary key there is at most one row, for example one draft per
			// recipient. An empty cursor yields null.
			if(_cursor.moveToFirst()) {
				_result = new EditingMessage();
				if(_cursor.isNull(_cursorIndexOfPublicKey)) {
					_result.publicKey = null;
				}
				else {
					_result.publicKey = _cursor.getString(_cursorIndexOfPublicKey);
				}
				if(_cursor.isNull(_cursorIndexOfText)) {
					_result.text = null;
				}
				else {
					_result.text = _cursor.getString(_cursorIndexOfText);
				}
			}
			else {
				_result = null;
			}
			return _result;
		}
		finally {
			_cursor.close();
			// Cursor first, then the pooled query. Neither may be touched after this point.
			_statement.release();
		}
	}

	/**
	 * 編集中のメッセージを取得する
	 * @param publicKey 相手の公開鍵
	 * @return 編集中のメッセージ
	 */
	@Override
	public LiveData<EditingMessage> get(final String publicKey) {
		final String _sql = "select * from editing_messages where public_key = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if(publicKey == null) {
			_statement.bindNull(_argIndex);
		}
		else {
			_statement.bindString(_argIndex, publicKey);
		}
		// The LiveData recomputes through the callable whenever editing_messages is written. false
		// marks that the query does not run inside a transaction.
		return __db.getInvalidationTracker().createLiveData(new String[] { "editing_messages" },
				false, new Callable<EditingMessage>() {
					@Override
					public EditingMessage call() throws Exception {
						// Runs for every recomputation with the same bound statement, so only the
						// cursor is closed afterwards.
						final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
						try {
							final int _cursorIndexOfPublicKey
									= CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
							final int _cursorIndexOfText
									= CursorUtil.getColumnIndexOrThrow(_cursor, "editing_message");
							final EditingMessage _result;
							if(_cursor.moveToFirst()) {
								_result = new EditingMessage();
								if(_cursor.isNull(_cursorIndexOfPublicKey)) {
									_result.publicKey = null;
								}
								else {
									_result.publicKey = _cursor.getString(_cursorIndexOfPublicKey);
								}
								if(_cursor.isNull(_cursorIndexOfText)) {
									_result.text = null;
								}
								else {
									_result.text = _cursor.getString(_cursorIndexOfText);
								}
							}
							else {
								_result = null;
							}
							return _result;
						}
						finally {
							_cursor.close();
						}
					}

					@Override
					protected void finalize() {
						// The shared statement is released only when the callable itself is
						// garbage collected.
						_statement.release();
					}
				});
	}

	public static List<Class<?>> getRequiredConverters() {
		// Empty because the entity stores only strings.
		return Collections.emptyList();
	}
}
