/*
 * Declares the one method a Dagger component implements to inject a ShopReportFragment.
 */
package jp.co.bravoro.alligatorxx.modules.shops.report;

/** Generated injector interface. */
public interface ShopReportFragment_GeneratedInjector {

    void injectShopReportFragment(ShopReportFragment shopReportFragment);
}
