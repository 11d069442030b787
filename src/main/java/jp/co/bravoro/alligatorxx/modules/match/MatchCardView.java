/*
 * Shows one Match on a card: setTarget fills a pager of profile images, a line indicator, and the
 * name, profile and distance texts. The nested Adapter feeds Match items to a stack by inflating
 * match_stack_item and calling setTarget on it, so that layout's root must be a MatchCardView for
 * the cast in getView to work. ProfileHelper formats the profile and distance texts using the
 * stored unit setting.
 */
package jp.co.bravoro.alligatorxx.modules.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.viewpagerindicator.LinePageIndicator;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.modules.match.model.Match;
import jp.co.bravoro.alligatorxx.scene.app.adapter.MatchPagerAdapter;

public class MatchCardView extends CardView {

    /**
     * Reassigned by each setTarget call, which looks the child views up again; it is null before
     * the first call.
     */
    ViewHolder holder;

    public MatchCardView(Context context) {
        super(context);
    }

    public MatchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTarget(Match item) {
        holder = new ViewHolder(this);
        MatchPagerAdapter pagerAdapter = new MatchPagerAdapter(getContext(), R.layout.match_card_stack_pager_item, item);


        // Adds each image number from 1 to 3 that at least one profile image carries, in ascending
        // order. With images numbered 3 and 1 the adapter gets 1 and then 3, and numbers outside 1
        // to 3 are never added.
        for (int i = 1; i <= 3; i++) {
            boolean existImage = false;
            for (int j = 0; j < item.getProfileImages().size(); j++) {
                if (item.getProfileImages().get(j).getImageNumber() == i) {
                    existImage = true;
                }
            }
            if (existImage) {
                pagerAdapter.add(i);
            }
        }

        // Ordering by the thumbnail happens after all numbers are added and before the adapter is
        // attached to the pager.
        pagerAdapter.sortProfileImages(item.getThumbnail());
        holder.viewPager.setAdapter(pagerAdapter);
        holder.indicator.setViewPager(holder.viewPager, 0);
        holder.name.setText(item.getName());
        // User.getInt is called with "unit" and a default of 0, and the same setting shapes the
        // distance string below.
        String profile = ProfileHelper.getProfile(getContext(), item.getAge(), item.getHeight(), item.getWeight(), User.getInt("unit", 0));
        holder.profile.setText(profile);
        String distance = ProfileHelper.getDistanceString(getContext(), item.getDistance(), User.getInt("unit", 0));
        holder.distance.setText(distance);
    }

    public static Adapter getAdapter(Context context) {
        return new Adapter(context);
    }

    public static class Adapter extends ArrayAdapter<Match> {
        Adapter(Context context) {
            // Resource id 0 is passed because getView inflates its own layout instead of using
            // ArrayAdapter's resource.
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.match_stack_item, parent, false);
            }

            Match target = getItem(position);
            // A null item leaves the view as it was, which for a recycled view means an earlier
            // match.
            if (target != null) {
                MatchCardView targetView = (MatchCardView) convertView;
                targetView.setTarget(target);
            }
            return convertView;
        }
    }

    private class ViewHolder {
        private MatchHoldableViewPager viewPager;
        private LinePageIndicator indicator;
        private TextView name;
        private TextView profile;
        private TextView distance;

        private ViewHolder(View view) {
            this.viewPager = (MatchHoldableViewPager) view.findViewById(R.id.stack_pager);
            this.indicator = (LinePageIndicator) view.findViewById(R.id.stack_indicator);
            this.name = (TextView) view.findViewById(R.id.stack_name);
            this.profile = (TextView) view.findViewById(R.id.stack_profile);
            this.distance = (TextView) view.findViewById(R.id.stack_distance);
        }
    }
}
