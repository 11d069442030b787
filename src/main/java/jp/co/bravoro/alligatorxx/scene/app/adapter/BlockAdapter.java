package jp.co.bravoro.alligatorxx.scene.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.adapter.BaseAdapter;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IBlock;

/**
 * Blocked user list whose rows switch between a plain layout and one with a remove button,
 * depending on edit mode.
 */
public class BlockAdapter extends BaseAdapter<IBlock> {

    private static final int BLOCK = 0;
    private static final int BLOCK_REMOVABLE = 1;
    private boolean editMode = false;

    public BlockAdapter(Context context, RecyclerView recyclerView){
        super(context, recyclerView);
    }

    @Override
    public BaseViewHolder forgeViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Stays null for any view type other than the two below.
        BaseViewHolder viewHolder = null;
        if(viewType == BLOCK){
            view = getLayoutInflater().inflate(R.layout.block_item, parent, false);
            view.setOnClickListener(this);
            viewHolder = new BlockViewHolder(view);
        }else if(viewType == BLOCK_REMOVABLE){
            view = getLayoutInflater().inflate(R.layout.block_removable_item, parent, false);
            Button removeButton = (Button)view.findViewById(R.id.button);
            removeButton.setOnClickListener(this);
            viewHolder = new BlockViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int findItemViewType(int position) {
        // Every row gets the same type, so toggling edit mode only takes effect once rows are
        // rebound.
        return editMode ? BLOCK_REMOVABLE:BLOCK;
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

    public static class BlockViewHolder extends BaseViewHolder{
        public ImageView imageView;
        public TextView nameTextView;

        BlockViewHolder(View view){
            super(view);
            imageView = (ImageView)view.findViewById(R.id.image_view);
            nameTextView = (TextView)view.findViewById(R.id.name);
        }
    }

}
