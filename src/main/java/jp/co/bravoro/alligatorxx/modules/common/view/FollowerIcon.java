/*
 * Shows a single badge image whose picture depends on two flags. setFollower stores the flags in
 * the data binding of the inflated follower_icon layout, and onDraw reads them back to pick the
 * badge each time the view draws, so the binding holds the state both methods share. The breeding
 * flag takes priority over the favorite flag, and Premium.isDisabled() hides the badge whatever
 * the flags say.
 */
package jp.co.bravoro.alligatorxx.modules.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.databinding.FollowerIconBinding;

public class FollowerIcon extends FrameLayout {
    private FollowerIconBinding binding;

    public FollowerIcon(Context context) {
        this(context, null);
    }

    public FollowerIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowerIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.follower_icon,
                this,
                true
        );
        // A FrameLayout skips onDraw by default, so without this call the badge logic in onDraw
        // would never run.
        setWillNotDraw(false);
    }

    public void setFollower(boolean isBreeding, boolean isFavorite) {
        binding.setIsBreeding(isBreeding);
        binding.setIsFavorite(isFavorite);
        // Applies the new flag values to the binding now rather than on the next frame.
        binding.executePendingBindings();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Premium.isDisabled()) {
            binding.favoriteIcon.setVisibility(View.GONE);
            return;
        }
        // Order matters: with both flags true, as in setFollower(true, true), the breeding icon is
        // shown and the favorite flag is ignored.
        if (binding.getIsBreeding()) {
            binding.favoriteIcon.setVisibility(View.VISIBLE);
            binding.favoriteIcon.setImageResource(R.drawable.breeding_icon);
        } else if (binding.getIsFavorite()) {
            binding.favoriteIcon.setVisibility(View.VISIBLE);
            binding.favoriteIcon.setImageResource(R.drawable.favorite_icon);
        } else {
            binding.favoriteIcon.setVisibility(View.GONE);
        }
    }

    public static void updateFollower(
            FollowerIcon followerIcon,
            boolean isBreeding,
            boolean isFavorite
    ) {
        followerIcon.setFollower(isBreeding, isFavorite);
    }
}
