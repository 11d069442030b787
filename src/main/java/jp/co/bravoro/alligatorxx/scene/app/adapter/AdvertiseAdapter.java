/*
 * Binds a list of IAdvertise items to a RecyclerView in which every row is a banner image. Every
 * position reports the BANNER view type, so forgeViewHolder always inflates the banner layout. It
 * then wires clicks so that tapping either the row or its image reaches this adapter as the click
 * listener.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IAdvertise;

public class AdvertiseAdapter extends BaseAdapter<IAdvertise> {
    public static final int BANNER = 1;

    public static class BannerViewHolder extends BaseViewHolder {
        public SimpleDraweeView imageView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.imageView = (SimpleDraweeView) itemView.findViewById(R.id.image_view);
        }
    }

    public AdvertiseAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public int findItemViewType(int position) {
        // Every position yields BANNER, so forgeViewHolder always takes its banner branch.
        return BANNER;
    }

    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BANNER) {
            View v = getLayoutInflater().inflate(R.layout.advertise_banner_item, parent, false);
            v.setOnClickListener(this);

            BannerViewHolder holder = new BannerViewHolder(v);

            // Forward clicks on the image to the item view
            holder.imageView.setTag(v);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                // The image's tag holds the inflated row view, so performClick runs the adapter's
                // listener that was set on that row above.
                @Override
                public void onClick(View v) {
                    ((View) v.getTag()).performClick();
                }
            });

            return holder;
        }

        // Any view type other than BANNER gets no holder.
        return null;
    }
}
