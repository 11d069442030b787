package jp.co.bravoro.alligatorxx.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.a.a.b.d_2;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.util.BitmapUtils;

import uk.co.senab.photoview.PhotoView;

public class MessageImagePreviewActivity extends BaseActivity {
    @Override
    public void initViews() {
        Intent intent = getIntent();
        String fileName = intent.getStringExtra("file_name");
        PhotoView imageView = (PhotoView) findViewById(R.id.image_view);
        // The path comes from the "file_name" extra joined to the "send" image folder.
        String imageUrl = (BitmapUtils.getImagePath("send", fileName));

        com.a.a.b.f builder = new com.a.a.b.f();
        d_2 options = builder
            .b(false)
            .c(true)
            .a(Bitmap.Config.RGB_565)
            .a(com.a.a.b.a.f.EXACTLY)
            .a(new com.a.a.b.c.b(200))
            .a();
        com.a.a.b.g.a().a(imageUrl, imageView, options);
    }
}
