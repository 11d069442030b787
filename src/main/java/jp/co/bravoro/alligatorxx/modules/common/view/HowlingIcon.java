/*
 * A FrameLayout that shows an icon chosen from an int howling type. setHowlingType, also reached
 * from the howlingType binding adapter, stores the type in the inflated binding. onDraw reads it
 * back, maps it through HowlingType.get and Image.getHowlingIconResourceId, and either hides the
 * image or shows that resource.
 */
package jp.co.bravoro.alligatorxx.modules.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.databinding.HowlingIconBinding;
import jp.co.bravoro.alligatorxx.modules.common.HowlingType;

public class HowlingIcon extends FrameLayout {

  private HowlingIconBinding binding;


  public HowlingIcon(Context context) {
    this(context, null);
  }

  public HowlingIcon(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HowlingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    this.binding = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.howling_icon, this, true);

    // A ViewGroup skips onDraw by default; clearing this flag makes onDraw run and pick the icon.
    setWillNotDraw(false);
  }

  public void setHowlingType(int howlingType) {
    binding.setHowlingType(howlingType);
    // Flushes the binding immediately so views bound to the type update before the next draw.
    binding.executePendingBindings();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (getContext() == null) {
      return;
    }

    HowlingType howlingType = HowlingType.get(binding.getHowlingType());
    int icon = Image.getHowlingIconResourceId(howlingType);
    // A resource id of 0 means this type has no icon, so the image is removed from layout.
    if (icon == 0) {
      binding.howlingIcon.setVisibility(View.GONE);
    } else {
      binding.howlingIcon.setVisibility(View.VISIBLE);
      binding.howlingIcon.setImageResource(icon);
    }
  }

  @BindingAdapter("howlingType")
  public static void updateHowlingType(final HowlingIcon view, final int howlingType) {
    view.setHowlingType(howlingType);
  }
}
