/*
 * Declares the Dagger component tree that Hilt uses to inject the app's Android classes. Each
 * nested builder module registers one subcomponent with the component that installs it. That gives
 * these links: SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and
 * ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC. Each parent
 * hands out its children's builders through entry-point interfaces, so components are built from
 * the root downward. Bindings flow upward: a component sees its own modules and all its ancestors'
 * modules, but never a child's or a sibling's. The injector interfaces a component implements
 * decide which Android classes it can field-inject.
 */
package jp.co.bravoro.alligatorxx;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.analytics.AnalyticsModule;
import jp.co.bravoro.alligatorxx.datastore.preferences.PreferencesModule;
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesModule;
import jp.co.bravoro.alligatorxx.modules.account_change.di.AccountChangeModule;
import jp.co.bravoro.alligatorxx.modules.account_change.presentation.AccountChangeFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.account_change.presentation.AccountChangeViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.advertisement.di.AdvertisementModule;
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.advertisement_recruit.AdvertiseRecruitViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.advertisement_recruit.presentation.AdvertisementRecruitFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.advertisement_recruit.presentation.AdvertisementRecruitViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.advertisements.di.AdvertisementsModule;
import jp.co.bravoro.alligatorxx.modules.advertisements.presentation.AdvertisementsFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.advertisements.presentation.AdvertisementsViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.album.common.di.AlbumModule;
import jp.co.bravoro.alligatorxx.modules.album.follow.di.AlbumFollowModule;
import jp.co.bravoro.alligatorxx.modules.album.follow.presentation.AlbumFollowViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.album.follower.di.AlbumFollowerModule;
import jp.co.bravoro.alligatorxx.modules.album.follower.presentation.AlbumFollowerViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.album.image.di.AlbumImageModule;
import jp.co.bravoro.alligatorxx.modules.album.presentation.AlbumFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.album.presentation.AlbumViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.attribute_rate.di.AttributeRateModule;
import jp.co.bravoro.alligatorxx.modules.attribute_rate.presentation.AttributeRateFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.attribute_rate.presentation.AttributeRateViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.auth.di.AuthModule;
import jp.co.bravoro.alligatorxx.modules.auth.presentation.BootstrapFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.auth.presentation.BootstrapViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.auth.presentation.LoginFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.auth.presentation.LoginViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.block.di.BlockModule;
import jp.co.bravoro.alligatorxx.modules.block.presentation.BlockFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.block.presentation.BlockViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.breeding.di.BreedingModule;
import jp.co.bravoro.alligatorxx.modules.breeding.filter.presentation.BreedingFilterViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.breeding.follow.presentation.BreedingFollowViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.breeding.follower.presentation.BreedingFollowerViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.breeding.presentation.BreedingFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.breeding.presentation.BreedingViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.call.IncomingCallBroadcastReceiver_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.call.di.CallModule;
import jp.co.bravoro.alligatorxx.modules.call.presentation.CallViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.call.presentation.IncomingCallFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.call.presentation.IncomingCallViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.call.presentation.OutgoingCallFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.call.presentation.OutgoingCallViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.call.presentation.dialog.CallOptionsDialogFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.call_user_permission.di.CallUserPermissionModule;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.location.LocationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.news.NewsModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.phone_number_verification.PhoneNumberVerificationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.video_link.VideoLinkModule;
import jp.co.bravoro.alligatorxx.modules.contact.presentation.ContactFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.contact.presentation.ContactViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.content.presentation.ContentsFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.content.presentation.ContentsViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.entry.entry.di.EntryModule;
import jp.co.bravoro.alligatorxx.modules.entry.entry.presentation.EntryFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.entry.entry.presentation.EntryViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.entry.image.presentation.RegistrationImageFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.entry.image.presentation.RegistrationImageViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.entry.profile.di.RegistrationProfileModule;
import jp.co.bravoro.alligatorxx.modules.entry.profile.presentation.RegistrationProfileFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.entry.profile.presentation.RegistrationProfileViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.event.di.EventModule;
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.presentation.EventAppealFollowViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.presentation.EventAppealFollowerViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.event.features.banner.EventBannerViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.event.features.location.presentation.EventLocationViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.event.features.profile.di.EventUserProfileModule;
import jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation.EventUserProfileFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation.EventUserProfileViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.presentation.EventTweetViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.event.presentation.EventFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.event.presentation.EventLoginFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.event.presentation.EventLoginViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.event.presentation.EventViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.external_link.di.ExternalLinkModule;
import jp.co.bravoro.alligatorxx.modules.favorite.di.FavoriteModule;
import jp.co.bravoro.alligatorxx.modules.favorite.filter.presentation.FavoriteFilterViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.favorite.follow.presentation.FavoriteFollowViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.favorite.follower.presentation.FavoriteFollowerViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.favorite.presentation.FavoriteFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.favorite.presentation.FavoriteViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.filter.di.FilterModule;
import jp.co.bravoro.alligatorxx.modules.filter.presentation.FilterViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.footprint.FootprintFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.footprint.FootprintsFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.footprint.follow.di.FootprintFollowModule;
import jp.co.bravoro.alligatorxx.modules.footprint.follow.presentation.FootprintFollowViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.footprint.follower.di.FootprintFollowerModule;
import jp.co.bravoro.alligatorxx.modules.footprint.follower.presentation.FootprintFollowerViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.help.di.HelpModule;
import jp.co.bravoro.alligatorxx.modules.help.presentation.HelpFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.help.presentation.HelpViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.howling.howling.di.HowlingModule;
import jp.co.bravoro.alligatorxx.modules.howling.howling.presentation.HowlingViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.di.HowlingFilterModule;
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation.HowlingFilterViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.di.HowlingReportModule;
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation.HowlingReportViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.di.HowlingSensitiveModule;
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation.HowlingSensitiveMaskViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.di.HowlingSettingModule;
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation.HowlingSettingViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.di.HowlingSpotModule;
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation.HowlingSpotViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.image_setting.presentation.ImageSettingFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.image_setting.presentation.ImageSettingViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.information.di.InformationModule;
import jp.co.bravoro.alligatorxx.modules.information.presentation.InformationFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.information.presentation.InformationViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.invite.di.InviteModule;
import jp.co.bravoro.alligatorxx.modules.invite.presentation.InviteFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.invite.presentation.InviteViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.license.presentation.LicenseDetailViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.like.di.LikeModule;
import jp.co.bravoro.alligatorxx.modules.like.follow.presentation.LikeFollowViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.like.follower.presentation.LikeFollowerViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.like.presentation.LikeFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.like.presentation.LikeViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.location.LocationBannerViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.location.LocationSensitiveMaskViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.location.LocationSensitiveModule;
import jp.co.bravoro.alligatorxx.modules.location.LocationViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.location.LocationsFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.location.LocationsViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.location_city.presentation.LocationCityFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.location_city.presentation.LocationCityViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.location_map.presentation.LocationMapFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.location_search.di.LocationSearchModule;
import jp.co.bravoro.alligatorxx.modules.location_search.presentation.LocationSearchFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.location_search.presentation.LocationSearchViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.di.LocationSearchSuggestModule;
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationMapViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModule;
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.location_setting.teleport.TeleportFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.location_spot.di.LocationSpotModule;
import jp.co.bravoro.alligatorxx.modules.location_spot.presentation.LocationSpotViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.location_spot_set.presentation.LocationSpotSetFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.location_spot_set.presentation.LocationSpotSetViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.location.LocationServiceViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.main.MainActivity_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.main.MainViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.maintenance.MaintenanceFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.map.map_search_bar.presentation.MapSearchBarViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.match.di.MatchModule;
import jp.co.bravoro.alligatorxx.modules.match.presentation.MatchFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.match.presentation.MatchViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.match_history.di.MatchHistoryModule;
import jp.co.bravoro.alligatorxx.modules.match_history.presentation.MatchHistoryFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.match_history.presentation.MatchHistoryViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.media.MediaViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.message.MessageCountModule;
import jp.co.bravoro.alligatorxx.modules.message.MessageCountViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.message.di.MessageModule;
import jp.co.bravoro.alligatorxx.modules.message.location.presentation.MessageLocationPickerViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.message.phrase.di.PhraseModule;
import jp.co.bravoro.alligatorxx.modules.message.phrase.presentation.PhraseViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageOptionsViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.message.presentation.MessageViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.message.presentation.messageMapViewer.MessageMapViewerFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.message.presentation.messageMapViewer.MessageMapViewerViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.mqtt.di.MqttModule;
import jp.co.bravoro.alligatorxx.modules.mqtt.presentation.MqttViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.net.NetworkModule;
import jp.co.bravoro.alligatorxx.modules.news.NewsCountViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.news.NewsFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.news.ui.NewsArticleFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.news.ui.NewsArticleViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.news.ui.contact.NewsContactViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.news.ui.list.NewsArticlesViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.notification.di.NotificationCountModule;
import jp.co.bravoro.alligatorxx.modules.notification.di.NotificationModule;
import jp.co.bravoro.alligatorxx.modules.notification.presentation.NotificationCountViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.notification.presentation.NotificationViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.notification_setting.di.NotificationSettingModule;
import jp.co.bravoro.alligatorxx.modules.notification_setting.presentation.NotificationSettingFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.notification_setting.presentation.NotificationSettingsViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.password_change.di.PasswordChangeModule;
import jp.co.bravoro.alligatorxx.modules.password_change.presentation.PasswordChangeConfirmFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.password_change.presentation.PasswordChangeConfirmViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.password_change.presentation.PasswordChangeFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.password_change.presentation.PasswordChangeViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.payment.di.PaymentModule;
import jp.co.bravoro.alligatorxx.modules.payment.di.PremiumRepositoryEntryPoint;
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.di.BreedingSlotModule;
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.presentation.BreedingSlotProductViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.di.PopularTicketModule;
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation.PopularTicketProductViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.di.PremiumModule;
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation.PremiumProductViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.di.ShadowModule;
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation.ShadowProductViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.di.DomesticPopularModule;
import jp.co.bravoro.alligatorxx.modules.popular.domestic.presentation.DomesticPopularViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.popular.international.di.InternationalPopularModule;
import jp.co.bravoro.alligatorxx.modules.popular.international.presentation.InternationalPopularViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.popular.presentation.PopularFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.popular.presentation.PopularViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.preview_image.presentation.PreviewImageFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.preview_image.presentation.PreviewImageViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.profile.home.di.HomeModule;
import jp.co.bravoro.alligatorxx.modules.profile.home.presentation.HomeFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.profile.home.presentation.HomeViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.profile.other.di.UserProfileModule;
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.UserProfileFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.UserProfileViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.profile.other.presentation.user_report.UserReportViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.profile_image.di.ProfileImageModule;
import jp.co.bravoro.alligatorxx.modules.profile_image_report.ProfileImageReportViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.profile_image_report.di.ProfileImageReportModule;
import jp.co.bravoro.alligatorxx.modules.profile_setting.di.ProfileSettingModule;
import jp.co.bravoro.alligatorxx.modules.profile_setting.ui.ProfileSettingFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.profile_setting.ui.ProfileSettingViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.push_notification.di.PushNotificationModule;
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.FCMMessagingService_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.push_notification.presentation.PushNotificationViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.setting.di.SettingModule;
import jp.co.bravoro.alligatorxx.modules.setting.presentation.SettingFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.setting.presentation.SettingViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shadow.di.PlacesModule;
import jp.co.bravoro.alligatorxx.modules.shadow.presentation.ShadowSettingFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.shadow.presentation.ShadowSettingMapFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.shadow.presentation.ShadowSettingMapViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shadow.presentation.ShadowSettingViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shop.coupon.di.ShopCouponModule;
import jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation.ShopCouponsFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation.ShopCouponsViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shop.report.di.ShopReportModule;
import jp.co.bravoro.alligatorxx.modules.shop.report.presentation.ShopReportViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shop.shop.di.MappedShopModule;
import jp.co.bravoro.alligatorxx.modules.shop.shop.di.ShopModule;
import jp.co.bravoro.alligatorxx.modules.shop.shop.presentation.ShopFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.shop.shop.presentation.ShopViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shop.shops.presentation.ShopsViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shop.shops.presentation.ShopsWarningMaskViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.di.ManagementShopCouponModule;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.ManagementShopCouponsFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.ManagementShopCouponsViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create.ManagementShopCouponCreateFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create.ManagementShopCouponCreateViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit.ManagementShopCouponEditFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit.ManagementShopCouponEditViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.di.ManagementShopModule;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.ManagementShopSettingFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.ManagementShopSettingViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create.ManagementShopCreateFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create.ManagementShopCreateViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit.ManagementShopEditFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit.ManagementShopEditViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.location_selector.LocationSelectorFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.location_selector.LocationSelectorViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation.ManagementShopsFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation.ManagementShopsViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.shop_map.presentation.MappedShopFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.shop_map.presentation.MappedShopViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.social_media.di.SocialMediaModule;
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.startup.advertisement.StartupAdvertisementViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.startup.information.StartupInformationViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.startup.terms_of_service.StartupTermsOfServiceViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.talk.di.TalkModule;
import jp.co.bravoro.alligatorxx.modules.talk.presentation.TalkViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.terms_of_service.presentation.TermsOfServiceFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.terms_of_service.presentation.TermsOfServiceViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.user_report.di.UserReportModule;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkCountModule;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkCountViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinksFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinksViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.video_link.ui.VideoLinkContactViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.modules.withdrawal.di.WithdrawalModule;
import jp.co.bravoro.alligatorxx.modules.withdrawal.presentation.WithdrawalFragment_GeneratedInjector;
import jp.co.bravoro.alligatorxx.modules.withdrawal.presentation.WithdrawalViewModel_HiltModules;
import jp.co.bravoro.alligatorxx.scene.app.fragment.AdvertiseRecruitFragment_GeneratedInjector;

/**
 * Holds the nested component classes and builder modules and nothing else. Dagger supplies the
 * implementation of each nested component, and every component here also implements the
 * GeneratedComponent marker interface. A component's modules list and its implements list make up
 * its whole configuration. Adding a screen, ViewModel or service therefore means adding the
 * matching injector interface or module to the right nested component. Placing an injector on the
 * wrong level changes which bindings it sees, and it stops the build when a needed binding lives
 * only in a component below it.
 */
public final class App_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated. Nothing in the tree needs an
   * instance of it, because every member is a static nested type or an interface. Components are
   * reached only through their builders and the entry points that hand those builders out.
   */
  private App_HiltComponents() {
  }

  /**
   * Leaf component for views that live inside a fragment, built from FragmentC through the builder
   * that ViewWithFragmentCBuilderModule registers. It installs no modules of its own, so every
   * binding it can supply comes from FragmentC, ActivityC, ActivityRetainedC or SingletonC. A view
   * injected here therefore sees the fragment instance and activity-level bindings as well as
   * application ones. It implements no injector interface for any view class, so a view that
   * should be injected through it needs its injector interface in this implements list.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Hilt asks for this builder under the general ViewWithFragmentComponentBuilder type, gives it
     * the view and builds the component. ViewWithFragmentCBuilderModule binds this concrete type
     * to that general type by name, so the two must be renamed or moved together. The builder is
     * reachable only from FragmentC, through ViewWithFragmentComponentBuilderEntryPoint. A view
     * that asks for this component must therefore sit in a fragment whose FragmentC already
     * exists.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for fragments, with one FragmentC built per fragment from ActivityC through
   * FragmentCBuilderModule. Its only module is the builder module for ViewWithFragmentC, so
   * fragment fields are filled from activity, retained and application bindings. Feature modules
   * listed on ViewModelC are not visible here, and a fragment field whose type is bound only there
   * fails the build. Each _GeneratedInjector interface adds one inject method for one fragment
   * class, which Hilt calls after casting this component to it. Injectors that share a simple name
   * across packages are written fully qualified, because only one of each name can be imported.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      AccountChangeFragment_GeneratedInjector,
      AdvertiseRecruitFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.scene.app.fragment.ContactFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.scene.app.fragment.HomeFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.scene.app.fragment.LocationSelectMapFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.scene.app.fragment.NotificationFragment_GeneratedInjector,
      AdvertisementRecruitFragment_GeneratedInjector,
      AdvertisementsFragment_GeneratedInjector,
      AlbumFragment_GeneratedInjector,
      AttributeRateFragment_GeneratedInjector,
      BootstrapFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      BlockFragment_GeneratedInjector,
      BreedingFragment_GeneratedInjector,
      IncomingCallFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallFragment_GeneratedInjector,
      OutgoingCallFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallFragment_GeneratedInjector,
      CallOptionsDialogFragment_GeneratedInjector,
      ContactFragment_GeneratedInjector,
      ContentsFragment_GeneratedInjector,
      EntryFragment_GeneratedInjector,
      RegistrationImageFragment_GeneratedInjector,
      RegistrationProfileFragment_GeneratedInjector,
      EventUserProfileFragment_GeneratedInjector,
      EventFragment_GeneratedInjector,
      EventLoginFragment_GeneratedInjector,
      FavoriteFragment_GeneratedInjector,
      FootprintFragment_GeneratedInjector,
      FootprintsFragment_GeneratedInjector,
      HelpFragment_GeneratedInjector,
      ImageSettingFragment_GeneratedInjector,
      InformationFragment_GeneratedInjector,
      InviteFragment_GeneratedInjector,
      LikeFragment_GeneratedInjector,
      LocationsFragment_GeneratedInjector,
      LocationCityFragment_GeneratedInjector,
      LocationMapFragment_GeneratedInjector,
      LocationSearchFragment_GeneratedInjector,
      TeleportFragment_GeneratedInjector,
      LocationSpotSetFragment_GeneratedInjector,
      MaintenanceFragment_GeneratedInjector,
      MatchFragment_GeneratedInjector,
      MatchHistoryFragment_GeneratedInjector,
      MessageFragment_GeneratedInjector,
      MessageMapViewerFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector,
      NewsArticleFragment_GeneratedInjector,
      NotificationSettingFragment_GeneratedInjector,
      PasswordChangeConfirmFragment_GeneratedInjector,
      PasswordChangeFragment_GeneratedInjector,
      PaymentFragment_GeneratedInjector,
      PopularFragment_GeneratedInjector,
      PreviewImageFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      UserProfileFragment_GeneratedInjector,
      ProfileSettingFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      ShadowSettingFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shadow.data.ShadowSettingFragment_GeneratedInjector,
      ShadowSettingMapFragment_GeneratedInjector,
      ShopCouponsFragment_GeneratedInjector,
      ShopFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.detail.ShopFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.ShopsFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create.CreateShopCouponFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.management.list.ManagementShopsFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.management.create.CreateManagementShopFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.management.edit.EditManagementShopFragment_GeneratedInjector,
      ManagementShopCouponsFragment_GeneratedInjector,
      ManagementShopCouponCreateFragment_GeneratedInjector,
      ManagementShopCouponEditFragment_GeneratedInjector,
      ManagementShopSettingFragment_GeneratedInjector,
      ManagementShopCreateFragment_GeneratedInjector,
      ManagementShopEditFragment_GeneratedInjector,
      LocationSelectorFragment_GeneratedInjector,
      ManagementShopsFragment_GeneratedInjector,
      MappedShopFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.image_viewer.ShopImageViewerFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.shop.ShopFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.location.LocationFragment_GeneratedInjector,
      TermsOfServiceFragment_GeneratedInjector,
      VideoLinksFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListFragment_GeneratedInjector,
      WithdrawalFragment_GeneratedInjector,
      // otherold: the older other-user profile screen
      jp.co.bravoro.alligatorxx.modules.profile.ui.OtherFragment_GeneratedInjector,
      // paymentold: the older premium page
      jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumFragment_GeneratedInjector,
      // callold2: the older call screens
      jp.co.bravoro.alligatorxx.modules.call.master.CallMasterFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.message.MessageFragment_GeneratedInjector,
      // the built fragments whose Hilt bases inject through these
      jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.breeding.BreedingFollowFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.breeding.BreedingFollowerFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.call.dialog.SelectCallOptionDialogFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.favorite.FavoriteFollowFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.favorite.FavoriteFollowerFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation.HowlingSpotFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.like.LikeFollowFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.like.LikeFollowerFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.location.custom.presentation.CustomLocationFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.notification.presentation.NotifyFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.phrase.ui.PhraseFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserFragment_GeneratedInjector,
      jp.co.bravoro.alligatorxx.modules.shops.report.ShopReportFragment_GeneratedInjector {
    // The fragment component manager gets this builder from the host activity's ActivityC through
    // FragmentComponentBuilderEntryPoint, passes the fragment and builds. The host activity must
    // therefore have its own ActivityC, as MainActivity does through its injector on ActivityC.
    // The component also implements DefaultViewModelFactories.FragmentEntryPoint, which is how a
    // fragment obtains the ViewModel factory data for the ViewModels it creates. It implements
    // ViewWithFragmentComponentBuilderEntryPoint as well, which hands out the child builder for
    // views placed inside the fragment.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity rather than to a fragment, built from
   * ActivityC through ViewCBuilderModule. With no modules and no view injectors of its own, it
   * only relays bindings from ActivityC and that component's ancestors. Fragment bindings are out
   * of reach because FragmentC is a sibling of this component, not a parent. A view that needs the
   * fragment instance or any other fragment-level binding has to go through ViewWithFragmentC
   * instead.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * The view component manager obtains this builder from ActivityC through
     * ViewComponentBuilderEntryPoint, gives it the view, then builds. The binding in
     * ViewCBuilderModule makes this concrete builder available under the general
     * ViewComponentBuilder type that the manager requests. Renaming this builder or moving it out
     * of ViewC breaks that binding, because the builder module refers to ViewC.Builder by name.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Modules for the ViewModel component; Hilt's factory builds one ViewModelC for each ViewModel
   * it creates. Each _HiltModules.BindsModule puts one ViewModel's provider into the map the
   * factory reads. The other modules listed here, such as AccountChangeModule, supply what those
   * ViewModels take. Because they are installed here, those bindings exist only for ViewModels,
   * not for fragments or the activity. A ViewModel needs both its BindsModule here and its
   * KeyModule on ActivityRetainedC. The factory checks the keys to decide whether a class is one
   * of its own, then looks its provider up in this map.
   */
  @Subcomponent(
      modules = {
          AccountChangeModule.class,
          AccountChangeViewModel_HiltModules.BindsModule.class,
          AdvertiseRecruitViewModel_HiltModules.BindsModule.class,
          AdvertisementBannerViewModel_HiltModules.BindsModule.class,
          AdvertisementRecruitViewModel_HiltModules.BindsModule.class,
          AdvertisementsModule.class,
          AdvertisementsViewModel_HiltModules.BindsModule.class,
          AlbumFollowModule.class,
          AlbumFollowViewModel_HiltModules.BindsModule.class,
          AlbumFollowerModule.class,
          AlbumFollowerViewModel_HiltModules.BindsModule.class,
          AlbumImageModule.class,
          AlbumModule.class,
          AlbumViewModel_HiltModules.BindsModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation.AlbumViewModel_HiltModules.BindsModule.class,
          AppStatusViewModel_HiltModules.BindsModule.class,
          AttributeRateModule.class,
          AttributeRateViewModel_HiltModules.BindsModule.class,
          jp.co.bravoro.alligatorxx.modules.audio.AudioModule.class,
          BlockViewModel_HiltModules.BindsModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.features.block.BlockViewModel_HiltModules.BindsModule.class,
          BootstrapViewModel_HiltModules.BindsModule.class,
          BreedingFilterViewModel_HiltModules.BindsModule.class,
          BreedingFollowViewModel_HiltModules.BindsModule.class,
          BreedingFollowerViewModel_HiltModules.BindsModule.class,
          BreedingModule.class,
          BreedingSlotModule.class,
          BreedingSlotProductViewModel_HiltModules.BindsModule.class,
          BreedingViewModel_HiltModules.BindsModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation.BreedingViewModel_HiltModules.BindsModule.class,
          CallUserPermissionModule.class,
          CallViewModel_HiltModules.BindsModule.class,
          ContactViewModel_HiltModules.BindsModule.class,
          ContentsViewModel_HiltModules.BindsModule.class,
          DomesticPopularModule.class,
          DomesticPopularViewModel_HiltModules.BindsModule.class,
          EntryModule.class,
          EntryViewModel_HiltModules.BindsModule.class,
          EventAppealFollowViewModel_HiltModules.BindsModule.class,
          EventAppealFollowerViewModel_HiltModules.BindsModule.class,
          EventBannerViewModel_HiltModules.BindsModule.class,
          EventLocationViewModel_HiltModules.BindsModule.class,
          EventLoginViewModel_HiltModules.BindsModule.class,
          EventModule.class,
          EventTweetViewModel_HiltModules.BindsModule.class,
          EventUserProfileModule.class,
          EventUserProfileViewModel_HiltModules.BindsModule.class,
          EventViewModel_HiltModules.BindsModule.class,
          ExternalLinkModule.class,
          FavoriteFilterViewModel_HiltModules.BindsModule.class,
          FavoriteFollowViewModel_HiltModules.BindsModule.class,
          FavoriteFollowerViewModel_HiltModules.BindsModule.class,
          FavoriteModule.class,
          FavoriteViewModel_HiltModules.BindsModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation.FavoriteViewModel_HiltModules.BindsModule.class,
          FilterViewModel_HiltModules.BindsModule.class,
          FootprintFollowModule.class,
          FootprintFollowViewModel_HiltModules.BindsModule.class,
          FootprintFollowerModule.class,
          FootprintFollowerViewModel_HiltModules.BindsModule.class,
          HelpModule.class,
          HelpViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          HowlingFilterViewModel_HiltModules.BindsModule.class,
          HowlingModule.class,
          HowlingReportModule.class,
          HowlingReportViewModel_HiltModules.BindsModule.class,
          HowlingSensitiveMaskViewModel_HiltModules.BindsModule.class,
          HowlingSettingModule.class,
          HowlingSettingViewModel_HiltModules.BindsModule.class,
          HowlingSpotModule.class,
          HowlingSpotViewModel_HiltModules.BindsModule.class,
          HowlingViewModel_HiltModules.BindsModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation.HowlingViewModel_HiltModules.BindsModule.class,
          ImageSettingViewModel_HiltModules.BindsModule.class,
          IncomingCallViewModel_HiltModules.BindsModule.class,
          jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallViewModel_HiltModules.BindsModule.class,
          InformationModule.class,
          InformationViewModel_HiltModules.BindsModule.class,
          InternationalPopularModule.class,
          InternationalPopularViewModel_HiltModules.BindsModule.class,
          InviteModule.class,
          InviteViewModel_HiltModules.BindsModule.class,
          LicenseDetailViewModel_HiltModules.BindsModule.class,
          LikeFollowViewModel_HiltModules.BindsModule.class,
          LikeFollowerViewModel_HiltModules.BindsModule.class,
          LikeModule.class,
          LikeViewModel_HiltModules.BindsModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.presentation.like.LikeViewModel_HiltModules.BindsModule.class,
          LocationBannerViewModel_HiltModules.BindsModule.class,
          LocationCityViewModel_HiltModules.BindsModule.class,
          LocationMapViewModel_HiltModules.BindsModule.class,
          LocationSearchModule.class,
          LocationSearchSuggestModule.class,
          LocationSearchViewModel_HiltModules.BindsModule.class,
          LocationSelectorViewModel_HiltModules.BindsModule.class,
          LocationSensitiveMaskViewModel_HiltModules.BindsModule.class,
          LocationSettingViewModel_HiltModules.BindsModule.class,
          LocationSpotModule.class,
          LocationSpotSetViewModel_HiltModules.BindsModule.class,
          LocationSpotViewModel_HiltModules.BindsModule.class,
          LocationViewModel_HiltModules.BindsModule.class,
          LocationsViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LocationServiceViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ManagementShopCouponCreateViewModel_HiltModules.BindsModule.class,
          ManagementShopCouponEditViewModel_HiltModules.BindsModule.class,
          ManagementShopCouponModule.class,
          ManagementShopCouponsViewModel_HiltModules.BindsModule.class,
          ManagementShopModule.class,
          ManagementShopSettingViewModel_HiltModules.BindsModule.class,
          ManagementShopCreateViewModel_HiltModules.BindsModule.class,
          ManagementShopEditViewModel_HiltModules.BindsModule.class,
          ManagementShopsViewModel_HiltModules.BindsModule.class,
          MapSearchBarViewModel_HiltModules.BindsModule.class,
          MappedShopModule.class,
          MappedShopViewModel_HiltModules.BindsModule.class,
          MatchHistoryModule.class,
          MatchHistoryViewModel_HiltModules.BindsModule.class,
          MatchModule.class,
          MatchViewModel_HiltModules.BindsModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match.MatchViewModel_HiltModules.BindsModule.class,
          MediaViewModel_HiltModules.BindsModule.class,
          MessageCountViewModel_HiltModules.BindsModule.class,
          MessageLocationPickerViewModel_HiltModules.BindsModule.class,
          MessageMapViewerViewModel_HiltModules.BindsModule.class,
          MessageModule.class,
          MessageOptionsViewModel_HiltModules.BindsModule.class,
          MessageViewModel_HiltModules.BindsModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.presentation.message.MessageViewModel_HiltModules.BindsModule.class,
          MqttViewModel_HiltModules.BindsModule.class,
          NewsArticleViewModel_HiltModules.BindsModule.class,
          NewsArticlesViewModel_HiltModules.BindsModule.class,
          NewsContactViewModel_HiltModules.BindsModule.class,
          NewsCountViewModel_HiltModules.BindsModule.class,
          NewsModule.class,
          NotificationCountViewModel_HiltModules.BindsModule.class,
          NotificationModule.class,
          NotificationSettingModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          OutgoingCallViewModel_HiltModules.BindsModule.class,
          jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallViewModel_HiltModules.BindsModule.class,
          PasswordChangeConfirmViewModel_HiltModules.BindsModule.class,
          PasswordChangeModule.class,
          PasswordChangeViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          PhoneNumberVerificationModule.class,
          PhoneNumberVerificationViewModel_HiltModules.BindsModule.class,
          PhraseModule.class,
          PhraseViewModel_HiltModules.BindsModule.class,
          PopularTicketModule.class,
          PopularTicketProductViewModel_HiltModules.BindsModule.class,
          PopularViewModel_HiltModules.BindsModule.class,
          PremiumModule.class,
          PremiumProductViewModel_HiltModules.BindsModule.class,
          PreviewImageViewModel_HiltModules.BindsModule.class,
          ProfileImageModule.class,
          ProfileImageReportModule.class,
          ProfileImageReportViewModel_HiltModules.BindsModule.class,
          ProfileSettingModule.class,
          ProfileSettingViewModel_HiltModules.BindsModule.class,
          PushNotificationViewModel_HiltModules.BindsModule.class,
          RegistrationImageViewModel_HiltModules.BindsModule.class,
          RegistrationProfileModule.class,
          RegistrationProfileViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          ShadowModule.class,
          jp.co.bravoro.alligatorxx.modules.shadow.di.ShadowModule.class,
          ShadowProductViewModel_HiltModules.BindsModule.class,
          ShadowSettingMapViewModel_HiltModules.BindsModule.class,
          ShadowSettingViewModel_HiltModules.BindsModule.class,
          ShopCouponModule.class,
          ShopCouponsViewModel_HiltModules.BindsModule.class,
          ShopModule.class,
          ShopReportModule.class,
          ShopReportViewModel_HiltModules.BindsModule.class,
          jp.co.bravoro.alligatorxx.modules.shops.report.ShopReportViewModel_HiltModules.BindsModule.class,
          ShopViewModel_HiltModules.BindsModule.class,
          ShopsViewModel_HiltModules.BindsModule.class,
          ShopsWarningMaskViewModel_HiltModules.BindsModule.class,
          SocialMediaModule.class,
          StartupAdvertisementViewModel_HiltModules.BindsModule.class,
          StartupFlowViewModel_HiltModules.BindsModule.class,
          StartupInformationViewModel_HiltModules.BindsModule.class,
          StartupTermsOfServiceViewModel_HiltModules.BindsModule.class,
          TalkModule.class,
          TalkViewModel_HiltModules.BindsModule.class,
          TermsOfServiceViewModel_HiltModules.BindsModule.class,
          UserProfileModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          UserReportModule.class,
          UserReportViewModel_HiltModules.BindsModule.class,
          VideoLinkContactViewModel_HiltModules.BindsModule.class,
          VideoLinkCountViewModel_HiltModules.BindsModule.class,
          VideoLinkModule.class,
          VideoLinksViewModel_HiltModules.BindsModule.class,
          jp.co.bravoro.alligatorxx.modules.video_link.ui.list.VideoLinksViewModel_HiltModules.BindsModule.class,
          WithdrawalModule.class,
          WithdrawalViewModel_HiltModules.BindsModule.class,
          // paymentold: the older premium page (scene/app PaymentFragment's first tab)
          jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel_HiltModules.BindsModule.class,
          jp.co.bravoro.alligatorxx.modules.message.MessageViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // HiltViewModelFactory gets this builder through the binding from ViewModelCBuilderModule on
    // ActivityRetainedC. It passes the SavedStateHandle for the ViewModel being made, builds a
    // fresh ViewModelC, and reads the provider map through ViewModelFactoriesEntryPoint, which
    // ViewModelC implements. Since the builder belongs to ActivityRetainedC, ViewModels see
    // retained-scope and application bindings but no activity or fragment instance. That keeps a
    // ViewModel from receiving objects that are replaced when the activity is recreated.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component, built from ActivityRetainedC through ActivityCBuilderModule for each
   * activity instance. A recreated activity after rotation gets a new ActivityC while its retained
   * parent lives on. It installs the builder modules for FragmentC and ViewC, which makes it the
   * parent of both. It also installs Hilt's activity module, which makes the activity instance
   * injectable, and the default ViewModel factories module. MainActivity is the only activity
   * injected here, and any other Hilt activity needs its injector in this implements list before
   * Hilt can cast this component to it.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      MainActivity_GeneratedInjector {
    // The activity component manager asks ActivityRetainedC for this builder through
    // ActivityComponentBuilderEntryPoint, hands it the activity and builds. The activity's fields
    // are then filled through MainActivity_GeneratedInjector. Fragments and views under that
    // activity later call FragmentComponentBuilderEntryPoint and ViewComponentBuilderEntryPoint on
    // the result, so ActivityC must exist before they request injection.
    // DefaultViewModelFactories.ActivityEntryPoint and the ActivityCreatorEntryPoint wrapper let
    // the activity build the factory that creates ViewModelC instances.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountChangeViewModel_HiltModules.KeyModule.class,
          AdvertiseRecruitViewModel_HiltModules.KeyModule.class,
          AdvertisementBannerViewModel_HiltModules.KeyModule.class,
          AdvertisementRecruitViewModel_HiltModules.KeyModule.class,
          AdvertisementsViewModel_HiltModules.KeyModule.class,
          AlbumFollowViewModel_HiltModules.KeyModule.class,
          AlbumFollowerViewModel_HiltModules.KeyModule.class,
          AlbumViewModel_HiltModules.KeyModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation.AlbumViewModel_HiltModules.KeyModule.class,
          AppStatusViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AttributeRateViewModel_HiltModules.KeyModule.class,
          BlockViewModel_HiltModules.KeyModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.features.block.BlockViewModel_HiltModules.KeyModule.class,
          BootstrapViewModel_HiltModules.KeyModule.class,
          BreedingFilterViewModel_HiltModules.KeyModule.class,
          BreedingFollowViewModel_HiltModules.KeyModule.class,
          BreedingFollowerViewModel_HiltModules.KeyModule.class,
          BreedingSlotProductViewModel_HiltModules.KeyModule.class,
          BreedingViewModel_HiltModules.KeyModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation.BreedingViewModel_HiltModules.KeyModule.class,
          CallViewModel_HiltModules.KeyModule.class,
          ContactViewModel_HiltModules.KeyModule.class,
          ContentsViewModel_HiltModules.KeyModule.class,
          DomesticPopularViewModel_HiltModules.KeyModule.class,
          EntryViewModel_HiltModules.KeyModule.class,
          EventAppealFollowViewModel_HiltModules.KeyModule.class,
          EventAppealFollowerViewModel_HiltModules.KeyModule.class,
          EventBannerViewModel_HiltModules.KeyModule.class,
          EventLocationViewModel_HiltModules.KeyModule.class,
          EventLoginViewModel_HiltModules.KeyModule.class,
          EventTweetViewModel_HiltModules.KeyModule.class,
          EventUserProfileViewModel_HiltModules.KeyModule.class,
          EventViewModel_HiltModules.KeyModule.class,
          FavoriteFilterViewModel_HiltModules.KeyModule.class,
          FavoriteFollowViewModel_HiltModules.KeyModule.class,
          FavoriteFollowerViewModel_HiltModules.KeyModule.class,
          FavoriteViewModel_HiltModules.KeyModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation.FavoriteViewModel_HiltModules.KeyModule.class,
          FilterViewModel_HiltModules.KeyModule.class,
          FootprintFollowViewModel_HiltModules.KeyModule.class,
          FootprintFollowerViewModel_HiltModules.KeyModule.class,
          HelpViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          HowlingFilterViewModel_HiltModules.KeyModule.class,
          HowlingReportViewModel_HiltModules.KeyModule.class,
          HowlingSensitiveMaskViewModel_HiltModules.KeyModule.class,
          HowlingSettingViewModel_HiltModules.KeyModule.class,
          HowlingSpotViewModel_HiltModules.KeyModule.class,
          HowlingViewModel_HiltModules.KeyModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation.HowlingViewModel_HiltModules.KeyModule.class,
          ImageSettingViewModel_HiltModules.KeyModule.class,
          IncomingCallViewModel_HiltModules.KeyModule.class,
          jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallViewModel_HiltModules.KeyModule.class,
          InformationViewModel_HiltModules.KeyModule.class,
          InternationalPopularViewModel_HiltModules.KeyModule.class,
          InviteViewModel_HiltModules.KeyModule.class,
          LicenseDetailViewModel_HiltModules.KeyModule.class,
          LikeFollowViewModel_HiltModules.KeyModule.class,
          LikeFollowerViewModel_HiltModules.KeyModule.class,
          LikeViewModel_HiltModules.KeyModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.presentation.like.LikeViewModel_HiltModules.KeyModule.class,
          LocationBannerViewModel_HiltModules.KeyModule.class,
          LocationCityViewModel_HiltModules.KeyModule.class,
          LocationMapViewModel_HiltModules.KeyModule.class,
          LocationSearchViewModel_HiltModules.KeyModule.class,
          LocationSelectorViewModel_HiltModules.KeyModule.class,
          LocationSensitiveMaskViewModel_HiltModules.KeyModule.class,
          LocationSettingViewModel_HiltModules.KeyModule.class,
          LocationSpotSetViewModel_HiltModules.KeyModule.class,
          LocationSpotViewModel_HiltModules.KeyModule.class,
          LocationViewModel_HiltModules.KeyModule.class,
          LocationsViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LocationServiceViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ManagementShopCouponCreateViewModel_HiltModules.KeyModule.class,
          ManagementShopCouponEditViewModel_HiltModules.KeyModule.class,
          ManagementShopCouponsViewModel_HiltModules.KeyModule.class,
          ManagementShopSettingViewModel_HiltModules.KeyModule.class,
          ManagementShopCreateViewModel_HiltModules.KeyModule.class,
          ManagementShopEditViewModel_HiltModules.KeyModule.class,
          ManagementShopsViewModel_HiltModules.KeyModule.class,
          MapSearchBarViewModel_HiltModules.KeyModule.class,
          MappedShopViewModel_HiltModules.KeyModule.class,
          MatchHistoryViewModel_HiltModules.KeyModule.class,
          MatchViewModel_HiltModules.KeyModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match.MatchViewModel_HiltModules.KeyModule.class,
          MediaViewModel_HiltModules.KeyModule.class,
          MessageCountViewModel_HiltModules.KeyModule.class,
          MessageLocationPickerViewModel_HiltModules.KeyModule.class,
          MessageMapViewerViewModel_HiltModules.KeyModule.class,
          MessageOptionsViewModel_HiltModules.KeyModule.class,
          MessageViewModel_HiltModules.KeyModule.class,
          jp.co.bravoro.alligatorxx.modules.profile.other.presentation.message.MessageViewModel_HiltModules.KeyModule.class,
          MqttViewModel_HiltModules.KeyModule.class,
          NewsArticleViewModel_HiltModules.KeyModule.class,
          NewsArticlesViewModel_HiltModules.KeyModule.class,
          NewsContactViewModel_HiltModules.KeyModule.class,
          NewsCountViewModel_HiltModules.KeyModule.class,
          NotificationCountViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          OutgoingCallViewModel_HiltModules.KeyModule.class,
          jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallViewModel_HiltModules.KeyModule.class,
          PasswordChangeConfirmViewModel_HiltModules.KeyModule.class,
          PasswordChangeViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          PhoneNumberVerificationViewModel_HiltModules.KeyModule.class,
          PhraseViewModel_HiltModules.KeyModule.class,
          PopularTicketProductViewModel_HiltModules.KeyModule.class,
          PopularViewModel_HiltModules.KeyModule.class,
          PremiumProductViewModel_HiltModules.KeyModule.class,
          PreviewImageViewModel_HiltModules.KeyModule.class,
          ProfileImageReportViewModel_HiltModules.KeyModule.class,
          ProfileSettingViewModel_HiltModules.KeyModule.class,
          PushNotificationViewModel_HiltModules.KeyModule.class,
          RegistrationImageViewModel_HiltModules.KeyModule.class,
          RegistrationProfileViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          ShadowProductViewModel_HiltModules.KeyModule.class,
          ShadowSettingMapViewModel_HiltModules.KeyModule.class,
          ShadowSettingViewModel_HiltModules.KeyModule.class,
          ShopCouponsViewModel_HiltModules.KeyModule.class,
          ShopReportViewModel_HiltModules.KeyModule.class,
          jp.co.bravoro.alligatorxx.modules.shops.report.ShopReportViewModel_HiltModules.KeyModule.class,
          ShopViewModel_HiltModules.KeyModule.class,
          ShopsViewModel_HiltModules.KeyModule.class,
          ShopsWarningMaskViewModel_HiltModules.KeyModule.class,
          StartupAdvertisementViewModel_HiltModules.KeyModule.class,
          StartupFlowViewModel_HiltModules.KeyModule.class,
          StartupInformationViewModel_HiltModules.KeyModule.class,
          StartupTermsOfServiceViewModel_HiltModules.KeyModule.class,
          TalkViewModel_HiltModules.KeyModule.class,
          TermsOfServiceViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          UserReportViewModel_HiltModules.KeyModule.class,
          VideoLinkContactViewModel_HiltModules.KeyModule.class,
          VideoLinkCountViewModel_HiltModules.KeyModule.class,
          VideoLinksViewModel_HiltModules.KeyModule.class,
          jp.co.bravoro.alligatorxx.modules.video_link.ui.list.VideoLinksViewModel_HiltModules.KeyModule.class,
          WithdrawalViewModel_HiltModules.KeyModule.class,
          // paymentold: the older premium page
          jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel_HiltModules.KeyModule.class,
          jp.co.bravoro.alligatorxx.modules.message.MessageViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC hands this builder out through its retained-builder entry point. Hilt's retained
    // component manager builds one ActivityRetainedC per activity and keeps it across rotations
    // rather than building a new one each time. Through the ActivityRetainedLifecycleEntryPoint
    // wrapper, the manager reads the retained lifecycle supplied by the lifecycle wrapper module.
    // That lifecycle is how listeners registered by retained-scope objects learn the component is
    // cleared. ActivityCBuilderModule is installed only on this component, so every ActivityC is
    // created under a retained parent and never straight from SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for services and a direct child of SingletonC through ServiceCBuilderModule. A
   * service therefore sees only application-level bindings, and nothing from any activity,
   * fragment or ViewModel component, since those are in the other branch. It installs no modules,
   * so every field FCMMessagingService receives through its injector must be bound on SingletonC.
   * A dependency bound only in a ViewModelC module fails the build as soon as the service asks for
   * it. FCMMessagingService is the only service injected here.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      FCMMessagingService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AdvertisementModule.class,
          AnalyticsModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          AuthModule.class,
          BlockModule.class,
          CallModule.class,
          FilterModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HowlingFilterModule.class,
          HowlingSensitiveModule.class,
          LocationModule.class,
          jp.co.bravoro.alligatorxx.modules.location.LocationModule.class,
          LocationSensitiveModule.class,
          LocationSettingModule.class,
          MessageCountModule.class,
          MqttModule.class,
          NetworkModule.class,
          jp.co.bravoro.alligatorxx.modules.news.NewsModule.class,
          jp.co.bravoro.alligatorxx.modules.common.dagger.shops.ShopModule.class,
          NotificationCountModule.class,
          PaymentModule.class,
          PlacesModule.class,
          PreferencesModule.class,
          PushNotificationModule.class,
          SettingModule.class,
          UserPreferencesModule.class,
          VideoLinkCountModule.class,
          // paymentold: the older premium page's model, repository and GooglePlayBilling
          jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, App_GeneratedInjector,
      IncomingCallBroadcastReceiver_GeneratedInjector,
      PremiumRepositoryEntryPoint,
      jp.co.bravoro.alligatorxx.modules.common.dagger.call.CallApiServiceEntryPoint,
      jp.co.bravoro.alligatorxx.modules.common.dagger.message.MessageModuleEntryPoint {
  }

  /**
   * Registers ViewWithFragmentC as a child of whichever component lists this module, which here is
   * FragmentC through its modules attribute. Dagger then makes ViewWithFragmentC.Builder available
   * inside FragmentC, and the binds method below re-exposes it under Hilt's general builder type.
   * Listing this module on a different component would move the whole view-with-fragment branch
   * beneath that component and change which bindings those views receive. For example, under
   * ActivityC those views would lose the fragment instance that only FragmentC holds.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases the concrete builder as ViewWithFragmentComponentBuilder, with no code of its own.
     * FragmentC implements ViewWithFragmentComponentBuilderEntryPoint, whose method returns that
     * general type, and this binding is what satisfies it. Trace: a view inside a fragment asks
     * its component manager for a component. The manager calls that entry-point method on the
     * fragment's FragmentC and receives a ViewWithFragmentC.Builder through this alias. It then
     * sets the view and builds. Without the alias the entry-point method has no binding and Dagger
     * rejects FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each FragmentC is a child of an ActivityC. A fragment therefore
   * sees activity-level bindings, such as the activity instance from Hilt's activity module, along
   * with the retained and application bindings above them. A fragment can only be injected when it
   * is hosted by an activity that has its own ActivityC. In this tree that is MainActivity, the
   * single activity with an injector on ActivityC.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets the FragmentComponentBuilderEntryPoint method on ActivityC return FragmentC.Builder
     * under the general FragmentComponentBuilder type. Trace: a fragment attaches, and its
     * component manager takes the host activity's ActivityC and calls that entry-point method. It
     * gets this builder through the alias, passes the fragment and builds a FragmentC. It then
     * casts the FragmentC to the fragment's injector interface and injects. If the alias is
     * removed, the entry-point method on ActivityC has no binding and the build fails.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC beside FragmentCBuilderModule, which makes ViewC and FragmentC siblings
   * under the same activity. Views built through this branch see activity-level, retained and
   * application bindings but never fragment-level ones. That holds even when the view sits inside
   * a fragment's layout; only the ViewWithFragmentC branch gives a view the fragment's bindings.
   * Listing this module on FragmentC instead would turn ViewC into a fragment child and change
   * that split.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Supplies the general ViewComponentBuilder that the ViewComponentBuilderEntryPoint method on
     * ActivityC returns. Trace: a view attached to an activity asks its component manager for a
     * component. The manager calls that method on the activity's ActivityC, receives ViewC.Builder
     * through this alias, sets the view and builds a ViewC. The binding carries no logic, but it
     * names ViewC.Builder directly. A rename there must be mirrored here, or the entry point on
     * ActivityC loses its binding.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so ViewModelC hangs off the retained
   * component. A ViewModel built from it lives across rotation like its parent. It has no path to
   * the activity instance or to any fragment, because those belong to shorter-lived children that
   * are rebuilt after each rotation. Everything a ViewModel takes must come from ViewModelC's own
   * module list, from ActivityRetainedC, or from SingletonC. A constructor parameter bound only on
   * ActivityC or FragmentC fails the build.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Turns ViewModelC.Builder into the general ViewModelComponentBuilder that
     * HiltViewModelFactory needs. Trace: an activity or fragment asks for a ViewModel, and the
     * factory checks the class against the keys gathered on ActivityRetainedC. It then obtains
     * this builder through the creator entry point and passes that ViewModel's SavedStateHandle.
     * It builds a fresh ViewModelC and takes the ViewModel's provider from the map the component
     * exposes. One ViewModel creation means one builder call, so each ViewModel gets its own
     * ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ActivityC is created beneath a retained parent. The
   * activity's component can use retained-scope bindings, whose instances survive rotation, while
   * it holds the activity instance, which does not. After a rotation the new activity gets a new
   * ActivityC under the same ActivityRetainedC and sees the same retained instances as before.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Gives ActivityComponentBuilderEntryPoint on ActivityRetainedC its general
     * ActivityComponentBuilder. Trace for MainActivity: its component manager first gets the
     * retained component and calls this entry point. It receives ActivityC.Builder through the
     * alias, passes the activity and builds. The result is cast to MainActivity_GeneratedInjector
     * to fill the activity's fields. Without this binding the entry-point method on
     * ActivityRetainedC is unsatisfied and the build stops.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, placing ActivityRetainedC directly under the root. Every retained
   * component sees all application bindings. Each one stands between the root and a single
   * activity's ActivityC and ViewModelC children. Objects scoped to a retained component are
   * therefore shared by that activity, its fragments and its ViewModels, but not by another
   * activity's tree.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Supplies the general ActivityRetainedComponentBuilder that SingletonC returns from its
     * ActivityRetainedComponentBuilderEntryPoint wrapper. The retained component manager reaches
     * SingletonC through the application, calls that method and builds an ActivityRetainedC when
     * an activity first needs one. Later rotations of that activity reuse the component instead of
     * calling this builder again. Without this alias the root's entry point lacks a binding and no
     * activity can be injected.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ServiceC a child of the root beside ActivityRetainedC. This is
   * why a service reaches application bindings only. The retained, activity, fragment and
   * ViewModel components sit in the other branch and are never ancestors of a ServiceC, so their
   * bindings cannot be injected into a service.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Gives ServiceComponentBuilderEntryPoint on SingletonC its general ServiceComponentBuilder
     * type. Trace: when FCMMessagingService is created, its component manager gets SingletonC from
     * the application and calls that entry-point method. It receives ServiceC.Builder through this
     * alias, passes the service and builds. The resulting ServiceC is cast to
     * FCMMessagingService_GeneratedInjector to fill the service's fields.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
