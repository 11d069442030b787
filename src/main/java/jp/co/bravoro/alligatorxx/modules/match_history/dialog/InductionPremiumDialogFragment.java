/*
 * Shows a dialog for one match history user with a message from InductionPremiumViewModel and two
 * outcomes: navigating along the global payment action, or closing. newInstance stores the user in
 * the arguments. onAttach creates the fragment-scoped view model and observes its move and dismiss
 * events, and onCreateView reads the user back and binds it. Button events reach
 * InductionPremiumModel through the view model, and the observers here turn them into navigation
 * or dismiss.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryInductionPremiumDialogBinding;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;

public class InductionPremiumDialogFragment extends DialogFragment {

    private MatchHistoryInductionPremiumDialogBinding binding;
    private InductionPremiumViewModel viewModel;

    public InductionPremiumDialogFragment() {
    }

    /**
     * The user is stored under "target", the key onCreateView reads, so changing one requires
     * changing the other.
     */
    public static InductionPremiumDialogFragment newInstance(MatchHistoryUser matchHistoryUser) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("target", matchHistoryUser);

        InductionPremiumDialogFragment fragment = new InductionPremiumDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The view model is scoped to this fragment, so initView binds the same instance whose
        // events are observed here. The observers use the fragment as lifecycle owner.
        viewModel = new ViewModelProvider(this).get(InductionPremiumViewModel.class);
        viewModel.getMovePremiumPurchase().observe(this, new Observer<LiveDataEvent<Boolean>>() {
            @Override
            public void onChanged(LiveDataEvent<Boolean> _isMovePremiumPurchase) {
                // A null content is skipped, and only true leads to the payment screen.
                Boolean isMovePremiumPurchase = _isMovePremiumPurchase.getContentIfNotHandled();
                if (isMovePremiumPurchase == null) {
                    return;
                }

                if (isMovePremiumPurchase) {
                    moveToPremium();
                }
            }
        });
        viewModel.getIsDismiss().observe(this, new Observer<LiveDataEvent<Boolean>>() {
            @Override
            public void onChanged(LiveDataEvent<Boolean> _isDismiss) {
                Boolean isDismiss = _isDismiss.getContentIfNotHandled();
                if (isDismiss == null) {
                    return;
                }

                if (isDismiss) {
                    dismiss();
                }
            }
        });
    }

    private void moveToPremium() {
        // The NavController is looked up from the host activity's nav_host_fragment, not from this
        // dialog; requireActivity throws if the fragment is detached. The dialog dismisses after
        // navigating.
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_global_paymentFragment);
        dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.match_history_induction_premium_dialog, container, false);
        binding.setLifecycleOwner(this);

        Bundle bundle = getArguments();
        // Missing arguments or a missing user throw at once, because getMessage dereferences the
        // user.
        if (bundle == null) {
            throw new RuntimeException("null returned from getArguments()");
        }

        MatchHistoryUser matchUser = (MatchHistoryUser) bundle.getSerializable("target");
        if (matchUser == null) {
            throw new RuntimeException("MatchHistoryUser is null.");
        }

        initView(matchUser);
        return binding.getRoot();
    }

    private void initView(final MatchHistoryUser matchHistoryUser) {
        binding.setViewModel(viewModel);
        viewModel.setMatchHistoryUser(matchHistoryUser);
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

        // Full screen width, with height wrapped to the content; this is set in onResume, once the
        // dialog's window is available.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext()");
        }

        Dialog dialog = new Dialog(context);
        // No title bar and a transparent background, so only the layout's own background shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
