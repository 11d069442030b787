/*
 * Shows the initial information as a bottom sheet dialog, bound through data binding to
 * InitialInformationViewModel. onCreateView inflates the layout, gives the view model to the
 * binding and waits for the first layout pass to scale the sheet and set its peek height.
 * onViewCreated then subscribes to the view model's close event, and the fragment removes itself
 * from its manager when that event carries true.
 */
package jp.co.bravoro.alligatorxx.modules.initial_information;

import android.os.Bundle;
import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.InitialInformationBinding;

public class InitialInformationFragment extends BottomSheetDialogFragment {

    /**
     * Fully qualified class name kept as a constant tag string for this fragment.
     */
    public static final String TAG = "jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationFragment";

    /**
     * Applied to the sheet container on both axes: 0.95 draws it at 95 percent of its laid-out
     * width and height.
     */
    private final float BOTTOM_SHEET_SCALE = 0.95F;

    private InitialInformationViewModel initialInformationViewModel;

    public InitialInformationFragment() {
    }

    public static InitialInformationFragment newInstance() {
        return new InitialInformationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model survives configuration changes for as
        // long as the fragment does.
        this.initialInformationViewModel = new ViewModelProvider(this).get(InitialInformationViewModel.class);
        InitialInformationBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.initial_information, container, false);
        dataBinding.setViewModel(this.initialInformationViewModel);
        // Lets LiveData read by the layout update the views while this fragment is active.
        dataBinding.setLifecycleOwner(this);
        View view = dataBinding.getRoot();
        // Once laid out, shrink the sheet slightly and peek at the full content height
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed straight away so the scaling and peek height are applied on the first
                // layout only, not on every later layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The parent is the bottom sheet container. BottomSheetBehavior.from needs it to
                // carry that behavior, or it throws.
                View parentView = (View) view.getParent();
                parentView.setScaleX(BOTTOM_SHEET_SCALE);
                parentView.setScaleY(BOTTOM_SHEET_SCALE);
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parentView);
                // Setting the peek height to the measured content height opens the sheet showing
                // all of its content instead of a partial peek.
                behavior.setPeekHeight(view.getMeasuredHeight());
            }
        });
        return view;
    }

    /**
     * Static, so it can be called without a fragment instance. It only passes the movement method
     * to the TextView.
     */
    public static void bindTextView(TextView textView, MovementMethod movementMethod) {
        textView.setMovementMethod(movementMethod);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribing here, once the view exists, ties the observer to the view's lifecycle owner.
        this.observeIsClose();
    }

    private void observeIsClose() {
        this.initialInformationViewModel.getIsClose().observe(getViewLifecycleOwner(), event -> {
            Boolean isClose = event.getContentIfNotHandled();
            // Only a non-null true value removes the sheet; null or false is ignored.
            if (isClose != null && isClose) {
                FragmentManager fragmentManager = this.getFragmentManager();
                // getFragmentManager can be null when the fragment is not attached, and then
                // nothing is removed.
                if (fragmentManager != null) {
                    fragmentManager.beginTransaction().remove(this).commit();
                }
            }
        });
    }
}
