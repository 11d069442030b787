/*
 * Row model for a blocked user: exchange fills the fields from one JSON object, and display binds
 * the square profile picture and the name into a BlockAdapter.BlockViewHolder.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.scene.app.adapter.BlockAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IBlock;

import org.json.JSONObject;

public class Block extends Base implements IBlock {
    public String publicKey;
    public String name;
    public int profileImage;
    public ArrayList<ProfileImage> profileImages;
    public long blockDate;

    /**
     * Empty subtype, so a banner can be typed as IBlock and sit in the same list as Block rows.
     */
    public static class Banner extends jp.co.bravoro.alligatorxx.scene.app.entity.Banner
            implements IBlock {

    }

    public void display(final Context con, final BaseAdapter.BaseViewHolder holder) {
        // The holder must be a BlockAdapter.BlockViewHolder; any other type throws
        // ClassCastException here.
        BlockAdapter.BlockViewHolder _holder = (BlockAdapter.BlockViewHolder) holder;
        image(_holder);
        name(_holder);
    }

    private void image(BlockAdapter.BlockViewHolder holder) {
        // The profile image number and the parsed image list both go to Image.buildURL with the
        // "square" size name.
        int profileImage = this.profileImage;
        ArrayList<ProfileImage> profileImages = this.profileImages;
        Picasso.get()
                .load(Image.buildURL("square", profileImage, profileImages))
                .into(holder.imageView);
    }

    private void name(BlockAdapter.BlockViewHolder holder) {
        holder.nameTextView.setText(this.name);
    }

    /**
     * Absent keys fall back to the org.json defaults: an empty string for text and 0 for numbers.
     * A missing add_date therefore gives a blockDate of 0.
     */
    public void exchange(Context con, JSONObject json) {
        publicKey = json.optString("public_key");
        name = json.optString("name");
        profileImage = json.optInt("profile_image");
        profileImages = ProfileImage.parse(json.optJSONArray("profile_images"));
        blockDate = json.optLong("add_date");
    }
}
