/*
 * Shows the breeding slot store screen: a list of slot products under a sticky header, plus
 * purchase, restore, terms and scroll-to-top actions. onCreate gets the ViewModel and injects the
 * adapter; onCreateView inflates the data-bound layout; onViewCreated wires the RecyclerView and
 * starts loading. Every LiveData observer is attached in onResume and removed in onPause, along
 * with the ViewModel's broadcast receiver, so the screen reacts only while it is in the
 * foreground. A purchase click reads the adapter's checked product and starts a Google Play
 * billing flow for it.
 */
package jp.co.bravoro.alligatorxx.modules.payment.breeding_slot;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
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
import jp.co.bravoro.alligatorxx.databinding.BreedingSlotFragmentBinding;
import jp.co.bravoro.alligatorxx.modules.common.StickyHeaderItemDecoration;
import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentStatus;
import jp.co.bravoro.alligatorxx.modules.payment.premium.DaggerPaymentComponent;

public class BreedingSlotFragment extends Fragment {
    /**
     * Filled by DaggerPaymentComponent in onCreate; the same instance renders the list and reports
     * which product is checked when Purchase is clicked.
     */
    @Inject
    BreedingSlotProductAdapter breedingSlotProductAdapter;
    private BreedingSlotViewModel breedingSlotViewModel;
    private BreedingSlotFragmentBinding breedingSlotFragmentBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the ViewModel and its LiveData survive configuration changes
        // while the view is rebuilt.
        breedingSlotViewModel = new ViewModelProvider(this).get(BreedingSlotViewModel.class);

        // Must run before onViewCreated, which hands this adapter to the RecyclerView; without it
        // the adapter field would still be null there.
        DaggerPaymentComponent.create().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root view and the framework
        // attaches it.
        breedingSlotFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.breeding_slot_fragment, container, false);
        breedingSlotFragmentBinding.setBreedingSlotViewModel(breedingSlotViewModel);
        // Lets binding expressions that read LiveData on the ViewModel update automatically while
        // this fragment is alive.
        breedingSlotFragmentBinding.setLifecycleOwner(this);
        return breedingSlotFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        // The sticky header decoration is added before the divider, so it is drawn first and gets
        // the adapter's IStickyHeader callbacks for row 0.
        breedingSlotFragmentBinding.recyclerView.setAdapter(
                breedingSlotProductAdapter
        );
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        breedingSlotFragmentBinding.recyclerView.setLayoutManager(layoutManager);
        breedingSlotFragmentBinding.recyclerView.addItemDecoration(
                new StickyHeaderItemDecoration(breedingSlotProductAdapter)
        );
        breedingSlotFragmentBinding.recyclerView.addItemDecoration(
                new DividerItemDecoration(activity, layoutManager.getOrientation())
        );

        // Loading starts each time the view is created, including after returning from the back
        // stack.
        breedingSlotViewModel.loadBreedingSlotProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the observers are removed in onPause, LiveData redelivers its latest value on
        // each resume; the event-wrapped streams then return null for content already handled, so
        // it is not shown twice.
        observePaymentStatus();
        observeBreedingProducts();
        observeLoading();
        observeClickEvent();
        observeErrorMessage();

        // The receiver is registered only while resumed and unregistered first thing in onPause.
        breedingSlotViewModel.registerBroadcastReceiver();
    }

    private void observePaymentStatus() {
        breedingSlotViewModel.getPaymentStatus().observe(
                getViewLifecycleOwner(),
                event -> {
                    PaymentStatus status = event.getContentIfNotHandled();

                    // A null content is ignored, so no dialog appears for it.
                    if (status == null) {
                        return;
                    }

                    showPaymentError(status);
                }
        );
    }

    /**
     * Any status except SUCCESS shows the same connection failure dialog; the child fragment
     * manager ties the dialog to this fragment's lifecycle.
     */
    private void showPaymentError(PaymentStatus status) {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        switch (status) {
            case SUCCESS:
                return;
        }

        Dialogs.showConnectionFailureDialog(getChildFragmentManager());
    }

    private void observeBreedingProducts() {
        breedingSlotViewModel.getBreedingSlotProducts().observe(
                getViewLifecycleOwner(),
                products -> breedingSlotProductAdapter.submitList(products, () -> {
                    // An empty list means getItemCount is 0 and there is no header row to refresh.
                    if (CollectionUtils.isEmpty(products)) {
                        return;
                    }

                    // Row 0 is the header; rebinding it re-reads the stored max slot number for
                    // the new product list.
                    breedingSlotProductAdapter.notifyItemChanged(0);
                })
        );
    }

    private void observeLoading() {
        breedingSlotViewModel.getIsLoading().observe(
                getViewLifecycleOwner(),
                isLoading -> {
                    if (isLoading == null) {
                        return;
                    }

                    // INVISIBLE keeps the bar's layout space, so the list does not shift when
                    // loading toggles.
                    breedingSlotFragmentBinding.progressBar.setVisibility(
                            isLoading ? View.VISIBLE : View.INVISIBLE
                    );

                    // The pull-to-refresh spinner is cleared on every loading change, true or
                    // false, leaving the progress bar as the only indicator.
                    breedingSlotFragmentBinding.swipeRefreshLayout.setRefreshing(
                            false
                    );
                }
        );
    }

    private void observeClickEvent() {
        breedingSlotViewModel.getClickEvent().observe(
                getViewLifecycleOwner(),
                clickEvent -> {
                    BreedingSlotViewModel.ClickItem item = clickEvent.getContentIfNotHandled();

                    if (item == null) {
                        return;
                    }

                    FragmentActivity activity = getActivity();

                    switch (item) {
                        case PURCHASE:
                            if (activity == null) {
                                return;
                            }

                            // Either the last tapped row or, if none was tapped, the first product
                            // row the adapter bound; null only before any product row has been
                            // bound.
                            BreedingSlotProduct breedingSlotProduct = breedingSlotProductAdapter.getCheckedProduct();

                            if (breedingSlotProduct == null) {
                                return;
                            }

                            purchase(activity, breedingSlotProduct);
                            break;
                        case TERMS_OF_PURCHASE:
                            // The NavController is found through the activity's nav host, not
                            // through this fragment's own view.
                            NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
                            navController.navigate(R.id.action_global_termsOfPurchaseFragment);
                            break;
                        case RESTORE:
                            breedingSlotViewModel.restore();
                            break;
                        case SCROLL_TOP:
                            // Scrolls the outer scroll view to its top, then hides the
                            // scroll-to-top button.
                            breedingSlotFragmentBinding.scrollView.fullScroll(View.FOCUS_UP);
                            breedingSlotFragmentBinding.top.hide();
                            break;
                    }
                }
        );
    }

    /**
     * Builds a billing request holding exactly one product and hands it to the shared
     * GooglePlayBilling instance.
     */
    private void purchase(Activity activity, BreedingSlotProduct breedingSlotProduct) {
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams
                .newBuilder()
                .setProductDetails(breedingSlotProduct.getProductDetails());

        String offerToken = breedingSlotProduct.getOfferToken();

        // Only set when the product carries an offer token; a null token leaves the builder
        // without one.
        if (offerToken != null) {
            builder.setOfferToken(offerToken);
        }

        productDetailsParamsList.add(
                builder.build()
        );

        BillingFlowParams billingFlowParams = BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        GooglePlayBilling googlePlayBilling = GooglePlayBilling.getInstance();
        googlePlayBilling.launchBillingFlow(activity, billingFlowParams);
    }

    private void observeErrorMessage() {
        breedingSlotViewModel.getErrorMessage().observe(
                getViewLifecycleOwner(),
                event -> {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        // Unlike the other observers, a missing activity here throws instead of
                        // returning.
                        throw new RuntimeException("getActivity() is null!");
                    }

                    String errorMessage = event.getContentIfNotHandled();

                    // Null and empty messages are skipped, so no blank toast is shown.
                    if (errorMessage == null || TextUtils.isEmpty(errorMessage)) {
                        return;
                    }

                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                }
        );
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistered while still attached, mirroring its registration at the end of onResume.
        breedingSlotViewModel.unregisterBroadcastReceiver();

        // Balances the observers attached in onResume.
        breedingSlotViewModel.getPaymentStatus().removeObservers(getViewLifecycleOwner());
        breedingSlotViewModel.getBreedingSlotProducts().removeObservers(getViewLifecycleOwner());
        breedingSlotViewModel.getIsLoading().removeObservers(getViewLifecycleOwner());
        breedingSlotViewModel.getClickEvent().removeObservers(getViewLifecycleOwner());
        breedingSlotViewModel.getErrorMessage().removeObservers(getViewLifecycleOwner());
    }
}
