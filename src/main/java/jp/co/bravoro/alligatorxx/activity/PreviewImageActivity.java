/*
 * Shows two local images side by side for the user to confirm: the file paths arrive as the
 * "original" and "square" intent extras. The Done button returns RESULT_OK, and Back returns
 * RESULT_CANCELED.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.util.DisplayUtils;

public class PreviewImageActivity extends jp.co.bravoro.alligatorxx.activity.base.BaseActivity implements View.OnClickListener {
    private Button doneButton;

    private void loadImage(final int imageViewId, final String path) {
        final ImageView imageView = (ImageView)this.findViewById(imageViewId);
        final String fileUrl = "file://" + DisplayUtils.toUri(path).getPath();
        Glide.with(this).load(fileUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    @Override
    public void initViews() {
        this.doneButton = (Button) this.findViewById(R.id.done);
        this.doneButton.setOnClickListener(this);
        final Intent intent = this.getIntent();
        this.loadImage(R.id.original, intent.getStringExtra("original"));
        this.loadImage(R.id.square, intent.getStringExtra("square"));
    }

    @Override
    public void onClick(final View view) {
        if (this.doneButton == view) {
            this.setResult(RESULT_OK);
            this.finish();
        }
    }

    /**
     * Every key other than Back returns true, so those keys are swallowed here. Back sets
     * RESULT_CANCELED, finishes and returns false.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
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
