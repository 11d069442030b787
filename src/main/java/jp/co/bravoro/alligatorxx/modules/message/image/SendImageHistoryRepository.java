/*
 * Keeps a capped history of sent images in a Room database, with each entry's image copied into
 * the app's private files directory. save copies the content from the entry's uri into a new
 * UUID-named file exposed through a FileProvider uri, points the entry at that copy, stores it and
 * then trims the table to HISTORY_SIZE entries. Deletion removes database rows first and then the
 * files their uris point to. The database allows main-thread queries, so getAll and every write
 * run on the caller's thread.
 */
package jp.co.bravoro.alligatorxx.modules.message.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.room.Room;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class SendImageHistoryRepository {
    /**
     * Number of entries kept after a save; rows at index 21 and beyond, in the order findAll
     * returns, are removed.
     */
    private static final int HISTORY_SIZE = 21;
    private final SendImageHistoryDatabase db;
    @Inject
    public SendImageHistoryRepository(@ApplicationContext Context context) {
        // Each repository instance builds its own database handle over the same named database.
        this.db = Room.databaseBuilder(context,
                SendImageHistoryDatabase.class,
                "send_image_history_database").allowMainThreadQueries().build();
    }
    @SuppressLint("CheckResult")
    void getAll(GetAllCallback getAllCallback) {
        // The callback runs synchronously on the calling thread before getAll returns.
        getAllCallback.onGetAll(db.getSendImageHistoryDao().findAll());
    }

    // 履歴にセーブ。個数が上限を超えていたら、Queueのように要素を削除する。
    public void save(Context context, SendImageHistory sendImageHistory) {
        if (sendImageHistory == null || sendImageHistory.uri == null) {
            return;
        }
        // The destination is a fresh file. The source uri stays in sendImageHistory.uri until
        // saveFile has read from it, and only then is the entry pointed at the copy.
        Uri uri = FileProvider.getUriForFile(
                context,
                "jp.co.bravoro.alligatorxx.fileprovider",
                new File(context.getFilesDir() + "/" + UUID.randomUUID().toString()));
        if (sendImageHistory.uri == null) {
            uri = sendImageHistory.uri;
        }

        // ファイルに書き出し
        saveFile(context, uri, sendImageHistory);
        // DBに保存
        sendImageHistory.uri = uri;
        sendImageHistory.sendDate = new Date();
        // Counts how many times this entry has been saved, while createDate below keeps its first
        // value.
        sendImageHistory.sendCount++;
        if (sendImageHistory.createDate == null) {
            sendImageHistory.createDate = new Date();
        }
        // saveFile swallows its errors, so the entry is stored even if the copy failed.
        db.getSendImageHistoryDao().save(sendImageHistory);
        // 容量制限
        shrink();
    }

    private void shrink() {
        // indexを見て上限を超えた分を消す
        List<SendImageHistory> sendImageHistories = db.getSendImageHistoryDao().findAll();
        // Skips the first HISTORY_SIZE rows; with 23 rows, indices 21 and 22 are deleted along
        // with their files.
        for (int i = 0; i < sendImageHistories.size(); i++) {
            if (i < HISTORY_SIZE) {
                continue;
            }
            SendImageHistory sendImageHistory = sendImageHistories.get(i);
            db.getSendImageHistoryDao().delete(sendImageHistory);

            deleteFile(sendImageHistory);
        }
    }

    private void saveFile(Context context, Uri uri, SendImageHistory sendImageHistory) {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(sendImageHistory.uri);
            if (in == null)
                return;
            String filePath = uri.getPath();
            if (filePath == null)
                return;

            int maxBufferSize = 1024 * 1024;
            // available() is only an estimate used to size the buffer, capped at 1 MiB, and the
            // loop below reads until end of stream regardless; for example, 300000 available bytes
            // gives a 300000-byte buffer, and 0 gives 1 MiB.
            int bufferSize = in.available() > 0 ? Math.min(in.available(), maxBufferSize) : maxBufferSize;
            byte[] buffer = new byte[bufferSize];

            out = new FileOutputStream(filePath);

            while (true) {
                int read = in.read(buffer);
                if (read == -1)
                    break;
                out.write(buffer, 0, read);
            }
        }
        catch (NullPointerException | IOException e) {
            e.printStackTrace();
        }
        finally {
            // Errors while closing are ignored.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 指定したSendImageHistoryのデータをFileから削除します。
     * @param sendImageHistory 削除する対象
     */
    private void deleteFile(SendImageHistory sendImageHistory) {
        // The file path is taken from the path component of the entry's uri.
        String path = sendImageHistory.uri.getPath();
        if (path == null)
            return;
        File file = new File(path);
        if (file.exists()){
            if(file.delete()){
                Log.d("9monsters", "file deleted!");
            }
        }
    }

    private void deleteFiles(ArrayList<SendImageHistory> sendImageHistories) {
        for (SendImageHistory sendImageHistory : sendImageHistories) {
            deleteFile(sendImageHistory);
        }
    }

    /**
     * Rows are deleted first, then each entry's file; a missing file is skipped.
     */
    void deleteTarget(ArrayList<SendImageHistory> deleteTargets) {
        db.getSendImageHistoryDao().delete(deleteTargets);
        deleteFiles(deleteTargets);
    }

    public interface GetAllCallback {
        void onGetAll(List<SendImageHistory> sendImageHistory);
    }
}
