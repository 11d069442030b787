/*
 * Declares the one method a Dagger component implements to inject an EditManagementShopFragment's
 * dependencies.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit;

/** Generated injector interface. */
public interface EditManagementShopFragment_GeneratedInjector {

    void injectEditManagementShopFragment(EditManagementShopFragment editManagementShopFragment);
}
