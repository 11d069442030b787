/*
 * Notice row model: exchange reads the title, description and date from JSON. display shows the
 * title, the description with clickable links, and the date formatted by ProfileHelper.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;
import android.text.method.LinkMovementMethod;

import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.scene.app.adapter.InformationAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IInformation;

import org.json.JSONObject;

public class Information extends Base implements IInformation {
    public String title;
    public String description;

    /**
     * お知らせ日付
     */
    public long date;

    public void display(Context con, BaseAdapter.BaseViewHolder holder) {
        // The holder must be an InformationAdapter.InformationViewHolder; any other type throws
        // ClassCastException.
        InformationAdapter.InformationViewHolder _holder = (InformationAdapter.InformationViewHolder) holder;
        title(_holder);
        description(_holder);
        date(con, _holder);
    }

    private void title(InformationAdapter.InformationViewHolder holder) {
        holder.titleTextView.setText(this.title);
    }

    private void description(InformationAdapter.InformationViewHolder holder) {
        CharSequence text = Utils.convertLink(this.description);
        holder.descriptionTextView.setText(text);
        // LinkMovementMethod lets the TextView pass taps to link spans. Without it, links in the
        // converted text would show but not respond to taps.
        holder.descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void date(Context con, InformationAdapter.InformationViewHolder holder) {
        long date = this.date;
        holder.dateTextView.setText(ProfileHelper.getDateString(con, date));
    }

    /**
     * A missing date key gives 0, which getDateString then receives as is. Missing text keys give
     * empty strings.
     */
    public void exchange(Context con, JSONObject json) {
        this.title = json.optString("title");
        this.description = json.optString("description");
        this.date = json.optLong("date");
    }
}
