/*
 * Keeps ArrayAdapter's item list but builds each row itself with the activity's inflater, filling
 * only the name text.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.scene.app.entity.Server;

/**
 * The rows of ConnectServerActivity: each server's name (connect_server_item); an empty slot shows
 * an empty row.
 */
class ServerAdapter extends ArrayAdapter<Server> {
    private final ConnectServerActivity activity;

    /**
     * resource goes to ArrayAdapter, yet getView always inflates connect_server_item.
     */
    ServerAdapter(Context context, ConnectServerActivity activity, int resource, Server[] servers) {
        super(context, resource, servers);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its name text is rewritten, so no old name stays
        // behind.
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.connect_server_item, parent, false);
        // A null item gives an empty name instead of a NullPointerException on server.name.
        Server server = getItem(position);
        ((TextView) view.findViewById(R.id.name)).setText(server == null ? "" : server.name);
        return view;
    }
}
