/*
 * Shows the shadow products in a list with a sticky header and turns view-model click events into
 * navigation, a restore, or a Play Billing purchase flow. onCreate gets the view model and the
 * injected adapter. onCreateView binds the layout to the view model, and onViewCreated sets up the
 * RecyclerView and starts the product load. Observers on payment status, products, loading, clicks
 * and error messages are attached in onResume. They are removed in onPause along with the view
 * model's broadcast receiver, so they act only while the fragment is resumed.
 */
package jp.co.bravoro.alligatorxx.modules.payment.shadow;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingFlowParams;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Dialogs;
import jp.co.bravoro.alligatorxx.common.Shadow;
import jp.co.bravoro.alligatorxx.databinding.ShadowFragmentBinding;
import jp.co.bravoro.alligatorxx.modules.common.StickyHeaderItemDecoration;
import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentStatus;
import jp.co.bravoro.alligatorxx.modules.payment.premium.DaggerPaymentComponent;

public class ShadowFragment extends Fragment {
    private ShadowViewModel shadowViewModel;
    private ShadowFragmentBinding shadowFragmentBinding;

    @Inject
    ShadowProductAdapter shadowProductAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model survives configuration changes and is
        // shared by the binding and every observer below.
        shadowViewModel = new ViewModelProvider(this).get(ShadowViewModel.class);

        // Fills the @Inject adapter field; this must happen before onViewCreated hands the adapter
        // to the RecyclerView.
        DaggerPaymentComponent.create().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        shadowFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.shadow_fragment, container, false);
        shadowFragmentBinding.setShadowViewModel(shadowViewModel);
        // Lets LiveData expressions in the layout update themselves while this fragment is alive.
        shadowFragmentBinding.setLifecycleOwner(this);

        return shadowFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // Without an activity there is no context for the layout manager or the divider, so
        // nothing is wired and no load starts.
        if (activity == null) {
            return;
        }

        //RecyclerView
        shadowFragmentBinding.recyclerView.setAdapter(shadowProductAdapter);
        //layoutManagerとdecoration
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        shadowFragmentBinding.recyclerView.setLayoutManager(layoutManager);
        // The sticky header decoration asks the adapter, as IStickyHeader, where headers sit and
        // how to bind them; the divider follows the list's orientation.
        shadowFragmentBinding.recyclerView.addItemDecoration(
                new StickyHeaderItemDecoration(shadowProductAdapter));
        shadowFragmentBinding.recyclerView.addItemDecoration(
                new DividerItemDecoration(activity, layoutManager.getOrientation()));

        // The result arrives through getShadowProducts, which is observed only from onResume
        // onward.
        shadowViewModel.loadShadowProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each call adds observers tied to the view lifecycle; onPause removes them, so a resume
        // after a pause does not stack duplicate observers.
        observePaymentStatus();
        observeShadowProducts();
        observeLoading();
        observeClickEvent();
        observeErrorMessage();
        shadowViewModel.registerBroadcastReceiver();
    }

    private void observePaymentStatus() {
        shadowViewModel.getPaymentStatus().observe(getViewLifecycleOwner(), event -> {
            // The event wrapper hands its content out through getContentIfNotHandled; a null
            // result means there is nothing new to act on.
            PaymentStatus paymentStatus = event.getContentIfNotHandled();
            if (paymentStatus == null) {
                return;
            }

            showPaymentError(paymentStatus);
        });
    }

    private void showPaymentError(PaymentStatus paymentStatus) {
        if (getActivity() == null) {
            return;
        }

        // Only a non-success status reaches the connection-failure dialog, which is shown on the
        // child fragment manager.
        if (paymentStatus == PaymentStatus.SUCCESS) {
            return;
        }

        Dialogs.showConnectionFailureDialog(getChildFragmentManager());
    }

    private void observeShadowProducts() {
        shadowViewModel.getShadowProducts().observe(getViewLifecycleOwner(), shadowProducts -> {
            // After the diff is committed, every row including the header at position 0 is rebound
            // once more, unless the new list is null or empty.
            shadowProductAdapter.submitList(shadowProducts, () -> {
                if (CollectionUtils.isEmpty(shadowProducts)) {
                    return;
                }

                shadowProductAdapter.notifyDataSetChanged();
            });
        });
    }

    private void observeLoading() {
        shadowViewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading == null) {
                return;
            }

            // INVISIBLE keeps the progress bar's space in the layout; the swipe refresh spinner is
            // cleared on every update, whether loading or not.
            int visibility = isLoading ? View.VISIBLE : View.INVISIBLE;
            shadowFragmentBinding.progressBar.setVisibility(visibility);
            shadowFragmentBinding.swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void observeClickEvent() {
        shadowViewModel.getClickEvent().observe(getViewLifecycleOwner(), event -> {
            ShadowViewModel.ClickItem clickItem = event.getContentIfNotHandled();
            if (clickItem == null) {
                return;
            }

            FragmentActivity activity = getActivity();
            switch (clickItem) {
                case TERMS_OF_PURCHASE:
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_global_termsOfPurchaseFragment);
                    break;
                case RESTORE:
                    shadowViewModel.restore();
                    break;
                case PURCHASE:
                    // The selection comes from the adapter's touch handling, not from the view
                    // model; with nothing selected the tap does nothing.
                    ShadowProduct checkedProduct = shadowProductAdapter.getCheckedProduct();
                    if (checkedProduct == null) {
                        return;
                    }

                    int number = checkedProduct.getNumber();
                    // Checks run in order. A number flagged not purchasable, for example one whose
                    // subscription is on hold, gets a hint toast; an already enabled number gets
                    // the purchased toast; only after both is the billing flow launched.
                    if (!Shadow.isPurchasable(number)) {
                        Toast.makeText(activity, R.string.confirm_payment_info, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (Shadow.isEnabled(number)) {
                        Toast.makeText(activity, R.string.in_app_purchase_purchased_message, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Checked after the toasts because launching the billing flow needs a non-null
                    // Activity.
                    if (activity == null) {
                        return;
                    }

                    purchase(activity, checkedProduct);
                    break;
                case SETTING:
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("standalone", true);
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                            .navigate(R.id.action_global_shadowSettingFragment, bundle);
                    break;
                case SCROLL_TOP:
                    // Scrolls the enclosing scroll view to its top and hides the top view.
                    shadowFragmentBinding.scrollView.fullScroll(View.FOCUS_UP);
                    shadowFragmentBinding.top.hide();
                    break;
            }
        });
    }

    private void purchase(Activity activity, ShadowProduct checkedProduct) {
        // Builds a billing request for exactly one product; the offer token is attached only when
        // the product carries one.
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(checkedProduct.getProductDetails());
        String offerToken = checkedProduct.getOfferToken();
        if (offerToken != null) {
            productDetailsParams.setOfferToken(offerToken);
        }
        productDetailsParamsList.add(productDetailsParams.build());

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        GooglePlayBilling.getInstance().launchBillingFlow(activity, billingFlowParams);
    }

    private void observeErrorMessage() {
        shadowViewModel.getErrorMessage().observe(getViewLifecycleOwner(), event -> {
            FragmentActivity activity = getActivity();
            // Throws a RuntimeException instead of skipping if an error event arrives while the
            // fragment has no activity.
            if (activity == null) {
                throw new RuntimeException("getActivity() is null!");
            }

            String errorMessage = event.getContentIfNotHandled();
            // Empty messages are consumed but not shown.
            if (errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerBroadcastReceiver in onResume, so broadcasts are handled only while
        // the fragment is resumed.
        shadowViewModel.unregisterBroadcastReceiver();

        // Balances the observers attached in onResume.
        shadowViewModel.getPaymentStatus().removeObservers(getViewLifecycleOwner());
        shadowViewModel.getShadowProducts().removeObservers(getViewLifecycleOwner());
        shadowViewModel.getIsLoading().removeObservers(getViewLifecycleOwner());
        shadowViewModel.getClickEvent().removeObservers(getViewLifecycleOwner());
        shadowViewModel.getErrorMessage().removeObservers(getViewLifecycleOwner());
    }
}
