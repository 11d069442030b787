/*
 * Declares the one method a Dagger component implements to inject a ManagementShopsFragment's
 * dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list;

/** Generated injector interface. */
public interface ManagementShopsFragment_GeneratedInjector {

    void injectManagementShopsFragment(ManagementShopsFragment managementShopsFragment);
}
