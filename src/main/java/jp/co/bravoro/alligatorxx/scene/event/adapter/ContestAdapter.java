/*
 * Builds RecyclerView rows for IContest entries in two kinds: a contestant row and a descriptions
 * block with a banner image, title and text. findItemViewType picks the kind from the entry's
 * runtime class, and forgeViewHolder inflates the matching layout and wires both kinds to the
 * adapter's click listener. Contest.display and Contest.Descriptions.display cast to the holders
 * built here.
 */
package jp.co.bravoro.alligatorxx.scene.event.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.ProfileIconViewHolder;
import jp.co.bravoro.alligatorxx.scene.event.entity.Contest;
import jp.co.bravoro.alligatorxx.scene.event.interfaces.IContest;

public class ContestAdapter extends BaseAdapter<IContest> {
    private static final int CONTEST = 0;
    /**
     * Row kind for Contest.Descriptions entries; every other entry uses CONTEST.
     */
    private static final int DESCRIPTIONS = 1;

    public ContestAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * Returns null for any view type other than the two constants.
     */
    @Override
    public BaseViewHolder forgeViewHolder(@NonNull ViewGroup parent, int viewType){
        BaseViewHolder holder = null;
        final LayoutInflater inflater = getLayoutInflater();
        switch (viewType) {
            case CONTEST:
                View view = inflater.inflate(R.layout.event_contest_item, parent, false);
                view.setOnClickListener(this);
                holder = new ContestViewHolder(view);
                break;
            case DESCRIPTIONS:
                // The view variable declared under CONTEST is reused here, because all cases of a
                // switch share one scope.
                view = inflater.inflate(R.layout.event_contest_descriptions, parent, false);
                view.setOnClickListener(this);
                DescriptionsViewHolder descriptionsViewHolder = new DescriptionsViewHolder(view);
                holder = descriptionsViewHolder;
                // Clicking the image forwards the click to the whole item view
                descriptionsViewHolder.imageView.setTag(view);
                descriptionsViewHolder.imageView.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        ((View)v.getTag()).performClick();
                    }
                });
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int findItemViewType(int position) {
        // Chooses by runtime class. Only Contest.Descriptions maps to DESCRIPTIONS, while Contest,
        // Contest.Banner and any other IContest map to CONTEST.
        return get(position) instanceof Contest.Descriptions ? DESCRIPTIONS: CONTEST;
    }

    public static class ContestViewHolder extends ProfileIconViewHolder {
        public TextView nameTextView;
        public TextView profileTextView;
        public TextView commentTextView;
        public TextView entryNumberTextView;

        ContestViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.name);
            profileTextView = itemView.findViewById(R.id.profile);
            commentTextView = itemView.findViewById(R.id.comment);
            entryNumberTextView = itemView.findViewById(R.id.entry_number);
        }
    }

    /**
     * Extends BaseViewHolder rather than ProfileIconViewHolder, so it has no profile icons. Its
     * image is a Fresco SimpleDraweeView, which the descriptions entry loads through a Fresco
     * controller rather than Picasso.
     */
    public static class DescriptionsViewHolder extends BaseViewHolder {
        public SimpleDraweeView imageView;
        public TextView title;
        public TextView description;

        DescriptionsViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
        }
    }
}
