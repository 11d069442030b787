/*
 * Shows the popular-ticket products in a list and turns the view model's events into UI actions: a
 * purchase starts the Play billing flow for the checked product, and using a ticket opens a
 * confirmation dialog whose onUsed callback hands the entry date back to the view model. onCreate
 * gets the view model and injects the adapter, onCreateView binds the layout, and onViewCreated
 * wires the RecyclerView and requests the first load. Observers and the view model's broadcast
 * receiver are live from onResume to onPause. The static bind methods format dates and counts into
 * text views, leaving them blank when the value is zero or below.
 */
package jp.co.bravoro.alligatorxx.modules.payment.popular_ticket;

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
import com.google.android.material.textview.MaterialTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Dialogs;
import jp.co.bravoro.alligatorxx.databinding.PopularTicketFragmentBinding;
import jp.co.bravoro.alligatorxx.modules.common.StickyHeaderItemDecoration;
import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentStatus;
import jp.co.bravoro.alligatorxx.modules.payment.premium.DaggerPaymentComponent;

public class PopularTicketFragment extends Fragment implements UseTicketConfirmDialogFragment.Listener {

    /**
     * Package-private rather than private so the members injector in this package can assign it
     * directly; it stays null until the inject call in onCreate.
     */
    @Inject
    PopularTicketProductAdapter popularTicketProductAdapter;

    private PopularTicketFragmentBinding popularTicketFragmentBinding;
    private PopularTicketViewModel popularTicketViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing the fragment as owner keeps one view model per fragment instance, so it survives
        // configuration changes and view recreation.
        popularTicketViewModel = new ViewModelProvider(this).get(PopularTicketViewModel.class);
        // Must run before onViewCreated, which sets this adapter on the RecyclerView.
        DaggerPaymentComponent.create().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        popularTicketFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.popular_ticket_fragment, container, false);
        popularTicketFragmentBinding.setPopularTicketViewModel(popularTicketViewModel);
        popularTicketFragmentBinding.setLifecycleOwner(this);
        return popularTicketFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        // The layout manager and divider both need a context, so nothing is wired when the
        // fragment is already detached.
        if (activity == null) {
            return;
        }

        popularTicketFragmentBinding.recyclerView.setAdapter(popularTicketProductAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        popularTicketFragmentBinding.recyclerView.setLayoutManager(linearLayoutManager);
        popularTicketFragmentBinding.recyclerView.addItemDecoration(new StickyHeaderItemDecoration(popularTicketProductAdapter));
        popularTicketFragmentBinding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, linearLayoutManager.getOrientation()));

        // Loading here rather than in onResume means coming back from another screen does not
        // reload; the result reaches the list through the observer that onResume attaches.
        popularTicketViewModel.loadPopularTicketProducts();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Observers are tied to the view lifecycle; onPause removes them, so each resume adds
        // one set.
        observePaymentStatus();
        observePopularTicketProducts();
        observeLoading();
        observeTicketUsingReservedDate();
        observeClickEvent();
        observeErrorMessage();

        // Registered last on resume and unregistered first on pause, so the receiver is active
        // only while the fragment is resumed.
        popularTicketViewModel.registerBroadcastReceiver();
    }

    /**
     * A newly attached observer receives the LiveData's current value, so each resume redelivers
     * the last status; the null check skips it once getContentIfNotHandled yields nothing.
     */
    private void observePaymentStatus() {
        popularTicketViewModel.getPaymentStatus().observe(getViewLifecycleOwner(), paymentStatusLiveDataEvent -> {
            PaymentStatus paymentStatus = paymentStatusLiveDataEvent.getContentIfNotHandled();
            if (paymentStatus == null) {
                return;
            }

            showPaymentError(paymentStatus);
        });
    }

    /**
     * The child fragment manager makes the dialog belong to this fragment; every status other than
     * SUCCESS shows the same connection-failure dialog.
     */
    private void showPaymentError(PaymentStatus paymentStatus) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (paymentStatus == PaymentStatus.SUCCESS) {
            return;
        }
        Dialogs.showConnectionFailureDialog(getChildFragmentManager());
    }

    private void observePopularTicketProducts() {
        popularTicketViewModel.getPopularTicketProducts().observe(getViewLifecycleOwner(), popularTicketProducts -> {
            // The callback runs after the diff is applied and rebinds row 0 even when the diff
            // found it unchanged; a null or empty list has no row 0, hence the early return.
            popularTicketProductAdapter.submitList(popularTicketProducts, () -> {
                if (CollectionUtils.isEmpty(popularTicketProducts)) {
                    return;
                }

                popularTicketProductAdapter.notifyItemChanged(0);
            });
        });
    }

    private void observeLoading() {
        popularTicketViewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading == null) {
                return;
            }

            // INVISIBLE rather than GONE keeps the bar's space in the layout, and the swipe
            // indicator is cleared on every change, so ongoing loads show only the progress bar.
            popularTicketFragmentBinding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
            popularTicketFragmentBinding.swipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * Only the arrival of the event matters here: the toast is fixed text and the timestamp itself
     * is not shown.
     */
    private void observeTicketUsingReservedDate() {
        popularTicketViewModel.getTicketUsingReservedDate().observe(getViewLifecycleOwner(), timestampLiveDataEvent -> {
            Long timestamp = timestampLiveDataEvent.getContentIfNotHandled();
            if (timestamp == null) {
                return;
            }

            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            Toast.makeText(activity, R.string.popular_ticket_use_success_message, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Each click event is read through getContentIfNotHandled, so the value redelivered after a
     * resume is skipped once it has been handled.
     */
    private void observeClickEvent() {
        popularTicketViewModel.getClickEvent().observe(getViewLifecycleOwner(), clickItemLiveDataEvent -> {
            PopularTicketViewModel.ClickItem clickItem = clickItemLiveDataEvent.getContentIfNotHandled();
            if (clickItem == null) {
                return;
            }

            FragmentActivity activity = getActivity();
            switch (clickItem) {
                case PURCHASE:
                    if (activity == null) {
                        return;
                    }

                    PopularTicketProduct checkedProduct = popularTicketProductAdapter.getCheckedProduct();
                    if (checkedProduct == null) {
                        return;
                    }

                    purchase(activity, checkedProduct);
                    break;
                case SCROLL_TOP:

                    popularTicketFragmentBinding.scrollView.fullScroll(View.FOCUS_UP);
                    popularTicketFragmentBinding.top.hide();
                    break;
                case RESTORE:
                    popularTicketViewModel.restore();
                    break;
                case JOIN_POPULAR_USER:
                    popularTicketViewModel.joinPopularUser();
                    break;
                case USE_TICKET:
                    if (activity == null) {
                        return;
                    }

                    // The date comes from the view model's current entry date, not from the event,
                    // and no dialog opens until that value exists.
                    Long entryDate = popularTicketViewModel.getEntryDate().getValue();
                    if (entryDate == null) {
                        return;
                    }

                    Bundle bundle = new Bundle();
                    // The date travels to the dialog in the bundle under entry_date, and this
                    // fragment is passed as the listener so the dialog can call back onUsed.
                    bundle.putLong("entry_date", entryDate);
                    DialogUtils.showNow(
                            activity,
                            UseTicketConfirmDialogFragment.class,
                            this,
                            bundle
                    );
                    break;
                case TERMS_OF_PURCHASE:
                    // requireActivity throws if the fragment is detached, whereas the PURCHASE and
                    // USE_TICKET cases return on a null activity.
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                            .navigate(R.id.action_global_termsOfPurchaseFragment);
                    break;
            }
        });
    }

    /**
     * Wraps the one checked product in a single ProductDetailsParams with no offer token, which
     * Play Billing requires only for subscriptions, then starts the flow on the given activity;
     * the method returns without waiting for the outcome.
     */
    private void purchase(Activity activity, PopularTicketProduct popularTicketProduct) {
        List<BillingFlowParams.ProductDetailsParams> productDetailsParams = new ArrayList<>();
        productDetailsParams.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(popularTicketProduct.getProductDetails())
                        .build()
        );
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParams)
                .build();
        GooglePlayBilling.getInstance().launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * Unlike the other observers, a detached fragment makes this one throw instead of returning;
     * empty messages are never toasted.
     */
    private void observeErrorMessage() {
        popularTicketViewModel.getErrorMessage().observe(getViewLifecycleOwner(), errorMessageLiveDataEvent -> {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                throw new RuntimeException("getActivity() is null!");
            }

            String errorMessage = errorMessageLiveDataEvent.getContentIfNotHandled();
            if (errorMessage == null || TextUtils.isEmpty(errorMessage)) {
                return;
            }
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        popularTicketViewModel.unregisterBroadcastReceiver();

        // Balances the observers attached in onResume.
        popularTicketViewModel.getPaymentStatus().removeObservers(getViewLifecycleOwner());
        popularTicketViewModel.getPopularTicketProducts().removeObservers(getViewLifecycleOwner());
        popularTicketViewModel.getIsLoading().removeObservers(getViewLifecycleOwner());
        popularTicketViewModel.getTicketUsingReservedDate().removeObservers(getViewLifecycleOwner());
        popularTicketViewModel.getClickEvent().removeObservers(getViewLifecycleOwner());
        popularTicketViewModel.getErrorMessage().removeObservers(getViewLifecycleOwner());
    }

    @Override
    public void onUsed(long entryDate) {
        // Called back by the confirmation dialog; the date passed in is the one this fragment put
        // in its bundle.
        popularTicketViewModel.useTicket(entryDate);
    }

    /**
     * Blank when there are no tickets or the entry date is below 1 ms; for example ticketCount 2
     * with entryDate 0 gives empty text, while a positive date is formatted with
     * datetime_week_string and inserted into popular_user_display_date.
     */
    public static void bindUseTicketDescriptionView(MaterialTextView materialTextView, int ticketCount, long entryDate) {
        String text;
        if (ticketCount == 0 || entryDate < 1) {
            text = "";
        } else {
            // SimpleDateFormat.format(Object) takes the long as epoch milliseconds and renders it
            // in the device's default time zone and locale.
            SimpleDateFormat format = new SimpleDateFormat(App.Companion.getInstance().getString(R.string.datetime_week_string), Locale.getDefault());
            String dateString = format.format(entryDate);
            text = String.format(App.Companion.getInstance().getString(R.string.popular_user_display_date), dateString);
        }
        materialTextView.setText(text);
    }

    public static void bindPopularTicketReservedDateView(MaterialTextView materialTextView, long reservedDate) {
        String text;
        // Only exactly 0 counts as no date here; the sibling methods blank anything below 1.
        if (reservedDate == 0) {
            text = "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat(App.Companion.getInstance().getString(R.string.datetime_week_string), Locale.getDefault());
            String dateString = format.format(reservedDate);
            text = String.format(App.Companion.getInstance().getString(R.string.popular_user_reserve_date), dateString);
        }
        materialTextView.setText(text);
    }

    public static void bindPopularTicketEmptyView(MaterialTextView materialTextView, long entryDate) {
        String text;
        if (entryDate < 1) {
            text = "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat(App.Companion.getInstance().getString(R.string.datetime_week_string), Locale.getDefault());
            String dateString = format.format(entryDate);
            text = String.format(App.Companion.getInstance().getString(R.string.ticket_reason_do_not_have), dateString);
        }
        materialTextView.setText(text);
    }

    public static void bindPopularTicketNotReachedRequiredLevelView(MaterialTextView materialTextView, int remainingLevel) {
        String text;
        // remainingLevel 3 inserts 3 into ticket_reason_level_message; 0 or a negative value
        // leaves the view blank.
        if (remainingLevel < 1) {
            text = "";
        } else {
            text = String.format(App.Companion.getInstance().getString(R.string.ticket_reason_level_message), remainingLevel);
        }
        materialTextView.setText(text);
    }

    public static void bindPopularTicketDuringCooldownView(MaterialTextView materialTextView, long remainingDate) {
        String text;
        if (remainingDate < 1) {
            text = "";
        } else {
            // The long is inserted as a plain number, not formatted as a date.
            text = String.format(App.Companion.getInstance().getString(R.string.ticket_reason_period_message), remainingDate);
        }
        materialTextView.setText(text);
    }
}
