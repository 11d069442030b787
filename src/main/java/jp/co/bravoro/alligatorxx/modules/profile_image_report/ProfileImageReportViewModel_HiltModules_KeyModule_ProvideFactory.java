/*
 * Exposes KeyModule's constant true as a Boolean factory. Both get() and provide() delegate
 * straight to KeyModule.provide().
 */
package jp.co.bravoro.alligatorxx.modules.profile_image_report;

import dagger.internal.Factory;

public final class ProfileImageReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileImageReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single stateless instance on the first create() call and shares
    // it with every later caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileImageReportViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ProfileImageReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileImageReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
