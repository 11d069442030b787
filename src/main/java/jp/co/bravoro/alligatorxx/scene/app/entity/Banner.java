/*
 * Represents an ad banner copied from a CommonBanner and drawn into a BaseAdapter banner row.
 * exchange(Context, CommonBanner) copies the id, file, link and size. The JSON variant does
 * nothing, so JSON input leaves all fields at their defaults. display loads the image through
 * Fresco, sets the aspect ratio, tags the view with the link and logs a view_ad event. The id is
 * kept as an int but exposed as a String.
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
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IBanner;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;

import org.json.JSONObject;

public class Banner extends Base implements IBanner {
    /**
     * Stored as a number; getId and setId convert it to and from its decimal text.
     */
    private int bannerId;
    private String fileName;
    private String transitionURL;
    private int width;
    private int height;



    @Override
    public void exchange(Context context, CommonBanner commonBanner) {
        bannerId = commonBanner.getId();
        fileName = commonBanner.getFile();
        transitionURL = commonBanner.getUrl();

        width = commonBanner.getBannerWidth();
        height = commonBanner.getBannerHeight();
    }

    /**
     * Left empty, so this type takes its data only from a CommonBanner.
     */
    @Override
    public void exchange(Context context, JSONObject data) {
    }

    @Override
    public void display(Context context, BaseAdapter.BaseViewHolder holder) {
        // Casts to BaseAdapter.BannerViewHolder, not AdvertiseAdapter's holder, so the two banner
        // types need holders from different adapters.
        SimpleDraweeView imageView = ((BaseAdapter.BannerViewHolder)holder).imageView;

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Config.RESOURCE_URL + "images/ad/" + fileName).setAutoPlayAnimations(true).build();
        // For example, 320 by 50 gives 6.4. If exchange never ran, both fields are still 0 and 0/0
        // gives NaN.
        imageView.setAspectRatio(((float)width) / ((float)height));
        imageView.setController(controller);
        // Uses the same tag key, R.id.transition_url, as AdvertiseBanner.
        imageView.setTag(R.id.transition_url, transitionURL);

        final HashMap<String, String> map = new HashMap<>();
        // The int id is turned into text because the analytics map holds strings.
        map.put("id", String.valueOf(bannerId));

        Analytics.getInstance().event("view_ad", map);
    }

    @Override
    public String getTransitionURL() {
        return transitionURL;
    }

    @Override
    public void setTransitionURL(String transitionURL) {
        this.transitionURL = transitionURL;
    }

    @Override
    public String getId() {
        return String.valueOf(bannerId);
    }

    @Override
    public void setId(String id) {
        // Integer.parseInt throws NumberFormatException for non-numeric or null input: "12" sets
        // 12, while "ab" throws and leaves the old id.
        bannerId = Integer.parseInt(id);
    }
}
