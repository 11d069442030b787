/*
 * Text-only row model: exchange reads the title and description from JSON, and display puts them
 * into a HelpAdapter.HelpViewHolder.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;

import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.scene.app.adapter.HelpAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IHelp;

import org.json.JSONObject;

public class Help extends Base implements IHelp {
    public String title;
    public String description;

    /**
     * Empty subtype that behaves exactly like Help, so its instances can be told apart by class
     * alone.
     */
    public static class Withdrawal extends Help {

    }

    public void display(Context con, BaseAdapter.BaseViewHolder holder) {
        // The holder must be a HelpAdapter.HelpViewHolder; any other type throws
        // ClassCastException.
        HelpAdapter.HelpViewHolder _holder = (HelpAdapter.HelpViewHolder) holder;
        title(con, _holder);
        description(con, _holder);
    }

    private void title(Context con, HelpAdapter.HelpViewHolder holder) {
        holder.titleTextView.setText(this.title);
    }

    private void description(Context con, HelpAdapter.HelpViewHolder holder) {
        holder.descriptionTextView.setText(this.description);
    }

    /**
     * Missing keys leave both fields as empty strings, not null.
     */
    public void exchange(Context con, JSONObject json) {
        title = json.optString("title");
        description = json.optString("description");
    }
}
