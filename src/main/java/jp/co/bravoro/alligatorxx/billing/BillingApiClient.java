/*
 * Talks to the app's billing server through JSONLoader. querySku posts the stored auth_key and
 * splits the returned product IDs into consumable and subscription lists. acceptPurchase sends
 * each purchase's original JSON and signature, keyed by order ID, and reports which payments the
 * server lists as complete. Before that request goes out, acceptPurchase first records every
 * purchase in the User-stored incomplete_payment object. Each request's outcome reaches the caller
 * only through its listener: the success callback, or onFailed when a key is missing or any loader
 * failure callback fires.
 */
package jp.co.bravoro.alligatorxx.billing;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.net.JSONLoader;
import jp.co.bravoro.alligatorxx.net.JSONLoaderBroadcastListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingApiClient {

    /**
     * One loader built from the application context serves both requests, and each load call gets
     * its own anonymous listener instance, so the two requests do not share callback state.
     */
    private JSONLoader jsonLoader = new JSONLoader(App.Companion.getInstance().getApplicationContext());

    /**
     * Callback pair for querySku. onResponse receives the consumable IDs first and the
     * subscription IDs second, and either list may be empty.
     */
    public interface QuerySkuListener {
        void onResponse(List<String> consume, List<String> subscription);
        void onFailed();
    }

    /**
     * Only the auth_key parameter is sent, and the result is delivered only through the listener
     * from inside the loader callbacks.
     */
    public void querySku(QuerySkuListener listener){
        final Parameters params = new Parameters();
        params.add("auth_key", User.getString( "auth_key"));
        jsonLoader.load(Config.APPLICATION_URL + "billing/getproducts", params, new JSONLoaderBroadcastListener() {

            @Override
            public void onResponse(ResponseData responseData) {
                final JSONObject data = responseData.getData();
                // Only a missing top-level data key counts as failure. A missing consumption or
                // subscription key inside it just leaves that list empty.
                if (!data.has("data")) {
                    listener.onFailed();
                    return;
                }

                JSONObject resultData = data.optJSONObject("data");

                //消費型の商品ID
                List<String> skuConsumption = new ArrayList<>();
                // Array entries that are not JSON objects are skipped. For example, consumption
                // [{"product_id":"a"}, 5, {"product_id":"b"}] yields ["a","b"].
                if(resultData.has("consumption")){
                    JSONArray consumption = resultData.optJSONArray("consumption");
                    List<String> skuList = new ArrayList<>();
                    for(int i = 0; i < consumption.length(); i++){
                        JSONObject obj = consumption.optJSONObject(i);
                        if(obj == null){
                            continue;
                        }

                        // An object without product_id gives the empty string from optString, and
                        // that value is added as is.
                        String sku = obj.optString("product_id");
                        if(sku == null){
                            continue;
                        }

                        skuList.add(sku);
                    }
                    skuConsumption.addAll(skuList);
                }


                //サブスクリプションの商品ID
                List<String> skuSubscription = new ArrayList<>();
                // Same extraction as the consumption block, applied to the subscription array.
                if(resultData.has("subscription")){
                    JSONArray subscription = resultData.optJSONArray("subscription");
                    List<String> skuList = new ArrayList<>();
                    for(int i = 0; i < subscription.length(); i++){
                        JSONObject obj = subscription.optJSONObject(i);
                        if(obj == null){
                            continue;
                        }

                        String sku = obj.optString("product_id");
                        if(sku == null){
                            continue;
                        }

                        skuList.add(sku);
                    }
                    skuSubscription.addAll(skuList);
                }

                // Both lists are passed even when empty, so a server with no products still
                // reaches onResponse rather than onFailed.
                listener.onResponse(skuConsumption, skuSubscription);
            }

            // Each loader failure variant notifies the caller with onFailed and then returns the
            // base class's result, so the default handling in JSONLoaderBroadcastListener for that
            // case still applies.
            @Override
            public boolean onAuthFailure(ResponseData responseData) {
                listener.onFailed();
                return super.onAuthFailure(responseData);
            }

            @Override
            public boolean onFailure(ResponseData responseData) {
                listener.onFailed();
                return super.onFailure(responseData);
            }

            @Override
            public boolean onMaintenance(ResponseData responseData) {
                listener.onFailed();
                return super.onMaintenance(responseData);
            }

            @Override
            public boolean onVersionUp(ResponseData responseData) {
                listener.onFailed();
                return super.onVersionUp(responseData);
            }

            @Override
            public boolean onImageFailure(ResponseData responseData) {
                listener.onFailed();
                return super.onImageFailure(responseData);
            }
        });
    }


    /**
     * Callback pair for acceptPurchase. onCompleted receives the server's complete_payment entries
     * as strings.
     */
    public interface AcceptPurchaseListener{
        void onCompleted(List<String> finishedPayments);
        void onFailed();
    }

    /**
     * Builds two JSON objects keyed by order ID: one maps to the purchase's original JSON text,
     * the other to its signature. A repeated order ID overwrites the earlier entry in both maps. A
     * purchase whose put throws is printed and left out, while the rest are still sent.
     */
    public void acceptPurchase(List<Purchase> purchases, AcceptPurchaseListener listener){
        JSONObject jsonPurchases = new JSONObject();
        JSONObject jsonSignatures = new JSONObject();
        for(Purchase purchase: purchases){
            try {
                jsonPurchases.put(purchase.getOrderId(), purchase.getOriginalJson());
                jsonSignatures.put(purchase.getOrderId(), purchase.getSignature());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The incomplete-payment record is written before the request, so it is in place whether
        // or not the server call succeeds.
        addIncompletePaymentList(purchases);

        final Parameters params = new Parameters();
        params.add("auth_key", User.getString( "auth_key"));
        // Both maps are sent as serialized JSON strings, e.g. purchases={"o1":"{...}"} and
        // signatures={"o1":"..."}.
        params.add("purchases", jsonPurchases.toString());
        params.add("signatures", jsonSignatures.toString());
        jsonLoader.load(Config.APPLICATION_URL + "billings/ok", params, new JSONLoaderBroadcastListener() {
            @Override
            public void onResponse(ResponseData responseData) {
                JSONObject data = responseData.getData();
                List<String> results = new ArrayList<>();

                // Success requires data.payment.complete_payment. If either level is missing, the
                // caller gets onFailed instead.
                if(! data.has("payment")){
                    listener.onFailed();
                    return;
                }

                JSONObject payments = data.optJSONObject("payment");
                if(! payments.has("complete_payment")){
                    listener.onFailed();
                    return;
                }

                JSONArray completePayments = payments.optJSONArray("complete_payment");
                // Each array element becomes a string via optString, so ["o1", 42] gives
                // ["o1","42"]. An empty array still reaches onCompleted with an empty list.
                for(int i = 0; i < completePayments.length(); i++){
                    results.add(completePayments.optString(i));
                }

                listener.onCompleted(results);
            }

            @Override
            public boolean onAuthFailure(ResponseData responseData) {
                listener.onFailed();
                return super.onAuthFailure(responseData);
            }

            @Override
            public boolean onFailure(ResponseData responseData) {
                listener.onFailed();
                return super.onFailure(responseData);
            }

            @Override
            public boolean onMaintenance(ResponseData responseData) {
                listener.onFailed();
                return super.onMaintenance(responseData);
            }

            @Override
            public boolean onVersionUp(ResponseData responseData) {
                listener.onFailed();
                return super.onVersionUp(responseData);
            }

            @Override
            public boolean onImageFailure(ResponseData responseData) {
                listener.onFailed();
                return super.onImageFailure(responseData);
            }
        });

    }

    //支払い未完了リストに一旦追記
    private void addIncompletePaymentList(List<Purchase> purchases){
        // Reads the stored incomplete_payment object, adds one entry per purchase and writes the
        // whole object back with User.setObject. Entries for other order IDs are kept, and an
        // entry with the same order ID is replaced.
        JSONObject obj = User.getObject("incomplete_payment");
        for(Purchase purchase: purchases) {
            String orderId = purchase.getOrderId();
            // An empty order ID is replaced by "test." plus the current time in milliseconds, so
            // such a purchase still gets a key. Two empty-ID purchases handled in the same
            // millisecond share one key.
            if(orderId.isEmpty()){
                orderId = "test."+(new Date()).getTime();
            }

            JSONObject json = null;
            try {
                json = new JSONObject(purchase.getOriginalJson());
                // The generated or given order ID is inserted only when the purchase JSON lacks
                // its own orderId field.
                if(!json.has("orderId")){
                    json.put("orderId",orderId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Original JSON that fails to parse leaves json null, so that purchase is not
            // recorded.
            if(json == null){
                continue;
            }
            try {
                // The value is stored as a JSON string, not as a nested object.
                obj.put(orderId, json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        User.setObject("incomplete_payment", obj);
    }
}
