/*
 * Supplies the pages of the pickup carousel to a looping view pager, each page showing an article
 * image, title and media name. bindView fills a page view from the matching PickupPage and
 * attaches the shared click listener, with the image loaded asynchronously by Picasso.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.scene.app.entity.PickupPage;

public class PickupArticleAdapter extends LoopingPagerAdapter<PickupPage> {

    private View.OnClickListener listener;
    public PickupArticleAdapter(Context context, ArrayList<PickupPage> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        // Inflated with no parent, so the layout's root parameters are not resolved against the
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.media_pickup_item, null, false);
        return view;
    }

    @Override
    protected void bindView(View convertView, int listPosition, int viewType) {
        // Wraps the index into the list; with three pages, position 4 binds page 1. The list must
        // not be empty here, since the modulo divides by its size.
        int pos = listPosition % itemList.size();
        PickupPage page = itemList.get(pos);
        // The listener is read at bind time, so setClickListener must be called before pages are
        // bound for them to pick it up.
        convertView.setOnClickListener(listener);
        setArticleImage(convertView, page.getFileName());
        setTitle(convertView, page.getTitle());
        setMediaCompanyName(convertView, page.getMediaName());
    }

    private void setArticleImage(View layout, String filename) {
        ImageView imageView = layout.findViewById(R.id.image_view);
        Picasso.get()
                .load(Config.RESOURCE_URL + "images/media/"   + filename)
                .into(imageView);
    }

    private void setTitle(View layout, String title) {
        TextView titleTextView = layout.findViewById(R.id.title);
        titleTextView.setText(title);
    }

    private void setMediaCompanyName(View layout, String name) {
        TextView mediaTextView = layout.findViewById(R.id.media);
        mediaTextView.setText(name);
    }

    public void setClickListener( View.OnClickListener listener) {
        this.listener = listener;
    }

    public List<PickupPage> getItemList() {
        return itemList;
    }

}
