package jp.co.bravoro.alligatorxx.activity;

import android.content.Context;

import jp.co.bravoro.alligatorxx.adapter.BlockListAdapter;
import jp.co.bravoro.alligatorxx.model.BlockItem;

/**
 * BlockActivity's rows: a row's remove button removes the user from the block list.
 */
class BlockAdapterFactory extends BlockListAdapter {
    private final BlockActivity activity;

    BlockAdapterFactory(Context context, BlockActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onRemove(int position, BlockItem item) {
        activity.deleteBlock(position, item.getPublicKey());
    }
}
