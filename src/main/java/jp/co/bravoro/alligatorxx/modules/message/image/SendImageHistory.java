package jp.co.bravoro.alligatorxx.modules.message.image;

import android.net.Uri;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

/**
 * One image of the send history: the copied file's uri, how often it was sent and when.
 */
@Entity(tableName = "send_image_history")
public class SendImageHistory implements Serializable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;
    @ColumnInfo(name = "uri")
    public Uri uri;
    @ColumnInfo(name = "send_date")
    public Date sendDate;
    @ColumnInfo(name = "send_count")
    public int sendCount;
    @ColumnInfo(name = "create_date")
    public Date createDate;
}
