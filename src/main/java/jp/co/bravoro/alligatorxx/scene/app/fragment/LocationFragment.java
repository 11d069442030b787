/*
 * Shows a three-column grid of locations loaded page by page from the server's location/get
 * endpoint, on a black background. The base list fragment calls params, useCache, saveCache,
 * createItem and exchangeItems to build each request and turn the response into items. On the
 * first page, event and ad banners are put ahead of the results. The fragment listens for
 * banner-close events only between onResume and onPause, and routes them through a confirm dialog
 * that calls back into this fragment. It also pushes location changes to location/update after a
 * teleport result.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Event;
import jp.co.bravoro.alligatorxx.common.Geolocation;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.dialog.InductionPremiumDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.LocationBannerCloseConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.event.LocationBannerCloseEvent;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.scene.app.adapter.LocationAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Location;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.ILocation;
import jp.co.bravoro.alligatorxx.scene.event.fragment.ContentsFragment;
import jp.co.bravoro.alligatorxx.scene.event.fragment.LoginFragment;
import jp.co.bravoro.alligatorxx.service.ad.AdFactory;
import jp.co.bravoro.alligatorxx.service.ad.AdType;
import jp.co.bravoro.alligatorxx.service.ad.LocationAdvertise;
import jp.co.bravoro.alligatorxx.service.ad.LocationBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationFragment
extends LeafListFragment<ILocation, LocationAdapter>
implements LocationBannerCloseConfirmDialogFragment.CloseLocationBannerDialogListener {
	/**
	 * Built in onViewCreated from AdFactory; supplies ad banners in exchangeItems and records
	 * hidden banners when one is closed.
	 */
	private LocationAdvertise              locationAdvertise;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (getContext() != null) {
			getRecyclerView().setBackgroundColor(
				ContextCompat.getColor(getContext(), R.color.black)
			);
			getEmptyTextView().setTextColor(
				ContextCompat.getColor(getContext(), R.color.white)
			);
		}

		locationAdvertise = (LocationAdvertise) AdFactory.create(AdType.LOCATION);
	}


	@Override
	public void onResume() {
		super.onResume();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
		// Spans are out of 3 columns: view type 0 takes one cell, so three sit per row, while
		// types 1, 2, 10001 and 10002 fill a whole row.
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				int type = getAdapter().getItemViewType(position);
				switch (type) {
					case 0:
						return 1;
					case 1:
					case 2:
					case 10001:
					case 10002:
						return 3;
				}
				return 0;
			}
		});
		return manager;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected LocationAdapter createAdapter() {
		return new LocationAdapter(getActivity(), getRecyclerView());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getUrl() {
		return Config.APPLICATION_URL + "location/get";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Parameters params(Parameters params) {
		params.add("auth_key", User.getString("auth_key"));
		params.add("start", getAdapter().getStart());
		params.add("limit", getAdapter().getLimit());

		Bundle args = getArguments();
		// Coordinates passed in the arguments take priority and are sent as floats. The
		// current-position defaults are used only when a stored value is not a double.
		if (args != null && args.containsKey("latitude") && args.containsKey("longitude")) {
			double current_latitude = Geolocation.getCurrentLatitude();
			double current_longitude = Geolocation.getCurrentLongitude();
			params.add("latitude", (float)args.getDouble("latitude", current_latitude));
			params.add("longitude", (float)args.getDouble("longitude", current_longitude));
			return params;
		}

		int result_GPS = ContextCompat.checkSelfPermission(App.getInstance().getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
		int result_NW = ContextCompat.checkSelfPermission(App.getInstance().getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);

		// If either location permission is missing, the user's alternate coordinates are sent
		// instead. With both granted, no coordinates are added here.
		if ( !(result_GPS == PackageManager.PERMISSION_GRANTED && result_NW == PackageManager.PERMISSION_GRANTED )) {
			double latitude = User.getDouble("alternate_latitude");
			double longitude = User.getDouble("alternate_longitude");
			params.add("latitude", latitude);
			params.add("longitude", longitude);
		}
		return params;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected JSONObject useCache(JSONObject cache) {
		Bundle args = getArguments();
		// Fixed coordinates in the arguments always bypass the cache, so a pinned location never
		// shows results cached for another position.
		if (args != null) {
			if (args.containsKey("latitude") || args.containsKey("longitude")) {
				// 位置固定などの影響でキャッシュを利用できない場合はスルー
				return null;
			}
		}
		if (!cache.has("cacheDate")) {
			return null;
		}
		long date = cache.optLong("cacheDate", 0);
		// A cache with no date, or a date of 0, is treated as unusable.
		if (date == 0) {
			return null;
		}
		// キャッシュが有効期限（分単位）を超えている場合はスルー
		if (
			(new Date()).getTime() >
			date + ( 60 * 1000 * getResources().getInteger(R.integer.location_cache_period) )
		) {
			return null;
		}
		if (cache.has("latitude") || cache.has("longitude")) {
			// 緯度経度が現在位置と異なっていればキャッシュを使わない。
			if (
				cache.optLong("latitude") != User.getLong("latitude") ||
				cache.optLong("longitude") != User.getLong("longitude")
			) {
				return null;
			}
		}
		return cache;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected JSONObject saveCache(JSONObject response) {
		Bundle args = getArguments();
		if (args != null) {
			// Caching is skipped only when the arguments explicitly set cache to false; a missing
			// key leaves it enabled.
			if (args.containsKey("cache") && !args.getBoolean("cache", true)) {
				return null;
			}
		}
		JSONObject cache = super.saveCache(response);
		try {
			// Stamps the stored user coordinates so useCache can reject this entry after the
			// position changes.
			cache.put("latitude", User.getLong("latitude"));
			cache.put("longitude", User.getLong("longitude"));
		} catch(JSONException e) {
			return null;
		}
		return cache;
	}

    /**
	 * {@inheritDoc}
	 */
	@Override
	protected ILocation createItem(JSONObject json) {
		// The JSON is not read here; an empty Location is returned for the caller to fill.
		return new Location();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ILocation createBanner() {
		return new Location.Banner();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ArrayList<ILocation> exchangeItems(JSONArray json) {
		ArrayList<ILocation> result = super.exchangeItems(json);
		Bundle args = getArguments();

		if (getAdapter().getPage() == 1) {
			// 先頭ページのみ広告表示
			if (result.size() > 0) {
				if (Event.isEnabled() && (args == null || args.getBoolean("show_banners", true))) {
					List<Event.Setting> list = new ArrayList<>();
					for (int eventId : Event.getAll().keySet()) {
						list.add(Event.get(eventId));
					}
					// Each enabled event banner is inserted at index 0, so they appear in the
					// reverse of the shuffled order, ahead of the locations.
					Collections.shuffle(list);
					for (Event.Setting eventSetting : list) {
						if (!eventSetting.isEnabled()) {
							continue;
						}
						Location.EventBanner banner = new Location.EventBanner(getContext(), eventSetting);
						// The banner is exchanged with an empty JSON object because its content
						// comes from the event setting.
						banner.exchange(getActivity(), new JSONObject());
						result.add(0, banner);
					}
				}
				if (args == null || args.getBoolean("show_banners", true)) {
					// Ad banners are inserted at index 0 after the event banners, so they end up
					// above them. With a display count of 2, up to two ads lead the list, and a
					// null from get() simply adds fewer.
					for (int i = 0; i < locationAdvertise.getDisplayCount(); i++) {
						LocationBanner locationBanner = locationAdvertise.get();
						if (locationBanner != null) {
							Location.LocationBanner adView = new Location.LocationBanner(getContext(), locationBanner);
							result.add(0, adView);
						}
					}
				}
			}
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onItemClick(View view, ILocation item, int position) {
		// Event banner taps are handled here only while events are enabled. The event is started
		// first so that Event.current() reflects it when choosing the contents screen or the login
		// screen.
		if (item instanceof Location.EventBanner && Event.isEnabled()) {
			Event.start(((Location.EventBanner)item).getEventId());
			if (Event.current().isLoggedIn()) {
				Intent intent = new Intent(getActivity(), VariableActivity.class);
				intent.putExtra("fragment", ContentsFragment.class.getName());
				startActivity(intent);
			} else {
				Intent intent = new Intent(getActivity(), VariableActivity.class);
				intent.putExtra("fragment", LoginFragment.class.getName());
				startActivity(intent);
			}
			return true;
		}
		return super.onItemClick(view, item, position);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a successful teleport result triggers the update; other results and request codes
		// are ignored.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case Const.REQUEST_CODE_TELEPORT:
				updateLocationSetting();
				break;
		}
	}

	private void updateLocationSetting() {
		double current_latitude = Geolocation.getCurrentLatitude();
		double current_longitude = Geolocation.getCurrentLongitude();
		double alternate_latitude = Geolocation.getAlternateLatitude();
		double alternate_longitude = Geolocation.getAlternateLongitude();

		// Sends both the current and the alternate coordinates along with the user's
		// location_feature value, so the server receives the whole location state in one request.
		Parameters params = new Parameters();
		params.add("auth_key", User.getString("auth_key"));
		params.add("current_location_latitude", current_latitude);
		params.add("current_location_longitude", current_longitude);
		params.add("alternate_location_latitude", alternate_latitude);
		params.add("alternate_location_longitude", alternate_longitude);
		params.add("location_feature", User.getInt("location_feature"));
		Toast.makeText(getActivity(), R.string.loading, Toast.LENGTH_SHORT).show();

		getLoader().load(Config.APPLICATION_URL + "location/update", params, new JSONLoaderListener(getActivity()) {
			@Override
			public void onResponse(ResponseData data) {
				JSONObject json = data.getData();

				// Local coordinates are overwritten only when the response has a location object.
				// The completion toast shows either way.
				if (json.has("location")) {
					JSONObject location = json.optJSONObject("location");
					JSONObject current_location = location.optJSONObject("current_location");
					JSONObject alternate_location = location.optJSONObject("alternate_location");

					double current_latitude = current_location.optDouble("latitude");
					double current_longitude = current_location.optDouble("longitude");
					Geolocation.setCurrentLatitude(current_latitude);
					Geolocation.setCurrentLongitude(current_longitude);

					double alternate_latitude = alternate_location.optDouble("latitude");
					double alternate_longitude = alternate_location.optDouble("longitude");
					Geolocation.setAlternateLatitude(alternate_latitude);
					Geolocation.setAlternateLongitude(alternate_longitude);
				}

				Toast.makeText(LocationFragment.this.getActivity(), R.string.complete, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Subscribe
	@SuppressWarnings({"unused"})
	public void onEvent(LocationBannerCloseEvent event) {
		// Users for whom Premium.isDisabled() is true get the premium induction dialog instead of
		// being able to close the banner.
		if (Premium.isDisabled()) {
			DialogUtils.show(getActivity(), InductionPremiumDialogFragment.class);
		} else {
			if (getFragmentManager() == null) {
				return;
			}
			LocationBannerCloseConfirmDialogFragment dialogFragment = new LocationBannerCloseConfirmDialogFragment();
			// Setting this fragment as the target lets the confirm dialog call
			// onClickCloseLocationBannerConfirmDialog with the index passed in the arguments.
			dialogFragment.setTargetFragment(this, 0);
			Bundle args = new Bundle();
			args.putInt("index", event.getIndex());
			dialogFragment.setArguments(args);
			dialogFragment.show(getFragmentManager(), LocationBannerCloseEvent.class.getName());
		}
	}

	@Override
	public void onClickCloseLocationBannerConfirmDialog(int index) {
		LocationAdapter adapter = (LocationAdapter)getRecyclerView().getAdapter();
		if (adapter == null) {
			return;
		}
		// Assumes the item at index is a location ad banner, as sent by the close event. Hiding it
		// in locationAdvertise happens before it is removed from the adapter.
		Location.LocationBanner locationBanner = (Location.LocationBanner) adapter.get(index);
		LocationBanner hiddenLocationBanner = locationBanner.getLocationBanner();
		locationAdvertise.hide(hiddenLocationBanner);

		adapter.removeAt(index);
		// Notifying a single removal lets the grid animate the change instead of rebinding the
		// whole list.
		adapter.notifyItemRemoved(index);
	}
}
