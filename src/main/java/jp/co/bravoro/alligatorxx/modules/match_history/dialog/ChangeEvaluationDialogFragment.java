/*
 * Shows a dialog for one match history user that lets the viewer flip that user's evaluation, open
 * the user's page, or close. newInstance stores the user in the arguments. onAttach creates the
 * fragment-scoped ChangeEvaluationViewModel and observes its two event streams, and onCreateView
 * then reads the user back and hands it to that view model, which the inflated binding uses. The
 * view model's click listeners post events to ChangeEvaluationModel, and the observers here react
 * by opening the profile or dismissing. onAttach runs before onCreateView in the fragment
 * lifecycle, which is why initView can bind the viewModel field it sets.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryChangeEvaluationDialogBinding;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;

public class ChangeEvaluationDialogFragment extends DialogFragment {

    private MatchHistoryChangeEvaluationDialogBinding binding;
    private ChangeEvaluationViewModel viewModel;

    public ChangeEvaluationDialogFragment() {
    }

    /**
     * The user is stored under the "target" key, and onCreateView reads it back under the same
     * key, so both places must change together.
     */
    public static ChangeEvaluationDialogFragment newInstance(MatchHistoryUser target) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("target", target);

        ChangeEvaluationDialogFragment fragment = new ChangeEvaluationDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // ViewModelProvider(this) scopes the view model to this fragment, so the instance observed
        // here is the one initView later binds to the layout.
        viewModel = new ViewModelProvider(this).get(ChangeEvaluationViewModel.class);
        viewModel.getViewUserPublicKey().observe(this, new Observer<LiveDataEvent<String>>() {
            @Override
            public void onChanged(LiveDataEvent<String> stringLiveDataEvent) {
                // A null content makes the observer return without acting; otherwise the profile
                // is opened before dismiss, so getActivity is read while the dialog is still
                // showing.
                String publicKey = stringLiveDataEvent.getContentIfNotHandled();
                if (publicKey == null) {
                    return;
                }

                showTargetProfile(publicKey);
                dismiss();
            }
        });
        viewModel.getIsDismiss().observe(this, new Observer<LiveDataEvent<Boolean>>() {
            @Override
            public void onChanged(LiveDataEvent<Boolean> _isDismiss) {
                Boolean isDismiss = _isDismiss.getContentIfNotHandled();
                if (isDismiss == null) {
                    return;
                }

                // Only a true content dismisses; false and null are ignored.
                if (isDismiss) {
                    dismiss();
                }
            }
        });
    }


    private void showTargetProfile(String publicKey) {
        FragmentActivity activity = getActivity();
        // With no attached activity the request is dropped silently instead of throwing.
        if (activity == null) {
            return;
        }

        Utils.openUserPage(activity, publicKey);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.match_history_change_evaluation_dialog, container, false);
        // Giving the binding this fragment as lifecycle owner lets it observe LiveData expressions
        // for as long as the fragment is active.
        binding.setLifecycleOwner(this);

        Bundle bundle = getArguments();
        // A missing bundle or target throws at once, because every text getter and listener in the
        // view model dereferences the user.
        if (bundle == null) {
            throw new RuntimeException("null returned from getArguments()");
        }

        MatchHistoryUser target = (MatchHistoryUser) bundle.getSerializable("target");
        if (target == null) {
            throw new RuntimeException("target is null.");
        }

        initView(target);
        return binding.getRoot();
    }

    private void initView(final MatchHistoryUser target) {
        // The view model is bound first and then given the user that its listeners and text
        // getters read.
        binding.setViewModel(viewModel);
        viewModel.setMatchHistoryUser(target);
    }

    @Override
    public void onResume() {
        super.onResume();

        //サイズ調整
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // Makes the dialog span the full screen width with its height wrapped to the content,
        // applied on every resume once the dialog's window exists.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext()");
        }

        Dialog dialog = new Dialog(context);
        // The title bar is removed and the window background made transparent, so only the
        // inflated layout's own background shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }
}
