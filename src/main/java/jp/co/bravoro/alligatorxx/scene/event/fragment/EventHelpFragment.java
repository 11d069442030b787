/*
 * Shows a static help screen by inflating the event_help layout; it holds no state and loads no
 * data.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;

public class EventHelpFragment extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment system, as
        // onCreateView expects.
        return inflater.inflate(R.layout.event_help, container, false);
    }
}
