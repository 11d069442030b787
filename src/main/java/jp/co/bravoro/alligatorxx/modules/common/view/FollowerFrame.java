/*
 * A FrameLayout that inflates follower_frame into itself. A data binding adapter then sets the
 * background of its child frame view to a breeding or favorite outline that matches the given
 * Shape. Breeding takes priority over favorite, and with neither set the background is cleared.
 */
package jp.co.bravoro.alligatorxx.modules.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.Shape;

public class FollowerFrame extends FrameLayout {

  public FollowerFrame(Context context) {
    this(context, null);
  }

  public FollowerFrame(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FollowerFrame(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // All constructors chain here, so the child layout exists before any binding adapter looks up
    // R.id.frame.
    initView(context);
  }

  private void initView(Context context) {
    DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.follower_frame, this, true);
  }

  /**
   * With requireAll = false a layout may set any subset of these attributes; unset booleans arrive
   * as false.
   */
  @BindingAdapter(value = {"isBreeding", "isFavorite", "size"}, requireAll = false)
  public static void loadFollowerStatus(
      FollowerFrame view,
      final boolean isBreeding,
      final boolean isFavorite,
      Shape shape) {

    View frame = view.findViewById(R.id.frame);
    Context context = view.getContext();

    // Example: isBreeding true and isFavorite true still give the breeding frame; both false give
    // null, which removes any earlier background.
    Drawable background = isBreeding ? getBreedingFrame(context, shape)
        : (isFavorite ? getFavoriteFrame(context, shape) : null);

    frame.setBackground(background);
  }

  public static Drawable getBreedingFrame(Context context, Shape shape) {
    switch (shape) {
      case ROUNDED_SQUARE:
        return context.getDrawable(R.drawable.breeding_corner_frame);
      case SQUARE:
        return context.getDrawable(R.drawable.breeding_frame);
      // Shapes other than ROUNDED_SQUARE and SQUARE get no frame.
      default:
        return null;
    }
  }

  public static Drawable getFavoriteFrame(Context context, Shape shape) {
    switch (shape) {
      case ROUNDED_SQUARE:
        return context.getDrawable(R.drawable.favorite_corner_frame);
      case SQUARE:
        return context.getDrawable(R.drawable.favorite_frame);
      default:
        return null;
    }
  }
}
