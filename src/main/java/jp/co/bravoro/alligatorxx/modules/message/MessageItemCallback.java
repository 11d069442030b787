package jp.co.bravoro.alligatorxx.modules.message;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import jp.co.bravoro.alligatorxx.modules.database.message.Message;

public class MessageItemCallback extends DiffUtil.ItemCallback<Message> {

    @Override
    public boolean areItemsTheSame(@NonNull Message oldItem, @NonNull Message newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull Message oldItem, @NonNull Message newItem) {
        // A change in deleted state always counts as a change, whatever kind of message it is.
        if (oldItem.isDelete() != newItem.isDelete()) return false;
        // The first kind present on the old item decides the check: image, then both coordinates,
        // then call history, then text. Fields of other kinds are ignored.
        if (!TextUtils.isEmpty(oldItem.getImage())) {
            return oldItem.getImage().equals(newItem.getImage());
        } else if (oldItem.getLongitude() != null && oldItem.getLatitude() != null) {
            return oldItem.getLongitude().equals(newItem.getLongitude()) && oldItem.getLatitude().equals(newItem.getLatitude());
        } else if (!TextUtils.isEmpty(oldItem.getCallHistoryType())) {
            return oldItem.getCallHistoryType().equals(newItem.getCallHistoryType());
        }
        return oldItem.getMessage().equals(newItem.getMessage());
    }
}
