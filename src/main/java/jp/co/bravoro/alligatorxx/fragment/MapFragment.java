/*
 * Lays a full-size transparent view over the map view built by SupportMapFragment, so touches on
 * the map reach MapTouchListener first.
 */
package jp.co.bravoro.alligatorxx.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class MapFragment extends SupportMapFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cast relies on super returning a ViewGroup, which addView needs.
		ViewGroup view = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

		// Transparent overlay that intercepts touches on the map
		View mapView = new View(getActivity());

		Resources resources = getActivity().getResources();
		mapView.setBackgroundColor(resources.getColor(android.R.color.transparent));

		// Added last, so it is drawn above the map.
		view.addView(mapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mapView.setOnTouchListener(new MapTouchListener(this, view));

		return view;
	}
}
