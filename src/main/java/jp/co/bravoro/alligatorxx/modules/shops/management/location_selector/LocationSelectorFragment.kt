/*
 * Shows the location selector in a ComposeView, starting from the latitude and longitude passed in
 * the fragment arguments. When the user picks a location, it posts the "selected_location" result
 * with both coordinates to the parent fragment manager, then pops the back stack.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.location_selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * ロケーション選択画面のFragment
 */
class LocationSelectorFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireActivity()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            val args = arguments ?: throw RuntimeException("arguments is null")
            // NaN is the default so that a missing key can be told apart from a real 0.0
            // coordinate.
            val latitude = args.getDouble("latitude", Double.NaN)
            val longitude = args.getDouble("longitude", Double.NaN)

            // For example, latitude 35.0 with no longitude key reads longitude as NaN and throws
            // here, before any content is set.
            if(latitude.isNaN() || longitude.isNaN()) {
                throw RuntimeException("location is incorrect.")
            }

            setContent {
                AppTheme {
                    val initLocation = LatLng(latitude,longitude)
                    // Keyed on the fragment, so the same callback instance is kept across
                    // recompositions.
                    val onSelect: (LatLng) -> Unit = remember(this@LocationSelectorFragment) {
                        { latLang: LatLng ->
                            parentFragmentManager.setFragmentResult("selected_location", bundleOf(
                                "latitude" to latLang.latitude,
                                "longitude" to latLang.longitude
                            ))
                            // The result is set before popping, so it is already stored when the
                            // previous destination is shown.
                            this@LocationSelectorFragment.findNavController().popBackStack()
                        }
                    }
                    LocationSelector(initLocation,onSelect)
                }
            }
        }
    }

}
