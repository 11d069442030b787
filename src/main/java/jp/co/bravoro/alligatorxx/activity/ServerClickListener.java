package jp.co.bravoro.alligatorxx.activity;

import android.view.View;
import android.widget.AdapterView;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.scene.app.entity.Server;

/**
 * A tapped server becomes the API and resource base (kept under application_url and resource_url,
 * as ConnectServerFragment does) and the screen closes; an empty slot does nothing.
 */
class ServerClickListener implements AdapterView.OnItemClickListener {
    private final ConnectServerActivity activity;

    ServerClickListener(ConnectServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Server server = (Server) parent.getItemAtPosition(position);
        if (server == null) {
            return;
        }
        Config.APPLICATION_URL = server.url;
        Config.RESOURCE_URL = server.resourceUrl;
        User.setString("application_url", Config.APPLICATION_URL);
        User.setString("resource_url", Config.RESOURCE_URL);
        activity.finish();
    }
}
