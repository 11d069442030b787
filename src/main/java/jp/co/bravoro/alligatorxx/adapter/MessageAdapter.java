package jp.co.bravoro.alligatorxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.model.SentMessage;

/**
 * The rows of one conversation in MessageActivity, newest first: each row shows who wrote it (the
 * other user's name, none for the user's own messages, which the server marks with align 0) and
 * its text. A message just sent (SentMessage) is the user's own.
 */
public class MessageAdapter extends ArrayAdapter<AdItem> {
    private String name;
    private String publicKey;

    public MessageAdapter(Context context) {
        super(context, 0);
    }

    /** The other user's name. */
    public void setName(String name) {
        this.name = name;
    }

    /** The other user's public key. */
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        AdItem item = getItem(position);
        String sender;
        String text;
        if (item instanceof SentMessage) {
            sender = "";
            text = ((SentMessage) item).getMessage();
        } else {
            sender = item.optInt("align") == 0 ? "" : name;
            text = item.isNull("message") ? "" : item.optString("message");
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(sender);
        ((TextView) view.findViewById(android.R.id.text2)).setText(text);
        return view;
    }
}
