/*
 * Shows the startup banner in a bottom sheet that the user cannot swipe away until the view
 * model's countdown finishes. onCreateView binds the fragment-scoped view model to the layout and,
 * after the first layout, shrinks the sheet and blocks dragging while exit is disabled; onResume
 * starts the countdown. Three event streams from the view model drive closing, showing the hide
 * dialog and opening the banner URL. Accepting the close-confirmation dialog calls back here to
 * hide the banner and remove the fragment.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.startup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.StartupAdBinding;
import jp.co.bravoro.alligatorxx.dialog.InductionPremiumDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.StartupBannerCloseConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.service.ad.StartupBanner;

public class StartupAdvertisementFragment extends BottomSheetDialogFragment implements StartupBannerCloseConfirmDialogFragment.CloseStartupBannerDialogListener {

    /**
     * Applied to both axes of the sheet's parent, so it is drawn at 95% size; view scaling changes
     * rendering only, not layout.
     */
    private final float BOTTOM_SHEET_SCALE = 0.95f;
    private StartupAdBinding binding;
    private StartupAdvertisementViewModel startupAdvertisementViewModel;

    public static final String TAG = StartupAdvertisementFragment.class.getName();


    public StartupAdvertisementFragment() {
        super();
    }

    public static StartupAdvertisementFragment newInstance() {
        return new StartupAdvertisementFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model and its countdown survive configuration
        // changes but end with the fragment.
        startupAdvertisementViewModel = new ViewModelProvider(this).get(StartupAdvertisementViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.startup_ad, container, false);
        binding.setViewModel(startupAdvertisementViewModel);
        binding.setLifecycleOwner(this);

        // フラグメントの表示が終了した後にCallback,Dialogの設定をする
        final View view = binding.getRoot();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Run only once, on the first layout
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Scale the bottom sheet down slightly
                View parent = (View) view.getParent();
                parent.setScaleX(BOTTOM_SHEET_SCALE);
                parent.setScaleY(BOTTOM_SHEET_SCALE);

                // Finally, set our peek height
                BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
                // The peek height equals the content's measured height, so the collapsed sheet
                // shows the whole ad; a measured height exists only after layout, which is why
                // this runs inside the layout listener.
                behavior.setPeekHeight(view.getMeasuredHeight());
                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        switch (newState) {
                            case BottomSheetBehavior.STATE_DRAGGING:
                                // Dragging is not allowed until the wait time has passed
                                if (!startupAdvertisementViewModel.isEnableExit()) {
                                    // Setting STATE_EXPANDED as soon as a drag starts snaps the
                                    // sheet back; once isEnableExit is true, drags are left alone.
                                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                }
                                break;
                        }
                    }

                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                });
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeStartupBanner();
        observeCloseEvent();
        observeHideAdvertisementEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the per-second countdown each time the fragment resumes.
        startupAdvertisementViewModel.updateEnableCount();
    }

    private void observeCloseEvent() {
        startupAdvertisementViewModel.getIsClose().observe(getViewLifecycleOwner(), event -> {
            Boolean isClose = event.getContentIfNotHandled();
            // A null or false payload is ignored; only true closes.
            if (isClose == null || !isClose) {
                return;
            }
            close();
        });
    }

    private void observeHideAdvertisementEvent() {
        startupAdvertisementViewModel.getIsHideAdvertisement().observe(getViewLifecycleOwner(), event -> {
            Boolean isHideAdvertisement = event.getContentIfNotHandled();
            if (isHideAdvertisement == null || !isHideAdvertisement) {
                return;
            }
            FragmentActivity activity = getActivity();
            // Without an attached activity no dialog can be shown, so the request is dropped.
            if (activity == null) {
                return;
            }

            // When premium is disabled, InductionPremiumDialogFragment is shown in place of the
            // close confirmation; both dialogs are given this fragment as the listener argument.
            if (Premium.isDisabled()) {
                DialogUtils.showNow(activity, InductionPremiumDialogFragment.class, this, null);
            } else {
                DialogUtils.showNow(activity, StartupBannerCloseConfirmDialogFragment.class, this, null);
            }
        });
    }


    private void observeStartupBanner() {
        startupAdvertisementViewModel.getOpenStartupBanner().observe(getViewLifecycleOwner(), event -> {
            StartupBanner startupBanner = event.getContentIfNotHandled();
            if (startupBanner == null) {
                return;
            }

            Context context = getContext();
            // A detached fragment has no context, so the URL is not opened.
            if (context == null) {
                return;
            }
            Utils.openURL(context, startupBanner.getUrl());
        });
    }

    private void close() {
        // The fragment is removed with a plain transaction rather than dismissed; when there is no
        // manager, nothing happens.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void onClickCloseStartupBannerConfirmDialog() {
        startupAdvertisementViewModel.hideStartupAdvertisement();
        close();
    }

    /**
     * A null banner hides the view. Otherwise Fresco loads the image from Image.buildURL with "ad"
     * and auto-plays animations, the view takes the banner's aspect ratio, and the view model is
     * told of a display on every bind that has a banner.
     */
    @BindingAdapter(value = {"display_startup_advertisement", "startup_advertisement_view_model"})
    public static void bindStartupAdvertisement(SimpleDraweeView view, StartupAdvertisementViewModel viewModel, StartupBanner startupBanner){
        if (startupBanner == null) {
            view.setVisibility(View.GONE);
            return;
        }
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Image.buildURL("ad", startupBanner.getFile()))
                .setAutoPlayAnimations(true)
                .build();
        // Float division: a 640 by 100 banner gives 6.4, so the view's height is its width divided
        // by 6.4.
        view.setAspectRatio((float)startupBanner.getBannerWidth() / (float)startupBanner.getBannerHeight());
        view.setController(controller);
        viewModel.onDisplayedStartupBanner();
    }
}
