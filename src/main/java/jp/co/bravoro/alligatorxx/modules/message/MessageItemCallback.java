/*
 * Lets DiffUtil match chat messages by their numeric id and decide whether a message's visible
 * content changed.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import jp.co.bravoro.alligatorxx.modules.database.message.Message;

public class MessageItemCallback extends DiffUtil.ItemCallback<Message> {

    @Override
    public boolean areItemsTheSame(@NonNull Message oldItem, @NonNull Message newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(@NonNull Message oldItem, @NonNull Message newItem) {
        // A change in the deleted flag forces a rebind whatever the content is.
        if (oldItem.isDelete != newItem.isDelete) return false;
        // Content is compared only on the first field the old message has, in the order image,
        // coordinates, call history type, then text. For example, an old image message with the
        // same image counts as unchanged even if its text differs.
        if (!TextUtils.isEmpty(oldItem.image)) {
            return oldItem.image.equals(newItem.image);
        } else if (oldItem.longitude != null && oldItem.latitude != null) {
            return oldItem.longitude.equals(newItem.longitude) && oldItem.latitude.equals(newItem.latitude);
        } else if (!TextUtils.isEmpty(oldItem.callHistoryType)) {
            return oldItem.callHistoryType.equals(newItem.callHistoryType);
        }
        return oldItem.message.equals(newItem.message);
    }
}
