/*
 * Builds help-list rows for a RecyclerView through BaseAdapter's hooks: every position has one
 * view type, each row comes from help_item with this adapter as its click listener, and the holder
 * finds the title and description views once.
 */
package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IHelp;

/**
 * Help list: one row a title and its text; a tap on a row reaches the item listener.
 */
public class HelpAdapter extends BaseAdapter<IHelp> {

    private static final int HELP = 0;

    public HelpAdapter(Context context, RecyclerView recyclerView){
        super(context, recyclerView);
    }

    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        // false leaves attaching to RecyclerView, which adds the row itself; parent is still
        // passed so the layout params from help_item apply.
        View view = getLayoutInflater().inflate(R.layout.help_item, parent, false);
        view.setOnClickListener(this);
        return new HelpViewHolder(view);
    }

    @Override
    public int findItemViewType(int position) {
        return HELP;
    }

    public static class HelpViewHolder extends BaseViewHolder{
        public TextView titleTextView;
        public TextView descriptionTextView;

        HelpViewHolder(View view){
            super(view);
            titleTextView = (TextView)view.findViewById(R.id.title);
            descriptionTextView = (TextView)view.findViewById(R.id.description);
        }
    }

}
