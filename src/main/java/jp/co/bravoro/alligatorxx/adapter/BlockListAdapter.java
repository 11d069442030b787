package jp.co.bravoro.alligatorxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.model.BlockItem;

/**
 * The block list's adapter: each blocked user's name with a button that asks to remove the user
 * from the list (onRemove, which the screen's subclass answers).
 */
public class BlockListAdapter extends ObjectAdapter {

    public BlockListAdapter(Context context) {
        super(context, R.layout.block_removable_item);
    }

    @Override
    protected void bindView(View view, Object item, final int position) {
        final BlockItem blockItem = (BlockItem) item;
        ((TextView) view.findViewById(R.id.name)).setText(blockItem.getName());
        view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRemove(position, blockItem);
            }
        });
    }

    /** The remove button of the row at position was tapped. */
    protected void onRemove(int position, BlockItem item) {
    }
}
