/*
 * Displays a fixed media coverage screen by inflating its layout, with no data loading or input
 * handling.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class MediaCoverageFragment extends BaseFragment {

    public MediaCoverageFragment() {

    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.media_coverage, container, false);
    }
}
