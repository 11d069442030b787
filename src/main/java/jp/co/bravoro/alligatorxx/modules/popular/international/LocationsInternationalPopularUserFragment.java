/*
 * Fragment that only inflates the locations_international_popular layout. It holds no state or
 * logic of its own.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.R;

public class LocationsInternationalPopularUserFragment extends Fragment {
    /**
     * An empty public constructor lets the framework re-create the fragment.
     */
    public LocationsInternationalPopularUserFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves adding the view to the container to the fragment manager.
        return inflater.inflate(R.layout.locations_international_popular, container, false);
    }
}
