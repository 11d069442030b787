/*
 * Shows the shops the user manages in a list with a toolbar and options menu, and sends row and
 * menu actions to other screens through VariableActivity. onCreate obtains the view models and
 * starts loading config and shop categories; onViewCreated wires the RecyclerView and calls load.
 * onStart attaches the LiveData observers and registers a local broadcast receiver, which onStop
 * removes. Opening a shop's settings goes round a loop: the view model publishes a shop id, an
 * observer broadcasts it locally, and the receiver starts ShopSettingFragment with that id. The
 * receiver first offers every intent to IncomingCall.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.list;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.DividerItemDecoration;
import jp.co.bravoro.alligatorxx.common.IncomingCall;
import jp.co.bravoro.alligatorxx.databinding.ShopSettingListBinding;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;
import jp.co.bravoro.alligatorxx.modules.shops.disclaimer.DisclaimerOfShopFragment;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingFragment;
import jp.co.bravoro.alligatorxx.modules.shops.terms.TermsOfShopFragment;

@AndroidEntryPoint
public class ShopSettingListFragment extends Hilt_ShopSettingListFragment {
    private AppStatusViewModel appStatusViewModel;
    private ShopSettingListViewModel shopSettingListViewModel;
    private ShopSettingListBinding binding;

    @Inject
    ShopSettingListAdapter shopSettingListAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills shopSettingListAdapter; this must happen before onViewCreated attaches the
        // adapter.
        DaggerShopComponent.create().inject(this);
        // Both view models are scoped to this fragment, so they survive configuration changes but
        // are not shared with the activity.
        appStatusViewModel = new ViewModelProvider(this).get(AppStatusViewModel.class);
        shopSettingListViewModel = new ViewModelProvider(this).get(ShopSettingListViewModel.class);

        shopSettingListViewModel.loadConfig();
        shopSettingListViewModel.loadShopCategories();

        // Without this, onCreateOptionsMenu is never called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.shop_setting_list, container, false);
        binding.setViewModel(shopSettingListViewModel);
        // Lets the layout's LiveData bindings update while this fragment is alive.
        binding.setLifecycleOwner(this);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();

        if (null == activity) {
            return;
        }

        ((AppCompatActivity)activity).setSupportActionBar(binding.toolBar);
        initToolBar();
        // The view model's scroll listener receives the list's scroll events; rows are laid out by
        // a vertical LinearLayoutManager.
        binding.recyclerView.setAdapter(shopSettingListAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
        binding.recyclerView.addOnScrollListener(shopSettingListViewModel.getFabScrollListener());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Starts the list load; the result arrives through getManagementShops, which is observed
        // from onStart.
        shopSettingListViewModel.load();
    }

    private void initToolBar(){
        Activity activity = getActivity();

        if(null == activity){
            return;
        }
      ((AppCompatActivity)activity).setSupportActionBar(binding.toolBar);

      // Back navigation finishes with RESULT_OK and a "layout" extra of true instead of a
      // cancelled result.
      binding.toolBar.setNavigationOnClickListener(v -> {
          Intent data =  new Intent();
          data.putExtra("layout", true);
          activity.setResult(Activity.RESULT_OK, data);
          activity.finish();
      });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.shop_setting_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each of the three menu ids opens a different fragment in VariableActivity, named by
        // class in the "fragment" extra; create_shop_data sends no shop_id, unlike the broadcast
        // path below.
        int id = item.getItemId();
        Context context = getContext();

        if (id == R.id.create_shop_data) {
            Intent intent = new Intent(context, VariableActivity.class);
            intent.putExtra("fragment", ShopSettingFragment.class.getName());
            startActivity(intent);
        } else if (id == R.id.disclaimer) {
            Intent intent = new Intent(context, VariableActivity.class);
            intent.putExtra("fragment", DisclaimerOfShopFragment.class.getName());
            startActivity(intent);
        } else if (id == R.id.terms_of_shop) {
            Intent intent = new Intent(context, VariableActivity.class);
            intent.putExtra("fragment", TermsOfShopFragment.class.getName());
            startActivity(intent);
        }
        // Returns the superclass result even for ids handled above, so this method does not report
        // the item as consumed.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from onStart; every observer is bound to getViewLifecycleOwner, so the view must
     * already exist.
     */
    public void observeLiveData() {
        observeAppStatus();
        observeShopStatus();
        observeLoading();
        observeScrollTop();
        observeManagementShops();
        observeOpenSettingShopId();
    }

    private void observeAppStatus() {
        appStatusViewModel.getAppStatusLiveData().observe(getViewLifecycleOwner(), event -> {
            // A null content means there is no new state to report, so nothing is shown.
            AppState appState = event.getContentIfNotHandled();

            if (null == appState) {
                return;
            }

            FragmentActivity activity = getActivity();

            if (null == activity) {
                return;
            }
            DialogUtils.showAppError(activity, appState, appStatusViewModel.getStatusCode(), appStatusViewModel.getInductionUrl(), this);

            appStatusViewModel.resetError();
        });
    }

    private void observeShopStatus() {
        shopSettingListViewModel.getShopStatus().observe(getViewLifecycleOwner(), event -> {
            ShopStatus shopStatus = event.getContentIfNotHandled();

            if (null == shopStatus) {
                return;
            }
            showShopSettingError(shopStatus);
        });
    }

    private void showShopSettingError(ShopStatus shopStatus) {
        FragmentActivity activity = getActivity();

        if (null == activity) {
            return;
        }

        // SUCCESS is the only status that shows nothing; every other status opens the same
        // connection-failure dialog.
        if(shopStatus == ShopStatus.SUCCESS){
            return;
        }

        DialogUtils.show(activity, ConnectionFailureDialogFragment.class);
    }

    private void observeManagementShops() {
        shopSettingListViewModel.getManagementShops().observe(getViewLifecycleOwner(), shopDatas -> {
            // The adapter's DiffUtil computes row changes against the previous list.
            shopSettingListAdapter.submitList(shopDatas);
        });
    }

    private void observeOpenSettingShopId(){
        shopSettingListViewModel.getOpenSettingShopId().observe(getViewLifecycleOwner(), event -> {
            Integer sendShopId =  event.getContentIfNotHandled();
            if(null == sendShopId){
                return;
            }

            Intent data = new Intent();
            // The action has no package prefix, so the receiver's prefix stripping leaves it
            // unchanged and it matches ACTION_SHOP_SETTING_OPEN.
            data.setAction(ACTION_SHOP_SETTING_OPEN);
            data.putExtra("shop_id", sendShopId);
            // sendBroadcastSync runs the receiver before returning, so the settings screen starts
            // from inside this observer, but only between onStart and onStop, while the receiver
            // is registered.
            LocalBroadcastManager.getInstance(App.getInstance().getContext()).sendBroadcastSync(data);
        });
    }

    private void observeLoading() {
        shopSettingListViewModel.isLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (null == isLoading) {
                return;
            }
            // Only a false value is acted on; a true value leaves the refresh indicator as it is.
            if (!isLoading) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void observeScrollTop() {
        shopSettingListViewModel.getScrollTop().observe(getViewLifecycleOwner(), event -> {
            Boolean issued = event.getContentIfNotHandled();
            if (null == issued) {
                return;
            }
            // Null and false both mean no scroll; only a true event scrolls back to the first row.
            if (!issued) {
                return;
            }
            binding.recyclerView.smoothScrollToPosition(0);
        });
    }
    /**
     * Registered and sent without a package prefix, unlike the MQTT action.
     */
    private final static String ACTION_SHOP_SETTING_OPEN = "ACTION_SHOP_SETTING_OPEN";
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

          // IncomingCall gets the first look at every intent; a true return means it handled the
          // intent and nothing below runs.
          if(IncomingCall.onReceive(ShopSettingListFragment.this, intent)) {
              return;
          }
          // Strips a leading "<package>." from the action, e.g. for package p,
          // "p.MQTT_NOTIFICATION" becomes "MQTT_NOTIFICATION". replaceFirst reads the text as a
          // regex, so each dot in the package name matches any character.
          String action = intent.getAction().replaceFirst(context.getPackageName() + ".", "");

          if(ACTION_SHOP_SETTING_OPEN.equals(action)){
              // -1 is the default when the extra is absent, and such intents are ignored.
              int shopId = intent.getIntExtra("shop_id", -1);

              if(-1 == shopId){
                  return;
              }

              Intent in = new Intent(getActivity(), VariableActivity.class);
              in.putExtra("fragment", ShopSettingFragment.class.getName());
              in.putExtra("shop_id", shopId);
              startActivity(in);
          }
        }
    };
    @Override
    public void onStart() {
        super.onStart();

        // Observers are attached on every start, after onViewCreated has created the view they are
        // bound to.
        observeLiveData();
        Activity activity = getActivity();
        if(null == activity){
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        // Two actions: the package-prefixed MQTT notification and the unprefixed shop-open action
        // sent by observeOpenSettingShopId.
        intentFilter.addAction(activity.getPackageName() +  ".MQTT_NOTIFICATION");
        intentFilter.addAction(ACTION_SHOP_SETTING_OPEN);
        // LocalBroadcastManager keeps one instance per application, so the sender in
        // observeOpenSettingShopId reaches this receiver.
        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).registerReceiver(broadcastReceiver, intentFilter);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so no shop screen is started while the fragment
        // is stopped.
        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).unregisterReceiver(broadcastReceiver);
    }
}
