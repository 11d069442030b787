/*
 * Supplies the constant true from KeyModule.provide() as a Dagger Factory.
 */
package jp.co.bravoro.alligatorxx.modules.auth.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BootstrapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared instance. The JVM initializes InstanceHolder once, on first use, and the
  // factory has no fields, so sharing it carries no state between callers.
  public static BootstrapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BootstrapViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BootstrapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BootstrapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
