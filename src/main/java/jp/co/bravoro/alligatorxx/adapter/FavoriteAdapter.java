package jp.co.bravoro.alligatorxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.model.FavoriteItem;

/**
 * A favorite list's adapter: each user's name, in rowLayout. A row layout with a button
 * (favorite_removable_item) asks to remove the user from the favorites (onRemove, which the
 * screen's subclass answers).
 */
public class FavoriteAdapter extends ObjectAdapter {

    public FavoriteAdapter(Context context, int rowLayout) {
        super(context, rowLayout);
    }

    @Override
    protected void bindView(View view, Object item, final int position) {
        final FavoriteItem favoriteItem = (FavoriteItem) item;
        ((TextView) view.findViewById(R.id.name)).setText(favoriteItem.getName());
        View button = view.findViewById(R.id.button);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRemove(position, favoriteItem);
                }
            });
        }
    }

    /** The remove button of the row at position was tapped. */
    protected void onRemove(int position, FavoriteItem item) {
    }
}
