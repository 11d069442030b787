/*
 * A FrameLayout that displays a recent-login badge for a login time. setLoginDate stores the time
 * in the binding. onDraw asks Utils.getLatestLoginType to classify it, shows login_hour for type 1
 * and login_day for type 2, and hides the image otherwise.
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
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.LoginIconBinding;

public class LoginIcon extends FrameLayout {

  private LoginIconBinding binding;

  public LoginIcon(Context context) {
    this(context, null);
  }

  public LoginIcon(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoginIcon(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    binding = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.login_icon, this, true);

    // Needed so the ViewGroup actually calls onDraw, where the icon is chosen.
    setWillNotDraw(false);
  }

  public void setLoginDate(long loginDate) {
    binding.setLoginDate(loginDate);
    binding.executePendingBindings();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int icon;
    switch (Utils.getLatestLoginType(binding.getLoginDate())) {
      case 1:
        icon = R.drawable.login_hour;
        break;
      case 2:
        icon = R.drawable.login_day;
        break;
      // Any other type falls to 0, which hides the icon.
      default:
        icon = 0;
    }

    if (icon == 0) {
      binding.loginIcon.setVisibility(View.GONE);
    } else {
      binding.loginIcon.setVisibility(View.VISIBLE);
      binding.loginIcon.setImageResource(icon);
    }
  }

  @BindingAdapter("loginDate")
  public static void updateLoginDate(final LoginIcon view, final String loginDate) {
    // The attribute arrives as a String and is parsed to a long; a non-numeric or null value
    // throws NumberFormatException.
    view.setLoginDate(Long.parseLong(loginDate));
  }
}
