/*
 * Lists servers in a ListView through ServerAdapter, with ServerClickListener handling item taps.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.os.Bundle;
import android.widget.ListView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.scene.app.entity.Server;

public class ConnectServerActivity extends BaseActivity {

    /**
     * The adapter receives this five-slot array itself as its items.
     */
    Server[] servers = new Server[5];
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(new ServerClickListener(this));
        listView.setAdapter(new ServerAdapter(this, this, 0, servers));
    }
}
