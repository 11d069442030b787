package jp.co.bravoro.alligatorxx.activity;

import android.content.Intent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.common.Image;

import uk.co.senab.photoview.PhotoView;

public class MessageImagePreviewActivity extends BaseActivity {
    @Override
    public void initViews() {
        Intent intent = getIntent();
        String fileName = intent.getStringExtra("file_name");
        PhotoView imageView = (PhotoView) findViewById(R.id.image_view);
        // The path comes from the "file_name" extra joined to the "send" image folder.
        String imageUrl = (Image.buildURL("send", fileName));

        Glide.with(this).load(imageUrl)
            .format(DecodeFormat.PREFER_RGB_565)
            .transition(DrawableTransitionOptions.withCrossFade(200))
            .into(imageView);
    }
}
