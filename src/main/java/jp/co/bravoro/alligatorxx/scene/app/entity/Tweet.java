/*
 * Holds one tweet's text and timestamp read from JSON and writes them into a TweetAdapter row.
 * exchange reads the description and date. display casts the holder and fills the description and
 * date views through two private helpers.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;

import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.scene.app.adapter.TweetAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ITweet;

import org.json.JSONObject;

public class Tweet extends Base implements ITweet {
    public String description;
    public long date;

    public void exchange(Context context, JSONObject data) {
        description = data.optString("description");
        // A missing date key defaults to 0.
        date = data.optLong("date");
    }

    public void display(Context context, BaseAdapter.BaseViewHolder holder) {
        // The cast throws ClassCastException unless the holder came from TweetAdapter.
        TweetAdapter.TwitterViewHolder twitterViewHolder = (TweetAdapter.TwitterViewHolder) holder;

        description(context, twitterViewHolder);
        date(context, twitterViewHolder);
    }

    private void description(Context context, TweetAdapter.TwitterViewHolder holder) {
        holder.descriptionTextView.setText(this.description);
    }

    private void date(Context context, TweetAdapter.TwitterViewHolder holder) {
        // ProfileHelper turns the stored long timestamp into the date text that is displayed.
        holder.dateTextView.setText(ProfileHelper.getDateString(context, this.date));
    }
}
