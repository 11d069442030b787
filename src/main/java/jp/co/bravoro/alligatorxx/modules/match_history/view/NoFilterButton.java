/*
 * Compound button for the "no" filter, built like the other filter buttons. Its layout is inflated
 * into it, taps on the layout go to one stored listener, and two binding adapters drive its state.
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
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryFilterButtonNoBinding;

public class NoFilterButton extends RelativeLayout {
    private MatchHistoryFilterButtonNoBinding binding;

    private View.OnClickListener listener;

    public NoFilterButton(Context context) {
        this(context, null);
    }

    public NoFilterButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoFilterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.match_history_filter_button_no, this, true);
    }

    /**
     * Stores the listener and points the binding's click handler at it, passing this button
     * instead of the tapped child. The field is read at tap time, so the latest listener always
     * wins. Setting null keeps the handler but makes it ignore taps.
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
    public static void bindSelected(NoFilterButton noFilterButtonView, Boolean isSelected) {
        // Selection is set on this view, and a ViewGroup passes setSelected on to its children, so
        // state-based drawables in the layout follow it.
        noFilterButtonView.setSelected(isSelected);
    }

    @BindingAdapter("isEnabled")
    public static void bindEnabled(NoFilterButton noFilterButtonView, Boolean isEnabled) {
        // Enabled state goes only to the child with id container.
        noFilterButtonView.findViewById(R.id.container).setEnabled(isEnabled);
    }
}
