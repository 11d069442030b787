/*
 * Builds the content of a modal navigation drawer: a scrolling column of seven titled sections of
 * tappable items, with three extra items added in debug builds. Each tap hands one R.id value to
 * the onNavigation callback and does nothing else. The drawer keeps no state about which screen is
 * showing, so all routing is left to the caller. A preview renders it inside the app theme with a
 * callback that ignores taps.
 */
package jp.co.bravoro.alligatorxx.modules.main.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowRight
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Celebration
import androidx.compose.material.icons.filled.ClosedCaptionDisabled
import androidx.compose.material.icons.filled.ContactMail
import androidx.compose.material.icons.filled.ContactSupport
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.GasMeter
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.GppGood
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Login
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PersonOutline
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.SupervisorAccount
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.filled.ViewAgenda
import androidx.compose.material.icons.filled.Web
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.BuildConfig
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Stateless drawer body. The Int given to onNavigation is the R.id tied to the tapped item, passed
 * unchanged. The ids mix fragment-style names (homeFragment), action-style names
 * (action_global_popularFragment) and menu-style names (official, menu_twitter). The caller must
 * be able to handle every one of them. Adding an item means adding a NavigationDrawerItem here and
 * making sure the receiver knows its id.
 */
@Composable
fun ContentsDrawer(
    onNavigation: (Int) -> Unit
) {
    // ModalDrawerSheet only supplies the sheet surface. Opening, closing and the scrim are up to
    // whatever drawer container the caller places this in.
    ModalDrawerSheet {
        // The list holds 26 items and 7 headers, plus 3 debug items, so it is taller than most
        // screens. Without verticalScroll the lower sections, down to the terms entries, could not
        // be reached. rememberScrollState keeps the offset across recompositions of this function.
        Column(
            Modifier
                .padding(horizontal = 16.dp)
                .verticalScroll(state = rememberScrollState())
        ) {
            // One fillMaxWidth modifier is shared by every item, so each row's touch area spans
            // the column width inside the 16.dp horizontal padding. Sharing one value is allowed
            // because a Modifier chain is an immutable value.
            val modifier = Modifier.fillMaxWidth()

            // region pay
            Text(
                text = stringResource(id = R.string.title_payment),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleSmall,
            )
            // The only entry in the payment section. It reuses R.string.title_payment, so the
            // header above and this label show the same text. Like every item here it passes
            // selected = false and a null icon description, so no row is ever highlighted and
            // screen readers announce only the label.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.title_payment), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.paymentFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.GasMeter, null)
                }
            )
            // endregion

            // region menu
            Text(
                text = stringResource(id = R.string.title_menu),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleSmall,
            )
            // First of the four general menu items. Each follows the same pattern: a string
            // resource label, a fixed icon, and an onClick that only forwards one id.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.home_menu_home_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.homeFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.Home, null)
                }
            )
            // Shows the event label but forwards R.id.breedingFragment. A label change does not
            // affect which id the caller receives.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.home_menu_event_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.breedingFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.Celebration, null)
                }
            )
            // Forwards R.id.favoriteFragment. It sits next to the "liked" item below, and the two
            // send different ids.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.home_menu_favorite_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.favoriteFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.Favorite, null)
                }
            )
            // Last item of the menu section. It forwards R.id.likeFragment.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.home_menu_liked_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.likeFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.ThumbUp, null)
                }
            )
            // endregion

            // region special
            Text(
                text = stringResource(id = R.string.home_menu_special_label),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleSmall,
            )
            // First of the two items in the special section, which share the
            // home_menu_special_label header. It forwards R.id.shadowSettingFragment.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.home_menu_shadow_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.shadowSettingFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.SupervisorAccount, null)
                }
            )
            // Forwards R.id.attributeRateFragment. The header text and item labels come from
            // string resources, so all localised text lives in the resources, not here.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.home_menu_attribute_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.attributeRateFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.ClosedCaptionDisabled, null)
                }
            )
            // endregion

            // region advertise
            Text(
                text = stringResource(id = R.string.ad),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleSmall,
            )
            // Advertise section, headed by R.string.ad. This entry forwards
            // R.id.advertiseRecruitFragment.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.ad_recruit), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.advertiseRecruitFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.PersonSearch, null)
                }
            )
            // Second advertise entry, labelled from R.string.ad_mine. It forwards
            // R.id.advertisementsFragment, a different id from the recruit item above.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.ad_mine), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.advertisementsFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.List, null)
                }
            )
            // endregion

            // region list
            Text(
                text = stringResource(id = R.string.home_menu_list_label),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleSmall,
            )
            // Unlike most items, this one forwards an action-style id rather than a fragment-style
            // one. If the caller treats the Int as a destination id, it must also accept this
            // value.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.home_menu_popular_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.action_global_popularFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.ArrowRight, null)
                }
            )
            // Forwards R.id.blockFragment. This is the last item of the list section.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.home_menu_blocked_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.blockFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.Block, null)
                }
            )
            // endregion

            // region setting
            Text(
                text = stringResource(id = R.string.home_menu_setting_label),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleSmall,
            )
            // First of five settings items under home_menu_setting_label. It forwards
            // R.id.profileSettingFragment.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.home_profile_setting_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.profileSettingFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.PersonOutline, null)
                }
            )
            // The image settings entry. Its Image icon also appears on the debug "Registration
            // image" item further down, so the icon alone does not identify an item.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.home_images_setting_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.imageSettingFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.Image, null)
                }
            )
            // Labelled from home_videos_setting_label but forwards R.id.albumFragment. The label
            // key and the id name do not share a stem, so look here when tracing which screen a
            // label opens.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.home_videos_setting_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.albumFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.VideoLibrary, null)
                }
            )
            // Forwards R.id.notificationSettingFragment.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.home_notification_setting_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.notificationSettingFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.Notifications, null)
                }
            )
            // Last settings item, the system settings label. It forwards R.id.settingFragment,
            // which differs from the profile, image and notification setting ids above.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.home_system_setting_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.settingFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.Settings, null)
                }
            )
            // endregion

            // region other
            Text(
                text = stringResource(id = R.string.home_menu_other_label),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleSmall,
            )
            // First of ten items in the "other" section, the longest one. It uses the
            // R.string.airId label and forwards R.id.managementShopsFragment.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.airId), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.managementShopsFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.Storage, null)
                }
            )
            // Forwards R.id.informationFragment.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.info_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.informationFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.Info, null)
                }
            )
            // Forwards R.id.official, whose name lacks the Fragment suffix most ids here carry.
            // The caller decides what tapping it does.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.official_site_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.official) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.Web, null)
                }
            )
            // Forwards R.id.menu_twitter, a menu-style id. As with R.id.official, the drawer makes
            // no distinction; the receiver has to.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.twitter_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.menu_twitter) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.ContactSupport, null)
                }
            )
            // Forwards R.id.inviteFragment.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.invite_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.inviteFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.GppGood, null)
                }
            )
            // Forwards R.id.helpFragment.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.help_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.helpFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.Help, null)
                }
            )
            // Forwards R.id.contactFragment.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.contact_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.contactFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.ContactMail, null)
                }
            )
            // Forwards R.id.mediaCoverageFragment.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.media_coverage_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.mediaCoverageFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.Newspaper, null)
                }
            )
            // Detailed terms entry. It forwards R.id.detailsTermsOfServiceFragment, a separate id
            // from the terms-of-service item below.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.details_terms_of_service), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.detailsTermsOfServiceFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.ViewAgenda, null)
                }
            )
            // The terms_of_service_label item forwards R.id.applicationInformationFragment, not a
            // terms id. It is the last item shown in every build type.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.terms_of_service_label), modifier = Modifier.wrapContentWidth()) },
                selected = false,
                onClick = { onNavigation.invoke(R.id.applicationInformationFragment) },
                modifier = modifier,
                icon = {
                    Icon(Icons.Default.Gavel, null)
                }
            )
            // endregion

            // Registration and auth shortcuts, only in debug builds
            if (BuildConfig.DEBUG) {
                // Labels in this debug block are hard-coded English strings rather than resources.
                // Because of the BuildConfig.DEBUG check, these three items and their ids never
                // reach the drawer in a release build.
                NavigationDrawerItem(
                    label = { Text("Registration profile", modifier = Modifier.wrapContentWidth()) },
                    selected = false,
                    onClick = { onNavigation.invoke(R.id.action_global_registrationProfileFragment) },
                    modifier = modifier,
                    icon = {
                        Icon(Icons.Default.Person, null)
                    }
                )
                // Forwards the global action id for registration images.
                NavigationDrawerItem(
                    label = { Text("Registration image", modifier = Modifier.wrapContentWidth()) },
                    selected = false,
                    onClick = { onNavigation.invoke(R.id.action_global_registrationImageFragment) },
                    modifier = modifier,
                    icon = {
                        Icon(Icons.Default.Image, null)
                    }
                )
                // Forwards R.id.action_global_auth. It is the final drawer entry in debug builds.
                NavigationDrawerItem(
                    label = { Text("Auth", modifier = Modifier.wrapContentWidth()) },
                    selected = false,
                    onClick = { onNavigation.invoke(R.id.action_global_auth) },
                    modifier = modifier,
                    icon = {
                        Icon(Icons.Default.Login, null)
                    }
                )
            }
        }
    }
}

/**
 * Design-time preview only; being private, it cannot be called from other files.
 */
@Preview
@Composable
private fun MainDrawerPreview() {
    // AppTheme supplies the MaterialTheme that the section headers read their titleSmall style
    // from.
    AppTheme {
        // The empty trailing lambda is the onNavigation callback, so tapping an item in the
        // preview does nothing.
        ContentsDrawer {

        }
    }
}
