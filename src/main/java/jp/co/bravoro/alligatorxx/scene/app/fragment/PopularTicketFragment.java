/*
 * Shows a list of popular tickets that can be bought and used, built from a server response merged
 * with the billing library's in-app product details. A load's JSON reaches onFinish, which gathers
 * each product_id, asks InAppBillingHelper for the matching products and stores them in products.
 * Only then does it hand the response on to the superclass's onFinish; exchangeItems reads
 * products. onLoadEnd records entryDate, appearedCount and publication and appends status rows,
 * which onItemClick turns into a confirm dialog, a settings update, a purchase or the terms
 * screen. Consuming a purchase and each server action end by calling refresh.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.billing.ChangeBillingStatusSimpleListener;
import jp.co.bravoro.alligatorxx.billing.Product;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.LeafListFragment;
import jp.co.bravoro.alligatorxx.fragment.OnDialogClickListener;
import jp.co.bravoro.alligatorxx.helper.InAppBillingHelper;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularStatus;
import jp.co.bravoro.alligatorxx.scene.app.adapter.PopularTicketProductAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.PopularTicketProduct;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IPopularTicketProduct;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularTicketFragment extends LeafListFragment<IPopularTicketProduct, PopularTicketProductAdapter> implements OnDialogClickListener {

	/**
	 * Epoch millis from the last response's entry_date, 0 if absent; formatted in the confirm
	 * dialog and sent back with popular/useticket.
	 */
	private long entryDate;
	/**
	 * Echoed back unchanged to popular/useticket from the last load's appeared_count.
	 */
	private int appearedCount;
	/**
	 * From check_public; also set to true locally once the publication setting update succeeds.
	 */
	private boolean publication;
	/**
	 * Null until the first billing query succeeds; exchangeItems and findSkuDetails loop over it.
	 */
	private List<Product> products;
	private InAppBillingHelper inAppBillingHelper;
	private ProgressBar progressBar;

	/**
	 * アプリ内課金のコールバック
	 */
	private ChangeBillingStatusSimpleListener listener = new ChangeBillingStatusSimpleListener() {
		@Override
		public void onConsume(int resultCode) {
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			refresh();
		}

		@Override
		public void onPurchaseUpdated() {
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
			}
		}
		@Override
		public void onAbort() {
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inAppBillingHelper = InAppBillingHelper.getInstance();
		// Registers this fragment's callbacks on the shared helper instance.
		inAppBillingHelper.setListener(listener);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		progressBar = view.findViewById(R.id.progress_bar);
	}

	@Override
	protected PopularTicketProductAdapter createAdapter() {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			throw new RuntimeException("getActivity() is null!");
		}
		return new PopularTicketProductAdapter(activity, getRecyclerView());
	}

	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			throw new RuntimeException("getActivity() is null!");
		}
		return new LinearLayoutManager(activity);
	}

	@Override
	protected String getUrl() {
		return Config.APPLICATION_URL + "popular/getproducts";
	}

	@Override
	protected Parameters params(Parameters params) {
		params.add("auth_key", User.getString("auth_key"));
		return params;
	}

	@Override
	public void refresh() {
		setRefresh(true);
		load();
	}

	@Override
	protected void onFinish(final ResponseData responseData) {
		JSONObject data = responseData.getData();
		// A response without a "data" key leaves the list untouched, since the superclass's
		// onFinish is never called.
		if (data.has("data")) {
			List<String> productIds = new ArrayList<>();
			JSONArray jsonArray = data.optJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				if (jsonObject == null) {
					continue;
				}
				String productId = jsonObject.optString("product_id");
				if (productId == null) {
					continue;
				}
				productIds.add(productId);
			}
			// The superclass's onFinish runs only when the billing products arrive. On failure it
			// is skipped and an error dialog may appear instead.
			querySkuDetails(productIds, new InAppBillingHelper.QueryProductsListener() {
				@Override
				public void onResponse(List<Product> products) {
					PopularTicketFragment.this.products = products;
					PopularTicketFragment.super.onFinish(responseData);
				}

				@Override
				public void onFailure(BillingResult billingResult) {
					onFailed(billingResult);
				}
			});
		}
	}

	private void querySkuDetails(List<String> productIds,
								 final InAppBillingHelper.QueryProductsListener listener) {
		// Queries them as one-time in-app products, not subscriptions.
		inAppBillingHelper.queryProducts(BillingClient.SkuType.INAPP, productIds, listener);
	}

	private void onFailed(BillingResult billingResult) {
		FragmentActivity activity = this.getActivity();
		if (activity == null) {
			return;
		}
		// 0 means no dialog, so a user cancel stays silent. ITEM_UNAVAILABLE or ITEM_ALREADY_OWNED
		// get their own message, and any other code, such as SERVICE_UNAVAILABLE, gets the generic
		// billing error.
		int messageId = 0;
		switch (billingResult.getResponseCode()) {
			case BillingClient.BillingResponseCode.USER_CANCELED:
				break;

			case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
				messageId = R.string.in_app_billing_item_unavailable;
				break;

			case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
				messageId = R.string.in_app_billing_item_already_owned;
				break;

			default:
				messageId = R.string.in_app_billing_error;
				break;
		}
		if (messageId != 0) {
			DialogUtils.show(activity, messageId);
		}
	}

	@Override
	@NonNull
	protected ArrayList<IPopularTicketProduct> exchangeItems(@NonNull JSONArray jsonArray) {
		ArrayList<IPopularTicketProduct> popularTicketProducts = new ArrayList<>();
		for (int i = 0; i < jsonArray.length(); i++) {
			// Keeps server order and adds one row per billing product whose SKU matches the row's
			// product_id. With server ids [A, B, C] and billing products [B, A], the rows are A
			// then B, and C is dropped.
			for (Product product : products) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				if (!jsonObject.optString("product_id").equals(product.sku)) {
					continue;
				}
				popularTicketProducts.add(createPopularTicketItem(jsonObject, product));
			}
		}
		return popularTicketProducts;
	}

	/**
	 * Fills the item from the server JSON first, then overwrites type, title, description and
	 * price with the billing library's values, so the store's price and text are what the list
	 * shows.
	 */
	private PopularTicketProduct.Product createPopularTicketItem(JSONObject jsonObject, Product product) {
		Context context = getContext();
		if (context == null) {
			throw new RuntimeException("getContext() is null!");
		}
		PopularTicketProduct.Product popularTicketProduct = new PopularTicketProduct.Product();
		popularTicketProduct.exchange(context, jsonObject);
		popularTicketProduct.sku = jsonObject.optString("product_id");
		popularTicketProduct.type = product.type;
		popularTicketProduct.title = product.title;
		popularTicketProduct.description = product.description;
		popularTicketProduct.price = product.price;
		return popularTicketProduct;
	}

	@Override
	protected IPopularTicketProduct createItem(@NonNull JSONObject jsonObject) {
		// Returns a blank product without reading the JSON; filled product rows come from
		// exchangeItems.
		return new PopularTicketProduct.Product();
	}

	@Override
	protected void onLoadEnd(ResponseData responseData) {
		super.onLoadEnd(responseData);
		getAdapter().setEnd(true);

		JSONObject data = responseData.getData();

		// Each missing key defaults to 0 or false, so a missing check flag counts as an unmet
		// condition and adds its explanatory row.
		int ticketCount = data.optInt("ticket_count", 0);
		appearedCount = data.optInt("appeared_count", 0);
		publication = data.optBoolean("check_public", false);
		boolean checkLevel = data.optBoolean("check_level", false);
		boolean checkImpression = data.optBoolean("check_impression", false);
		boolean checkPeriod = data.optBoolean("check_period", false);
		int remainingLevel = data.optInt("remaining_level", 0);
		int remainingDate = data.optInt("remaining_date", 0);
		entryDate = data.optLong("entry_date", 0);
		long reservedDate = data.optLong("reserved_date", 0);


		// Stores the ticket count in the user's saved values.
		User.setInt("popular_user_ticket", ticketCount);

		// A reservation takes priority. A usable-ticket row appears only with at least one ticket
		// and all four checks passing. For example, 2 tickets, nothing reserved and check_period
		// false give no UseTicket row but a Period row with remaining_date.
		if (reservedDate != 0) {
			getAdapter().add(new PopularTicketProduct.Reserve(reservedDate));
		} else if (ticketCount > 0 && publication && checkLevel && checkPeriod && checkImpression) {
			getAdapter().add(new PopularTicketProduct.UseTicket(entryDate));
		}

		if (!checkImpression) {
			getAdapter().add(new PopularTicketProduct.Impression());
		} else {
			// The Empty row needs the impression check passed, nothing reserved and zero tickets.
			if (reservedDate == 0 && ticketCount == 0) {
				getAdapter().add(new PopularTicketProduct.Empty(entryDate));
			}
		}

		if (!checkLevel) {
			getAdapter().add(new PopularTicketProduct.Level(remainingLevel));
		}

		if (!checkPeriod) {
			getAdapter().add(new PopularTicketProduct.Period(remainingDate));
		}

		if (!publication) {
			getAdapter().add(new PopularTicketProduct.Publication());
		}

		// Each paragraph of the description text, split on blank lines, becomes its own row,
		// followed by the terms row.
		String[] texts = getString(R.string.popular_ticket_description).split("\n\n");
		for (String text : texts) {
			getAdapter().add(new PopularTicketProduct.Description(text));
		}

		getAdapter().add(new PopularTicketProduct.Terms());
	}

	@Override
	public boolean onItemClick(View view, IPopularTicketProduct item, int position) {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			throw new RuntimeException("getActivity() is null!");
		}
		if (item instanceof PopularTicketProduct.UseTicket) {
			Bundle bundle = new Bundle();
			bundle.putLong("entry_date", entryDate);
			// The dialog targets this fragment, so its Yes button reaches onClick below and then
			// useTicket. The entry date travels in the arguments for the message.
			DialogUtils.show(getFragmentManager(), UseTicketConfirmDialogFragment.class, this, bundle);
		} else if (item instanceof PopularTicketProduct.Publication) {
			publication();
		} else if (item instanceof PopularTicketProduct.Product) {
			SkuDetails skuDetails = findSkuDetails((PopularTicketProduct.Product) item);
			// Without matching SKU details no purchase starts and the click falls through to the
			// superclass.
			if (skuDetails == null) {
				return super.onItemClick(view, item, position);
			}
			// Re-registers the listener on the shared helper so this fragment's callbacks are in
			// place when the purchase starts.
			inAppBillingHelper.setListener(listener);
			inAppBillingHelper.purchase(activity, skuDetails);
		} else if (item instanceof PopularTicketProduct.Terms) {
			Intent i = new Intent(activity, VariableActivity.class);
			i.putExtra("fragment", TermsOfPurchaseFragment.class.getName());
			startActivity(i);
		}
		return super.onItemClick(view, item, position);
	}

	/**
	 * Linear scan by SKU over the billing products; returns null when none matches.
	 */
	private SkuDetails findSkuDetails(PopularTicketProduct.Product item) {
		String sku = item.sku;
		for (Product product : products) {
			if (product.skuDetails.getSku().equals(sku)) {
				return product.skuDetails;
			}
		}
		return null;
	}

	@Override
	public void onClick(final DialogInterface dialog, int which, Bundle args) {
		// Only the dialog's positive button has a listener, so any call here means Yes; which and
		// args are ignored.
		useTicket();
	}


	private void publication() {

		final FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}

		JSONObject setting = new JSONObject();
		try {
			// Sends the setting {"popular":1} to turn publication on.
			setting.putOpt("popular", 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Parameters params = new Parameters();
		params.add("auth_key", User.getString("auth_key"));
		params.add("setting", setting.toString());
		getLoader().load(Config.APPLICATION_URL + "setting/update", params, new JSONLoaderListener(activity) {
			public void onResponse(ResponseData responseData) {
				// On success, marks publication true here and in the saved user values, then
				// reloads so the Publication row disappears.
				publication = true;
				User.setBoolean("popular", true);
				refresh();
			}
		});
	}

	private void useTicket() {
		final FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		Parameters params = new Parameters();
		params.add("auth_key", User.getString("auth_key"));
		// Sends the entry date and appeared count exactly as received in the last load.
		params.add("entry_date", entryDate);
		params.add("appeared_count", appearedCount);
		getLoader().load(Config.APPLICATION_URL + "popular/useticket", params, new JSONLoaderListener(activity) {
			public void onResponse(ResponseData responseData) {

				// Reads the activity again because the fragment may have been detached while the
				// request was in flight.
				FragmentActivity currentActivity = PopularTicketFragment.this.getActivity();
				if (currentActivity == null) {
					return;
				}
				// A USE_POPULAR_TICKET_FAILURE status shows a failure dialog instead of the
				// success snackbar. Both paths reload the list.
				if (responseData.getResult() != null && PopularStatus.get(responseData.getResult().getValue()) == PopularStatus.USE_POPULAR_TICKET_FAILURE) {
					DialogUtils.show(currentActivity, R.string.popular_ticket_use_failure_message);
					refresh();
					return;
				}
				View view = getView();
				if (view != null) {
					Bar.make(view, R.string.popular_ticket_use_success_message, Snackbar.LENGTH_SHORT).show();
				}
				refresh();
			}
		});
	}

	@Override
	protected JSONObject useCache(JSONObject jsonObject) {
		// Returns null for any cached JSON, so no cached response is offered for this list.
		return null;
	}


	/**
	 * Asks for confirmation before a ticket is used. It needs arguments holding entry_date and a
	 * target fragment implementing OnDialogClickListener, and it throws if the activity or the
	 * arguments are missing.
	 */
	public static class UseTicketConfirmDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

		@NonNull
		public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
			FragmentActivity activity = getActivity();
			if (activity == null) {
				throw new RuntimeException("null returned from getActivity()");
			}
			Bundle bundle = getArguments();
			if (bundle == null) {
				throw new RuntimeException("getArguments() is null!");
			}
			long entryDate = bundle.getLong("entry_date");
			// entry_date is epoch millis, which SimpleDateFormat formats as a date in the device's
			// default locale.
			return new AlertDialog.Builder(activity)
					.setMessage(String.format(getString(R.string.popular_ticket_use_confirm_message), new SimpleDateFormat(getString(R.string.datetime_week_string), Locale.getDefault()).format(entryDate)))
					.setPositiveButton(R.string.yes, this)
					.setNegativeButton(R.string.no, null)
					.create();
		}

		/**
		 * Forwards Yes to the target fragment with an empty bundle. With no target nothing
		 * happens, and a target lacking OnDialogClickListener would fail the cast.
		 */
		public void onClick(DialogInterface dialog, int which) {
			Fragment target = getTargetFragment();
			if (target == null) {
				return;
			}
			Fragment fragment = getTargetFragment();
			if (fragment == null) {
				return;
			}
			OnDialogClickListener listener = (OnDialogClickListener) fragment;
			listener.onClick(dialog, which, Bundle.EMPTY);
		}
	}
}
