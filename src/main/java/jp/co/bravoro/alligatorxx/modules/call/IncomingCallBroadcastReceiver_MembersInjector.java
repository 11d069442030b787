/*
 * Fills the two injectable fields of an IncomingCallBroadcastReceiver, its call API service and
 * its push notification model, from providers held since construction. The static inject methods
 * let a caller set either field with an object it already has.
 */
package jp.co.bravoro.alligatorxx.modules.call;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.call.api.CallApiService;
import jp.co.bravoro.alligatorxx.modules.push_notification.domain.PushNotificationModel;

public final class IncomingCallBroadcastReceiver_MembersInjector implements MembersInjector<IncomingCallBroadcastReceiver> {
  private final Provider<CallApiService> callApiServiceProvider;

  private final Provider<PushNotificationModel> pushNotificationModelProvider;

  public IncomingCallBroadcastReceiver_MembersInjector(
      Provider<CallApiService> callApiServiceProvider,
      Provider<PushNotificationModel> pushNotificationModelProvider) {
    this.callApiServiceProvider = callApiServiceProvider;
    this.pushNotificationModelProvider = pushNotificationModelProvider;
  }

  public static MembersInjector<IncomingCallBroadcastReceiver> create(
      Provider<CallApiService> callApiServiceProvider,
      Provider<PushNotificationModel> pushNotificationModelProvider) {
    return new IncomingCallBroadcastReceiver_MembersInjector(callApiServiceProvider, pushNotificationModelProvider);
  }

  @Override
  public void injectMembers(IncomingCallBroadcastReceiver instance) {
    // The call service is set before the push notification model, and both providers are resolved
    // again on each injectMembers call, so injecting the same receiver twice can replace its
    // fields.
    injectCallApiService(instance, callApiServiceProvider.get());
    injectPushNotificationModel(instance, pushNotificationModelProvider.get());
  }

  public static void injectCallApiService(IncomingCallBroadcastReceiver instance,
      CallApiService callApiService) {
    // Assigns the field directly, so the field must stay visible to this package rather than
    // private.
    instance.callApiService = callApiService;
  }

  public static void injectPushNotificationModel(IncomingCallBroadcastReceiver instance,
      PushNotificationModel pushNotificationModel) {
    instance.pushNotificationModel = pushNotificationModel;
  }
}
