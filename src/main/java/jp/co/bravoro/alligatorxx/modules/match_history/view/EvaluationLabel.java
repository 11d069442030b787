/*
 * Draws a label for a match-history evaluation as text, background and icon. It adds a lock for
 * LIKE and NOPE when Premium.isDisabled() is true. The type is stored in the inflated binding,
 * either directly or through the evaluationType binding adapter. onDraw reads it back on every
 * draw and restyles the child views from it.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.databinding.EvaluationLabelBinding;
import jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType;

public class EvaluationLabel extends RelativeLayout {

    private EvaluationLabelBinding binding;

    public EvaluationLabel(Context context) {
        this(context, null);
    }

    public EvaluationLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluationLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot set to true, the layout's children are added to this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.evaluation_label, this, true);
        // ViewGroups skip onDraw by default; clearing this flag is what lets the styling in onDraw
        // run.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until a type is set, the label keeps the layout's defaults.
        EvaluationType evaluationType = binding.getEvaluationType();

        if(evaluationType == null){
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        // Each case sets the text, the bottom-corner background and the icon together. A type not
        // listed here leaves all three unchanged.
        switch (evaluationType) {
            case LIKE:
                binding.evaluationText.setText(context.getString(R.string.match_history_evaluation_type_like));
                binding.evaluationLabel.setBackground(context.getResources().getDrawable(R.drawable.match_history_target_item_bottom_corners_type_like));
                binding.evaluationTypeIcon.setImageResource(R.drawable.match_history_cell_yes_icon);
                break;
            case NOPE:
                binding.evaluationText.setText(context.getString(R.string.match_history_evaluation_type_nope));
                binding.evaluationLabel.setBackground(context.getResources().getDrawable(R.drawable.match_history_target_item_bottom_corners_type_nope));
                binding.evaluationTypeIcon.setImageResource(R.drawable.match_history_cell_no_icon);
                break;
            case MATCHING:
                binding.evaluationText.setText(context.getString(R.string.match_history_evaluation_type_matching));
                binding.evaluationLabel.setBackground(context.getResources().getDrawable(R.drawable.match_history_target_item_bottom_corners_type_matching));
                binding.evaluationTypeIcon.setImageResource(R.drawable.match_history_cell_matching_icon);
                break;
        }

        // A MATCHING label returns before the lock step. For LIKE and NOPE, the lock is made
        // visible only when Premium.isDisabled() is true.
        if (evaluationType == EvaluationType.MATCHING) {
            return;
        }

        if (Premium.isDisabled()) {
            binding.lock.setVisibility(VISIBLE);
        }
    }

    /**
     * Lets layouts set the evaluationType attribute. A null type is stored as is, and onDraw then
     * returns early.
     */
    @BindingAdapter("evaluationType")
    public static void updateEvaluationType(final EvaluationLabel view, final EvaluationType evaluationType) {
        view.setEvaluationType(evaluationType);
    }

    public void setEvaluationType(EvaluationType evaluationType) {
        binding.setEvaluationType(evaluationType);
        // Applies the stored type to the binding now instead of on the next frame.
        binding.executePendingBindings();
    }
}
