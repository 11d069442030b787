/*
 * Exposes KeyModule.provide as a Dagger factory for the key-set entry, returning one shared
 * factory instance from create.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HowlingReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HowlingReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HowlingReportViewModel_HiltModules.KeyModule.provide();
  }

  // The holder's INSTANCE is built when create first touches it, and JVM class initialisation
  // makes that one-time creation thread-safe.
  private static final class InstanceHolder {
    private static final HowlingReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HowlingReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
