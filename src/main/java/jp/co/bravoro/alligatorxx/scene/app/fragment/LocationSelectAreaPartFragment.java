/*
 * Shows one level of the area picker. It reads an Area from the arguments, sets the parent's
 * toolbar subtitle from the area's title, and lists its sub-areas, passing item clicks to the
 * parent fragment.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.scene.app.adapter.LocationSelectAreaAdapter;
import jp.co.bravoro.alligatorxx.scene.app.entity.Area;

/**
 * 地域設定 エリア
 *
 */
public class LocationSelectAreaPartFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.location_select_area_part, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each missing prerequisite (activity, arguments, area or its sub-area list, parent)
        // returns early and leaves the list empty.
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        Bundle args = getArguments();

        if (args == null) {
            return;
        }

        Area area = (Area) args.getSerializable("area");

        if (area == null || area.areas == null) {
            return;
        }

        // The parent must be a BaseFragment that also implements
        // LocationSelectAreaAdapter.OnItemClickListener, or the casts below throw
        // ClassCastException; titleId is a resource name looked up at runtime as a string in the
        // app's package.
        Fragment fragment = getParentFragment();

        if (fragment == null) {
            return;
        }

        // ToolBar
        ((BaseFragment) fragment).getToolbar().setSubtitle(getResources().getIdentifier(area.titleId, "string", activity.getPackageName()));

        // RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Vertical list; the decoration's argument 1 selects vertical orientation, drawing a
        // divider between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));

        // RecyclerViewAdapter
        LocationSelectAreaAdapter adapter = new LocationSelectAreaAdapter(activity, area.areas);
        // Clicks are not handled here; the parent receives each chosen sub-area through this
        // listener.
        adapter.setOnItemClickListener((LocationSelectAreaAdapter.OnItemClickListener) fragment);
        recyclerView.setAdapter(adapter);
    }
}
