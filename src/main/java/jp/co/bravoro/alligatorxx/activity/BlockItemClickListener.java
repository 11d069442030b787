package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.model.BlockItem;

/**
 * A tapped blocked user is, once confirmed, removed from the block list (at the row's position in
 * the adapter, which the reply removes).
 */
class BlockItemClickListener implements AdapterView.OnItemClickListener {
    private final Context context;
    private final BlockActivity activity;

    BlockItemClickListener(Context context, BlockActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof BlockItem)) {
            return;
        }
        final BlockItem blockItem = (BlockItem) item;
        // The row's index among the list's items: the list view counts its header rows too.
        final int index = parent instanceof ListView ? position - ((ListView) parent).getHeaderViewsCount() : position;
        new AlertDialog.Builder(context)
                .setMessage(R.string.delete_confirm_message)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.deleteBlock(index, blockItem.getPublicKey());
                    }
                })
                .show();
    }
}
