/*
 * Declares the single method through which a MaintenanceFragment receives its injected
 * dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.maintenance;

public interface MaintenanceFragment_GeneratedInjector {
  void injectMaintenanceFragment(MaintenanceFragment maintenanceFragment);
}
