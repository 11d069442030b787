/*
 * View holder for profile icon rows that looks up the picture, the follower frame and the
 * breeding, favorite, howling and login badges once, so binding code can set them without
 * searching the layout again; a missing ID leaves its field null.
 */
package jp.co.bravoro.alligatorxx.common;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;

public class ProfileIconViewHolder extends BaseAdapter.BaseViewHolder {
	public ImageView breedingIcon;
	public ImageView favoriteIcon;
	public ImageView howlingIcon;
	public ImageView loginIcon;
	public ImageView imageView;
	public ImageView followerFrame;

	public ProfileIconViewHolder(@NonNull View itemView) {
		super(itemView);
		breedingIcon = itemView.findViewById(R.id.breeding_icon);
		favoriteIcon = itemView.findViewById(R.id.favorite_icon);
		howlingIcon = itemView.findViewById(R.id.howling_icon);
		loginIcon = itemView.findViewById(R.id.login_icon);
		imageView = itemView.findViewById(R.id.image_view);
		followerFrame = itemView.findViewById(R.id.follower_frame);
	}
}
