/*
 * Inflates the disclaimer layout, then in onViewCreated sets up its toolbar as the host's support
 * action bar with a subtitle and back icon, capturing the activity once so the arrow later
 * finishes that same activity.
 */
package jp.co.bravoro.alligatorxx.modules.shops.disclaimer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.R;

/**
 * Shows the shop disclaimer layout with a toolbar whose back arrow closes the whole host activity.
 */
public class DisclaimerOfShopFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.disclaimer_of_shop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Toolbar toolbar = view.findViewById(R.id.tool_bar);
        // Without a tool_bar view in the layout, nothing else is set up, including back
        // navigation.
        if (toolbar == null) return;

        final Activity activity = getActivity();
        // The cast requires an AppCompatActivity host; a null activity skips only this step.
        if (activity != null)
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        toolbar.setSubtitle(R.string.disclaimer_title);
        toolbar.setNavigationIcon(R.drawable.go_back);
        toolbar.setNavigationOnClickListener(stopHotWords -> {
            // activity was read before the listener was made, so a null here leaves the arrow
            // doing nothing.
            if (activity == null)
                return;
            activity.finish();
        });
    }
}
