/*
 * Lists a fixed set of server environments and switches the app to the one the user taps. Each
 * entry pairs an API base URL with a resource base URL. A tap writes both into the static Config
 * fields, saves them in User under application_url and resource_url, and then closes the hosting
 * activity.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.scene.app.adapter.ConnectServerAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Server;

public class ConnectServerFragment extends BaseFragment {
  /**
   * List positions in the adapter are indexes into this list, which the click handler uses.
   */
  List<Server> servers = new ArrayList<>();

  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public View onCreateView(
    @NonNull final LayoutInflater inflater,
    final ViewGroup container,
    final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.connect_server, container, false);
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The entries are added in display order: production, staging, then dev1 to dev5.
    servers.add(new Server("production",
        "https://api.app.example/",
        "https://cdn.app.example/"
    ));

    servers.add(new Server("staging",
        "https://api.staging.app.example/",
        "https://assets-staging.app.example/"
    ));

    // The dev entries share one resource URL and differ only in their API URL.
    servers.add(new Server("dev1",
        "http://api-dev1.app.example/",
        "https://assets-dev.app.example/"
    ));

    servers.add(new Server("dev2",
        "http://api-dev2.app.example/",
        "https://assets-dev.app.example/"
    ));

    servers.add(new Server("dev3",
        "http://api-dev3.app.example/",
        "https://assets-dev.app.example/"
    ));

    servers.add(new Server("dev4",
        "http://api-dev4.app.example/",
        "https://assets-dev.app.example/"
    ));

    servers.add(new Server("dev5",
        "http://api-dev5.app.example/",
        "https://assets-dev.app.example/"
    ));

    final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    final ConnectServerAdapter adapter = new ConnectServerAdapter(getActivity(), recyclerView, servers);
    recyclerView.setAdapter(adapter);
    // A vertical divider goes between server rows.
    recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

    adapter.setOnItemClickListener((v, position) -> {
      // The clicked position indexes straight into servers.
      final Server server = servers.get(position);

      // Setting the static Config fields switches URLs for code that reads them later in this
      // process.
      Config.APPLICATION_URL = server.url;
      Config.RESOURCE_URL = server.resourceUrl;

      // Both URLs are saved before the activity check, so the choice is kept even if the fragment
      // is already detached.
      User.setString("application_url", Config.APPLICATION_URL);
      User.setString("resource_url", Config.RESOURCE_URL);

      final Activity activity = getActivity();
      if (activity == null) return;

      activity.finish();
    });
  }
}
