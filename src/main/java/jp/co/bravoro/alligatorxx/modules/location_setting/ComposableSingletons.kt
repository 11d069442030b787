/*
 * Holds one shared instance of each composable lambda that the location-setting screen's code
 * uses, so each is built once per process rather than on every composition. Each lambda is built
 * by composableLambdaInstance with a fixed key and captures nothing, so one instance can be
 * reused. The four RowScope lambdas only show a string resource as a Text. The seven no-argument
 * lambdas draw one screen section with a fixed LocationFeature and empty callbacks, so none of
 * them changes any state.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

/**
 * The casts from the built lambda to a generic FunctionN type cannot be checked at runtime, so the
 * warning is suppressed for the whole object.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletons {
    object LocationSettingScreen {
        /**
         * The Function3 form takes the RowScope, the Composer and an Int of change flags; the key
         * has to differ from every other key here so the runtime keeps the groups apart.
         */
        internal val lambda_1 = composableLambdaInstance(
            key = 1031190037,
            tracked = false
        ) @Composable { _: RowScope ->
            Text(stringResource(R.string.area_select))
        } as Function3<RowScope, Composer, Int, Unit>
        internal val lambda_2 = composableLambdaInstance(
            key = -152165440,
            tracked = false
        ) @Composable { _: RowScope ->
            Text(stringResource(R.string.open_shadow_setting))
        } as Function3<RowScope, Composer, Int, Unit>
        internal val lambda_3 = composableLambdaInstance(
            key = 551064615,
            tracked = false
        ) @Composable { _: RowScope ->
            Text(stringResource(R.string.location_area_view))
        } as Function3<RowScope, Composer, Int, Unit>
        internal val lambda_4 = composableLambdaInstance(
            key = -1170046470,
            tracked = false
        ) @Composable { _: RowScope ->
            Text(stringResource(R.string.location_map_view))
        } as Function3<RowScope, Composer, Int, Unit>
        /**
         * Draws the whole content with a NORMAL feature and isEnabledMenu false, so the
         * menu-related state is the disabled one.
         */
        internal val lambda_5 = composableLambdaInstance(key = 1652821241, tracked = false) @Composable {
            LocationSettingContent(
                uiState = LocationSettingUiState(locationFeature = LocationFeature.NORMAL),
                setLocationFeature = {},
                forceUpdateLocation = {},
                setCamouflageDistance = { _: Float, _: Float -> },
                shouldOpenTeleport = {},
                hideInductionPremium = {},
                openShadowSetting = {},
                openCitySelect = {},
                openMapSelect = {},
                isEnabledMenu = false
            )
        } as Function2<Composer, Int, Unit>
        /**
         * Each section below gets the LocationFeature it handles, NORMAL here, and only the
         * callbacks its signature takes.
         */
        internal val lambda_6 = composableLambdaInstance(key = 749339419, tracked = false) @Composable {
            CurrentLocation(
                uiState = LocationSettingUiState(locationFeature = LocationFeature.NORMAL),
                setLocationFeature = {},
                forceUpdateLocation = {}
            )
        } as Function2<Composer, Int, Unit>
        /**
         * CAMOUFLAGE state; the distance callback takes two Float values and ignores both.
         */
        internal val lambda_7 = composableLambdaInstance(key = -1448987906, tracked = false) @Composable {
            CamouflageLocation(
                uiState = LocationSettingUiState(locationFeature = LocationFeature.CAMOUFLAGE),
                setLocationFeature = {},
                setCamouflageDistance = { _: Float, _: Float -> },
                forceUpdateLocation = {}
            )
        } as Function2<Composer, Int, Unit>
        internal val lambda_8 = composableLambdaInstance(key = -1745448297, tracked = false) @Composable {
            TeleportLocation(
                uiState = LocationSettingUiState(locationFeature = LocationFeature.TELEPORT),
                setLocationFeature = {},
                shouldOpenTeleport = {}
            )
        } as Function2<Composer, Int, Unit>
        /**
         * Shadow, CitySelect and MapSelect each take one trailing callback, given as an empty
         * block.
         */
        internal val lambda_9 = composableLambdaInstance(key = 1086773815, tracked = false) @Composable {
            Shadow {}
        } as Function2<Composer, Int, Unit>
        internal val lambda_10 = composableLambdaInstance(key = -1973891600, tracked = false) @Composable {
            CitySelect {}
        } as Function2<Composer, Int, Unit>
        internal val lambda_11 = composableLambdaInstance(key = 1227289329, tracked = false) @Composable {
            MapSelect {}
        } as Function2<Composer, Int, Unit>
    }
}
