/*
 * Shows the contest help layout under a toolbar with a help subtitle and a back icon that finishes
 * the host activity; beyond that it only returns true from the broadcast flag hook.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;

public class HelpContestFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.event_help_contest, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getToolbar().setSubtitle(R.string.event_help);
        getToolbar().setNavigationIcon(R.drawable.go_back);
        // Finishing the activity closes the help screen because ContestFragment launches it in its
        // own VariableActivity.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }
}
