/*
 * Holds reusable composable lambdas for the location selector screen: a label from the area_select
 * string, an add icon with no content description, and a LocationSelector at LatLng(0.0, 0.0) with
 * a no-op callback, wrapped in a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.location_selector

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.android.gms.maps.model.LatLng
import jp.co.bravoro.alligatorxx.R

object ComposableSingletonsLocationSelectorKt {
  internal var lambda_1: @Composable () -> Unit = {
    Text(
        text = stringResource(
            id = R.string.area_select
        )
    )
  }

  internal var lambda_2: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = null
    )
  }

  internal var lambda_3: @Composable () -> Unit = {
    LocationSelector(
        latLang = LatLng(0.0,0.0),
        onSelected = {}
      )
  }

  /**
   * lambda_3 is declared above this line, so it is already set when this initialiser reads it.
   */
  internal var lambda_4: @Composable () -> Unit = {
    Surface(content = lambda_3)
  }
}
