/*
 * Sets the adapter field of a ManageShopCouponListFragment through Dagger's MembersInjector. The
 * constructor or create stores one provider. Each injectMembers call fetches one adapter from that
 * provider and hands it to the static setter. The setter can also be called alone to set the field
 * without a provider.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageShopCouponListFragment_MembersInjector implements MembersInjector<ManageShopCouponListFragment> {
  private final Provider<ManageShopCouponListAdapter> manageShopCouponListAdapterProvider;

  public ManageShopCouponListFragment_MembersInjector(
      Provider<ManageShopCouponListAdapter> manageShopCouponListAdapterProvider) {
    this.manageShopCouponListAdapterProvider = manageShopCouponListAdapterProvider;
  }

  public static MembersInjector<ManageShopCouponListFragment> create(
      Provider<ManageShopCouponListAdapter> manageShopCouponListAdapterProvider) {
    return new ManageShopCouponListFragment_MembersInjector(manageShopCouponListAdapterProvider);
  }

  @Override
  public void injectMembers(ManageShopCouponListFragment instance) {
    // The provider's get runs before the setter, so a null instance still triggers one get before
    // failing.
    injectManageShopCouponListAdapter(instance, manageShopCouponListAdapterProvider.get());
  }

  public static void injectManageShopCouponListAdapter(
      ManageShopCouponListFragment instance,
      ManageShopCouponListAdapter manageShopCouponListAdapter) {
    // The field is assigned directly, so it must not be private in the fragment; a null instance
    // throws NullPointerException.
    instance.manageShopCouponListAdapter = manageShopCouponListAdapter;
  }
}
