/*
 * Compound button for the matching filter. It inflates its own layout into itself and sends clicks
 * from that layout back to a listener set on the whole view. Two binding adapters drive its
 * selected and enabled state.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryFilterButtonMatchingBinding;

public class MatchingFilterButton extends RelativeLayout {
    private MatchHistoryFilterButtonMatchingBinding binding;

    private View.OnClickListener listener;

    public MatchingFilterButton(Context context) {
        this(context, null);
    }

    public MatchingFilterButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchingFilterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.match_history_filter_button_matching, this, true);
    }

    /**
     * Replaces the default click handling. The listener is kept, and the binding's click handler
     * forwards to it with this view as the argument, so callers get the filter button rather than
     * the tapped child. After a null listener is set, taps do nothing.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.listener = l;

        binding.setClickListener(view -> {
            if (listener == null) {
                return;
            }

            listener.onClick(this);
        });
    }

    @BindingAdapter("isSelected")
    public static void bindSelected(MatchingFilterButton matchingFilterButtonView, Boolean isSelected) {
        // setSelected on a ViewGroup also reaches its children, so selector drawables in the
        // layout follow it.
        matchingFilterButtonView.setSelected(isSelected);
    }

    @BindingAdapter("isEnabled")
    public static void bindEnabled(MatchingFilterButton matchingFilterButtonView, Boolean isEnabled) {
        // Only the inner container view is enabled or disabled; this outer view is not changed.
        matchingFilterButtonView.findViewById(R.id.container).setEnabled(isEnabled);
    }
}
