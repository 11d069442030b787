/*
 * Builds information-list rows for a RecyclerView through BaseAdapter's hooks: findItemViewType
 * gives every position the one type, and forgeViewHolder inflates information_item, sets this
 * adapter as the row's click listener and wraps the row in a holder that finds the title,
 * description and date views.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IInformation;

/**
 * Information list: one row a title and its text; a tap on a row reaches the item listener.
 */
public class InformationAdapter extends BaseAdapter<IInformation> {

    /**
     * Single view type; forgeViewHolder never reads viewType, so adding another type also needs a
     * branch there.
     */
    private static final int INFORMATION = 0;

    public InformationAdapter(Context context, RecyclerView recyclerView){
        super(context, recyclerView);
    }

    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.information_item, parent, false);
        view.setOnClickListener(this);
        return new InformationViewHolder(view);
    }

    @Override
    public int findItemViewType(int position) {
        return INFORMATION;
    }

    public static class InformationViewHolder extends BaseViewHolder{
        public TextView titleTextView;
        public TextView descriptionTextView;
        public TextView dateTextView;

        /**
         * Lookups run once per holder, so recycled rows reuse these references instead of
         * searching the view tree on each bind.
         */
        InformationViewHolder(View view){
            super(view);
            titleTextView = (TextView)view.findViewById(R.id.title);
            descriptionTextView = (TextView)view.findViewById(R.id.description);
            dateTextView = (TextView)view.findViewById(R.id.date);
        }
    }

}
