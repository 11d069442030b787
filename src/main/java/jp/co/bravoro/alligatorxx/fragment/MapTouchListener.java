package jp.co.bravoro.alligatorxx.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

/**
 * Touch listener of MapFragment's transparent overlay: while a finger is on the map, the map's
 * parents may not take the gesture over (so a surrounding scroll view does not scroll instead of
 * the map panning); the touch itself is not consumed and goes on to the map.
 */
public class MapTouchListener implements View.OnTouchListener {
    private final Fragment fragment;
    private final ViewGroup mapView;

    public MapTouchListener(Fragment fragment, ViewGroup mapView) {
        this.fragment = fragment;
        this.mapView = mapView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = mapView.getParent();
        if (parent != null && fragment.isAdded()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }
}
