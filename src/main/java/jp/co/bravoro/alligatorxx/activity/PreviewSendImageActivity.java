/*
 * Shows one local image, named by the "send" intent extra, in a square view sized to the screen so
 * the user can confirm it before sending. Done returns RESULT_OK, and Back returns
 * RESULT_CANCELED.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.util.DisplayUtils;

public class PreviewSendImageActivity extends jp.co.bravoro.alligatorxx.activity.base.BaseActivity implements View.OnClickListener {
    private Button doneButton;

    @Override
    public void initViews() {
        final Uri uri = DisplayUtils.toUri(this.getIntent().getStringExtra("send"));
        final ImageView imageView = (ImageView)this.findViewById(R.id.image_view);
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The side is the smaller of screen width and height: on a 1080×1920 screen the view
        // becomes 1080×1080. The layout params object is changed in place before Glide loads the
        // image.
        layoutParams.width = layoutParams.height = Math.min(DisplayUtils.getScreenWidth(this), DisplayUtils.getScreenHeight(this));
        final String fileUrl = "file://" + uri.getPath();
        // Both of Glide's caches are skipped, so the current contents of the file are shown even
        // if an earlier image at the same path was loaded before.
        Glide.with(this).load(fileUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        this.doneButton = (Button) this.findViewById(R.id.done);
        this.doneButton.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        if (this.doneButton == view) {
            this.setResult(RESULT_OK);
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        // Only Back returns false after finishing the activity. Every other key returns true.
        boolean consumed = false;
        switch (keyCode) {
            default: {
                consumed = true;
                break;
            }
            case KeyEvent.KEYCODE_BACK: {
                this.setResult(RESULT_CANCELED);
                this.finish();
                break;
            }
        }
        return consumed;
    }
}
