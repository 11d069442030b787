/*
 * Declares a Dagger component, scoped @Singleton, that builds its graph from ApplicationModule and
 * ShopModule and fills existing shop objects with their dependencies. Every method here is a
 * members-injection method: the caller passes an object it already created, such as a fragment,
 * view model, adapter, model, repository, paging mediator or API service, and the component sets
 * that object's injected fields and methods. The caller must call inject before reading those
 * members, and must reach the same component instance to share @Singleton bindings.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListFragment;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponRemoteMediator;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListFragment;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponRemoteMediator;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponFragment;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponFragment;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogFragment;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.image_viewer.ShopImageViewerViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.list.PickupShopListItemViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopCategoryItemViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListCategoryAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListCategoryContainerAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListFragment;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListItemViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListModel;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopRemoteMediator;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingFragment;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingModel;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingItemViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListFragment;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListModel;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopFragment;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopModel;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.shop.report.ShopReportDialogModel;
import jp.co.bravoro.alligatorxx.modules.shops.shop.report.ShopReportDialogViewModel;

/**
 * Singleton-scoped bindings are created once per component instance, so two separately built
 * ShopComponents do not share them.
 */
@Singleton
@Component(modules = {ApplicationModule.class, ShopModule.class})
public interface ShopComponent {

    // Overloads are chosen by the argument's static type, so a subclass passed as its superclass
    // type only gets the superclass's injected members.
    void inject(ShopApiService shopApiService);

    // Injection returns nothing; the passed object is changed in place, and calling again assigns
    // its injected fields a second time.
    void inject(ShopCouponListFragment fragment);

    void inject(ShopCouponListModel model);

    void inject(ShopCouponListViewModel model);

    // Mediators are injected like the view layers: whoever constructs one must pass it here before
    // its injected members are read.
    void inject(ShopCouponRemoteMediator mediator);

    void inject(ManageShopCouponListAdapter adapter);

    void inject(ManageShopCouponListFragment fragment);

    void inject(ManageShopCouponListModel model);

    void inject(ManageShopCouponListViewModel model);

    void inject(ManageShopCouponRemoteMediator mediator);

    void inject(CreateShopCouponFragment fragment);

    void inject(CreateShopCouponModel model);

    void inject(CreateShopCouponViewModel model);

    void inject(EditShopCouponFragment fragment);

    void inject(EditShopCouponModel model);

    void inject(EditShopCouponViewModel model);

    void inject(ShopCouponUseDialogFragment fragment);

    void inject(ShopCouponUseDialogModel model);

    void inject(ShopCouponUseDialogViewModel model);

    void inject(ShopImageViewerViewModel model);

    void inject(PickupShopListItemViewModel model);

    void inject(ShopCategoryItemViewModel model);

    // Adapters, item view models and dialog parts are injected the same way; each call only
    // touches the object passed, not the objects it holds.
    void inject(ShopListCategoryAdapter adapter);

    void inject(ShopListCategoryContainerAdapter adapter);

    void inject(ShopListFragment fragment);

    void inject(ShopListItemViewModel model);

    void inject(ShopListModel model);

    void inject(ShopListViewModel model);

    void inject(ShopRemoteMediator mediator);

    void inject(ShopSettingFragment fragment);

    void inject(ShopSettingModel model);

    void inject(ShopSettingViewModel model);

    void inject(ShopSettingItemViewModel model);

    void inject(ShopSettingListFragment fragment);

    void inject(ShopSettingListModel model);

    void inject(ShopSettingListViewModel model);

    void inject(ShopFragment fragment);

    void inject(ShopModel model);

    // The repository also arrives already constructed, so its injected reference fields stay null
    // until this call runs.
    void inject(ShopRepository repository);

    void inject(ShopViewModel model);

    void inject(ShopReportDialogModel model);

    // A target whose dependencies have no binding fails at build time, so adding a new inject
    // method needs those dependencies supplied by ApplicationModule, ShopModule or an injectable
    // constructor.
    void inject(ShopReportDialogViewModel model);

}
