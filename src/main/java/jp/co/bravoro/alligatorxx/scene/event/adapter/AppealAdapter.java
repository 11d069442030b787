/*
 * Builds RecyclerView rows for IAppeal entries. findItemViewType names a row kind, and
 * forgeViewHolder inflates the matching layout and wraps it in an AppealViewHolder, whose views
 * Appeal.display then fills.
 */
package jp.co.bravoro.alligatorxx.scene.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.ProfileIconViewHolder;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.IAppeal;

public class AppealAdapter extends BaseAdapter<IAppeal> {
    /**
     * Sole row kind; findItemViewType returns it for every position.
     */
    private static final int APPEAL = 0;

    public AppealAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * Each inflated row gets the adapter itself as its click listener. Any view type other than
     * APPEAL falls through to default and returns null.
     */
    @Override
    public BaseViewHolder forgeViewHolder(@NonNull ViewGroup parent, int viewType){
        BaseViewHolder holder = null;
        final LayoutInflater inflater = getLayoutInflater();
        switch (viewType) {
            case APPEAL:
                View view = inflater.inflate(R.layout.event_appeal_item, parent, false);
                view.setOnClickListener(this);
                holder = new AppealViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Ignores position because there is one row kind; a second kind would need a branch here and a
     * case in forgeViewHolder.
     */
    @Override
    public int findItemViewType(int position) {
        return APPEAL;
    }

    /**
     * Adds the four text views of this layout; the image and icon views come from
     * ProfileIconViewHolder.
     */
    public static class AppealViewHolder extends ProfileIconViewHolder {
        public TextView nameTextView;
        public TextView countryTextView;
        public TextView profileTextView;
        public TextView statusTextView;

        AppealViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.name);
            countryTextView = itemView.findViewById(R.id.country);
            profileTextView = itemView.findViewById(R.id.profile);
            statusTextView = itemView.findViewById(R.id.status);
        }
    }
}
