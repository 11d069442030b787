/*
 * Represents one advertisement parsed from JSON and drawn into an AdvertiseAdapter banner row.
 * exchange fills in the id, image file name, link and pixel size. display then loads the image
 * through Fresco, sizes the view from the stored dimensions, stores the link as a view tag and
 * logs a view_ad analytics event with the ad id. display relies on exchange having run first.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.Analytics;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.scene.app.adapter.AdvertiseAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IAdvertise;

import org.json.JSONObject;

public class AdvertiseBanner extends Base implements IAdvertise {
    protected static String html = "";

    public String adId;
    public String file;
    public String url;

    private int width;
    private int height;

    /**
     * The opt getters return defaults instead of throwing when a key is missing, so a missing
     * width or height becomes 0.
     */
    public void exchange(Context context, JSONObject data) {
        adId = data.optString("id");
        file = data.optString("file");
        url = data.optString("url");

        width = data.optInt("width");
        height = data.optInt("height");
    }

    public void display(Context context, BaseAdapter.BaseViewHolder holder) {
        // The cast throws ClassCastException unless the holder came from AdvertiseAdapter.
        SimpleDraweeView imageView = ((AdvertiseAdapter.BannerViewHolder)holder).imageView;

        // The image URI is the resource base URL, then images/ad/, then the file name, and
        // autoplay lets animated images run.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Config.RESOURCE_URL + "images/ad/" + file).setAutoPlayAnimations(true).build();
        // Width over height: for example, 640 by 100 gives 6.4. A height of 0 makes the float
        // division give Infinity, or NaN when both are 0.
        imageView.setAspectRatio(((float)width) / ((float)height));
        imageView.setController(controller);
        // Keeps the link on the image view itself under R.id.transition_url rather than in the
        // holder.
        imageView.setTag(R.id.transition_url, url);

        final HashMap<String, String> map = new HashMap<>();
        map.put("id", adId);

        // Logged each time display runs, so every rebinding of a row logs the view again.
        Analytics.getInstance().event("view_ad", map);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public String getId() {
        return this.adId;
    }
}
