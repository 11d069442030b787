/*
 * Shows a shop's images in a swipeable pager that opens at a chosen image, and lets the user
 * report the shop. onViewCreated reads the shop id, the image list and the starting image id from
 * the arguments, builds the pager and selects the matching page. The report menu item opens a
 * child dialog whose onSendReport callback passes the report to the view model. LiveData observers
 * then show errors and messages and record a sent report, which hides the menu item. Between
 * onStart and onStop, a local broadcast receiver forwards MQTT notifications to IncomingCall, and
 * a tap on an image finishes the host activity.
 */
package jp.co.bravoro.alligatorxx.modules.shops.image_viewer;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.IncomingCall;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.databinding.ShopImageViewerBinding;
import jp.co.bravoro.alligatorxx.databinding.ShopImageViewerItemBinding;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;
import jp.co.bravoro.alligatorxx.modules.shops.shop.report.ShopReportDialogFragment;
import jp.co.bravoro.alligatorxx.mqtt.MqttMessage;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ShopImageViewerFragment extends Hilt_ShopImageViewerFragment implements ShopReportDialogFragment.Listener {
    private ShopImageViewerBinding binding;
    private ShopImageViewerViewModel shopImageViewerViewModel;
    private AppStatusViewModel appStatusViewModel;
    private MqttMessage mqttMessage;
    /**
     * Taken from the arguments and sent with every report, whichever image is on screen.
     */
    private int shopId;
    /**
     * Used only once, to choose the page the pager opens on.
     */
    private int shopImageId;
    private ArrayList<ShopImage> shopImages;
    /**
     * Set by the sent-report observer and read in onPrepareOptionsMenu to hide the report item.
     */
    private boolean reportCompleted = false;
    /**
     * Registered in onStart and unregistered in onStop with the same instance, so it only receives
     * while the fragment is started.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            IncomingCall.onReceive(ShopImageViewerFragment.this, intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mqttMessage = MqttMessage.getInstance();
        // Both view models are scoped to this fragment, so they outlive configuration changes but
        // not the fragment.
        appStatusViewModel = new ViewModelProvider(this).get(AppStatusViewModel.class);
        shopImageViewerViewModel = new ViewModelProvider(this).get(ShopImageViewerViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.shop_image_viewer, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs binding, so it must run after onCreateView has inflated the layout.
        initToolbar();

        final Bundle arguments = getArguments();
        // The "shop_images" argument is required: shopImages is used below without a null check.
        if (arguments != null) {
            shopId = arguments.getInt("shop_id");
            shopImages = (ArrayList<ShopImage>) arguments.getSerializable("shop_images");
            shopImageId = arguments.getInt("shop_image_id");
        }

        final ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(shopImages);

        binding.viewPager.setAdapter(viewPagerAdapter);
        // With the default of 0, ViewPager uses its minimum of one page on each side. With a
        // stored value of 5, up to five pages on each side stay instantiated.
        int shopImageMaxCount = User.getInt("shop_image_max_count", 0);
        binding.viewPager.setOffscreenPageLimit(shopImageMaxCount);
        // The indicator is attached at page 0, and setCurrentItem below then moves both to the
        // requested image.
        binding.indicator.setViewPager(binding.viewPager, 0);
        if (shopImages.size() == 1) {
            binding.indicator.setVisibility(View.GONE);
        }

        // Finds the first image whose id matches shopImageId. For ids [10, 20, 30] and shopImageId
        // 20 this gives 1; an id that is not in the list gives page 0.
        int position = IntStream.range(0, shopImages.size())
                .filter(i -> shopImageId == shopImages.get(i).getImageId())
                .findFirst()
                .orElse(0);
        binding.viewPager.setCurrentItem(position);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.shop_image_viewer, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem reportItem = menu.findItem(R.id.report);
        // reportCompleted is read whenever the menu is prepared, so the item stays hidden for the
        // rest of this fragment's life once a report succeeds.
        reportItem.setVisible(!reportCompleted);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.report) {
            // Shown on the child fragment manager, so this fragment is the dialog's parent. This
            // class implements the dialog's Listener, which receives onSendReport.
            ShopReportDialogFragment shopReportDialogFragment = new ShopReportDialogFragment();
            shopReportDialogFragment.show(
                    getChildFragmentManager(),
                    ShopReportDialogFragment.class.getName()
            );
        }

        // The report branch does not return true, so the call still falls through to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The host must be an AppCompatActivity, because the cast would fail otherwise. The navigation
     * button closes the whole activity.
     */
    public void initToolbar() {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        ((AppCompatActivity) activity).setSupportActionBar(binding.toolBar);
        binding.toolBar.setNavigationOnClickListener(view -> close());
    }

    /**
     * Finishes the host activity rather than popping this fragment, so every close path leaves the
     * screen.
     */
    private void close() {
        final Activity activity = getActivity();
        if (activity == null) return;

        activity.finish();
    }

    @Override
    public void onSendReport(int shopReportTypeId, String comment) {
        shopImageViewerViewModel.sendReport(shopId, shopReportTypeId, comment);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Observers are bound to the view lifecycle owner, so they are removed when the view is
        // destroyed.
        observeLiveData();

        final Activity activity = getActivity();
        if (activity == null) return;

        IntentFilter intentFilter = new IntentFilter();
        // The action is the app's package name plus ".MQTT_NOTIFICATION", so only broadcasts using
        // that exact action reach the receiver.
        intentFilter.addAction(activity.getPackageName() + ".MQTT_NOTIFICATION");
        // Uses the application context's LocalBroadcastManager, which is the same one onStop
        // unregisters from.
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(receiver, intentFilter);
    }

    private void observeLiveData() {
        observeAppStatus();
        observeShopStatus();
        observeMessage();
        observeSentReport();
    }

    private void observeAppStatus() {
        appStatusViewModel.getAppStatusLiveData().observe(
                getViewLifecycleOwner(),
                this::showAppError
        );
    }

    private void showAppError(LiveDataEvent<AppState> _appStatus) {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        // A dialog is shown only for a non-null state other than SUCCESS, and the error is then
        // reset on the view model.
        final AppState appStatus = _appStatus.getContentIfNotHandled();

        if (appStatus != null && !appStatus.equals(AppState.SUCCESS)) {
            DialogUtils.showAppError(activity, appStatus, appStatusViewModel.getStatusCode(), appStatusViewModel.getInductionUrl(), this);
            appStatusViewModel.resetError();
        }
    }

    private void observeShopStatus() {
        shopImageViewerViewModel.getShopStatus().observe(
                getViewLifecycleOwner(),
                this::showShopSettingError
        );
    }

    private void showShopSettingError(LiveDataEvent<ShopStatus> _shopStatus) {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;

        // Only FAILURE opens the connection-failure dialog; null and any other status are ignored.
        if (_shopStatus.getContentIfNotHandled() != ShopStatus.FAILURE) return;

        DialogUtils.show(activity, ConnectionFailureDialogFragment.class);
    }

    private void observeMessage() {
        shopImageViewerViewModel.getMessage().observe(
                getViewLifecycleOwner(),
                event -> {
                    // A null content skips the event, and a missing view also skips it, because
                    // the snackbar needs a view to attach to.
                    String message = event.getContentIfNotHandled();
                    if (message == null) return;

                    final View view = getView();
                    if (view == null) return;

                    Bar.make(view, message, Snackbar.LENGTH_SHORT).show();
                }
        );
    }

    private void observeSentReport() {
        shopImageViewerViewModel.getIsSentReport().observe(
                getViewLifecycleOwner(),
                event -> {
                    // The Boolean is checked for null before unboxing. A false value leaves
                    // reportCompleted as it was, so the flag never goes back to false.
                    Boolean sent = event.getContentIfNotHandled();
                    if (sent != null && sent) {
                        reportCompleted = true;
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with mqttMessage.onStop in onStop; resume runs on every return to the foreground.
        mqttMessage.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mqttMessage.onStop();

        final Activity activity = getActivity();
        if (activity == null) return;

        LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(receiver);
    }

    /**
     * Holds the same list the fragment read from the arguments, so changes through add are visible
     * to both.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private final ArrayList<ShopImage> shopImages;

        ViewPagerAdapter(ArrayList<ShopImage> shopImages) {
            this.shopImages = shopImages;
        }

        public void add(ShopImage shopImage) {
            shopImages.add(shopImage);
        }

        public List<ShopImage> getAll() {
            return this.shopImages;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            final ShopImageViewerItemBinding binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.shop_image_viewer_item,
                    container,
                    false
            );

            // Image URLs are built under the "shops" path from each image's file name.
            final String url = Image.buildURL("shops", shopImages.get(position).getFileName());
            // The spinner stays until Picasso reports success or error, and both callbacks hide
            // it.
            binding.progressBar.setVisibility(View.VISIBLE);
            Picasso.get().load(url).into(binding.imageView, new Callback() {
                @Override
                public void onSuccess() {
                    binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            });

            // A tap on the photo or outside it closes the viewer, as does a plain click below.
            binding.imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    close();
                }

                public void onOutsidePhotoTap() {
                    close();
                }
            });
            binding.imageView.setOnClickListener(view -> close());
            // The page root is both added to the container and returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(binding.getRoot());
            return binding.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return shopImages.size();
        }

        @Override
        public int getItemPosition(Object obj) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
            // existing ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
