package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.common.ProfileIconViewHolder;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFavorite;

/**
 * Favorite user list whose rows switch between a plain layout and one with a remove button,
 * depending on edit mode.
 */
public class FavoriteAdapter extends BaseAdapter<IFavorite> {

    private static final int FAVORITE = 0;
    private static final int FAVORITE_REMOVABLE = 1;
    private boolean editMode = false;

    public FavoriteAdapter(Context context, RecyclerView recyclerView){
        super(context, recyclerView);
    }

    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Stays null for any view type other than the two below.
        BaseViewHolder viewHolder = null;
        if(viewType == FAVORITE){
            view = getLayoutInflater().inflate(R.layout.favorite_item, parent, false);
            view.setOnClickListener(this);
            viewHolder = new FavoriteViewHolder(view);
        }else if(viewType == FAVORITE_REMOVABLE){
            view = getLayoutInflater().inflate(R.layout.favorite_removable_item, parent, false);
            Button removeButton = (Button)view.findViewById(R.id.button);
            removeButton.setOnClickListener(this);
            viewHolder = new FavoriteViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int findItemViewType(int position) {
        // Every row gets the same type, so toggling edit mode only takes effect once rows are
        // rebound.
        return editMode ? FAVORITE_REMOVABLE:FAVORITE;
    }

    public void setEditing(boolean editMode){
        this.editMode = editMode;
    }

    protected int getPosition(View view){
        if(view instanceof Button){
            // The remove button must sit exactly two levels below the row root, because only the
            // row root can be mapped to a position.
            view = (View)view.getParent().getParent();
        }
        return super.getPosition(view);
    }

    public static class FavoriteViewHolder extends ProfileIconViewHolder{
        public TextView nameTextView;
        public TextView countryTextView;
        public TextView profileTextView;
        public TextView dateTextView;

        FavoriteViewHolder(View view){
            super(view);
            nameTextView = (TextView)view.findViewById(R.id.name);
            countryTextView = (TextView)view.findViewById(R.id.country);
            profileTextView = (TextView)view.findViewById(R.id.profile);
            dateTextView = (TextView)view.findViewById(R.id.date);
        }
    }

}
