/*
 * Builds and wires the shop feature's object graph: a Builder collects an ApplicationModule and a
 * ShopModule, using a default for any left unset, and ShopComponentImpl turns each module binding
 * into a lazily created, cached provider. Every provider is a SwitchingProvider keyed by an
 * integer id and wrapped in DoubleCheck, so its factory method runs on the first get() and later
 * calls return that same object for the life of the component. The inject overloads fill fields on
 * objects the caller has already constructed, by passing values from those providers to the
 * matching MembersInjector helpers. Dependencies resolve on demand. The network stack (Gson and
 * OkHttpClient into Retrofit, Retrofit into IShopApi, IShopApi plus AppStatus into ShopApiService)
 * is built the first time any consumer asks for part of it, and every object injected by one
 * component then shares those instances.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.shop;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideAdvertisementModelFactory;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideAppStatusFactory;
import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule_ProvideDatabaseFactory;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.shops.api.IShopApi;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListFragment;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponRemoteMediator;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponRemoteMediator_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListFragment;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponRemoteMediator;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponRemoteMediator_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponFragment;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponFragment;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogFragment;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.image_viewer.ShopImageViewerViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.image_viewer.ShopImageViewerViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.list.PickupShopListAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.list.PickupShopListItemViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.list.PickupShopListItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopCategoryItemViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopCategoryItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListCategoryAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListCategoryContainerAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListFragment;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListItemViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListModel;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListNoticeAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopRemoteMediator;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopRemoteMediator_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingFragment;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingModel;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingItemViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingItemViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListFragment;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListFragment_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListModel;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopFragment;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopModel;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopViewModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.shop.report.ShopReportDialogModel;
import jp.co.bravoro.alligatorxx.modules.shops.shop.report.ShopReportDialogModel_MembersInjector;
import jp.co.bravoro.alligatorxx.modules.shops.shop.report.ShopReportDialogViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.shop.report.ShopReportDialogViewModel_MembersInjector;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Unchecked warnings are silenced because SwitchingProvider casts each factory result to its type
 * parameter T, a cast that erasure keeps from being checked at runtime.
 */
@SuppressWarnings("unchecked")
public final class DaggerShopComponent {
  /**
   * Private, so the only entry points are the static builder() and create() methods.
   */
  private DaggerShopComponent() {
  }

  /**
   * Returns a new Builder. Each component it builds gets its own provider caches, so two
   * components never share cached objects through this class.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gives a component backed by a default-constructed ApplicationModule and ShopModule, the same
   * result as builder().build() with no setter called.
   */
  public static ShopComponent create() {
    return new Builder().build();
  }

  /**
   * Collects optional module instances. A null field means the caller did not supply that module,
   * and build() then creates a default one.
   */
  public static final class Builder {
    /**
     * Supplies AppStatus, Database and the advertisement model to the component.
     */
    private ApplicationModule applicationModule;

    /**
     * Supplies every shop-specific binding, from the network stack to the adapters and models.
     */
    private ShopModule shopModule;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException from checkNotNull rather than falling back to the
     * default, so leaving the setter uncalled is the only way to get a default module. Calling it
     * again replaces the earlier module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * A null argument is rejected the same way as in applicationModule(). Only an uncalled setter
     * leads to the default ShopModule.
     */
    public Builder shopModule(ShopModule shopModule) {
      this.shopModule = Preconditions.checkNotNull(shopModule);
      return this;
    }

    /**
     * Fills any missing module with a no-argument instance and hands both to a new component. The
     * builder keeps those modules afterwards. Calling build() twice therefore gives two components
     * that share the same module objects, but each has its own cached providers and builds its own
     * Gson, Retrofit, repository and so on.
     */
    public ShopComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (shopModule == null) {
        this.shopModule = new ShopModule();
      }
      return new ShopComponentImpl(applicationModule, shopModule);
    }
  }

  /**
   * Holds one DoubleCheck-wrapped provider per binding and implements every inject overload. Its
   * state lives in these fields. initialize() assigns them once, during construction, and nothing
   * reassigns them later.
   */
  private static final class ShopComponentImpl implements ShopComponent {
    /**
     * Read by SwitchingProvider cases 7 and 10 and by the remote mediator injection, which asks it
     * directly for an advertisement model.
     */
    private final ApplicationModule applicationModule;

    /**
     * Passed to every ShopModule factory call in SwitchingProvider.get().
     */
    private final ShopModule shopModule;

    /**
     * Self reference handed to every SwitchingProvider, so that get() can reach this component's
     * module fields and its sibling providers.
     */
    private final ShopComponentImpl shopComponentImpl = this;

    private Provider<ShopSettingListAdapter> provideShopSettingListAdapterProvider;

    private Provider<ShopSettingListModel> provideShopSettingListModelProvider;

    /**
     * Read only by the Retrofit binding (case 4). No inject method receives Gson directly.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Read only by the Retrofit binding (case 4), alongside Gson.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Read only by the IShopApi binding (case 3), so one Retrofit instance backs every API object
     * from this component.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Feeds ShopApiService (case 2). It is also injected directly into the coupon list and
     * manage-coupon models and mediators.
     */
    private Provider<IShopApi> provideIShopApiProvider;

    /**
     * Used to build ShopApiService, and injected into any ShopRepository passed to inject.
     */
    private Provider<AppStatus> provideAppStatusProvider;

    /**
     * The service instance that most models, dialog models and the shop list mediator receive.
     * Resolving it first builds IShopApi, Retrofit, Gson, OkHttpClient and AppStatus if they are
     * not cached yet.
     */
    private Provider<ShopApiService> provideShopApiServiceProvider;

    /**
     * Provides the single ShopRepository instance that every model, mediator and dialog model of
     * this component receives.
     */
    private Provider<ShopRepository> provideShopSettingRepositoryProvider;

    private Provider<ShopSettingModel> provideShopSettingModelProvider;

    /**
     * Read only when a ShopRepository is passed to inject.
     */
    private Provider<Database> provideDatabaseProvider;

    private Provider<ShopListNoticeAdapter> provideShopListNoticeAdapterProvider;

    private Provider<ShopListCategoryContainerAdapter> provideShopListCategoryContainerAdapterProvider;

    /**
     * One instance shared by the list view model, the list item and category item view models, the
     * shop remote mediator and the category container adapter.
     */
    private Provider<ShopListModel> provideShopListModelProvider;

    private Provider<PickupShopListAdapter> providePickupShopsAdapterProvider;

    private Provider<ShopListAdapter> provideShopListAdapterProvider;

    /**
     * Shared by ShopViewModel and ShopImageViewerViewModel, so both work on the same ShopModel.
     */
    private Provider<ShopModel> provideShopModelProvider;

    private Provider<ShopReportDialogModel> provideShopReportDialogModelProvider;

    private Provider<ShopCouponListAdapter> provideShopCouponListAdapterProvider;

    private Provider<ShopCouponListModel> provideShopCouponListModelProvider;

    private Provider<ShopCouponUseDialogModel> provideUseShopCouponDialogModelProvider;

    private Provider<ManageShopCouponListAdapter> provideManageShopCouponListAdapterProvider;

    private Provider<ManageShopCouponListModel> provideManageShopCouponListModelProvider;

    private Provider<EditShopCouponModel> provideEditShopCouponModelProvider;

    private Provider<CreateShopCouponModel> provideCreateShopCouponModelProvider;

    /**
     * The modules are stored before initialize() runs, so the providers created there can read
     * them later through shopComponentImpl.
     */
    private ShopComponentImpl(ApplicationModule applicationModuleParam,
        ShopModule shopModuleParam) {
      this.applicationModule = applicationModuleParam;
      this.shopModule = shopModuleParam;
      initialize(applicationModuleParam, shopModuleParam);
    }

    /**
     * Assigns every provider field. Each id passed to SwitchingProvider picks the matching case in
     * get(). The assignment order need not follow dependency order, because nothing here calls
     * get(). A provider reads its siblings' fields only when first asked for a value, and by then
     * all fields are set. A get() call placed inside this method could read a field that is still
     * null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam,
        final ShopModule shopModuleParam) {
      // DoubleCheck makes each binding a per-component singleton. The first get() runs the switch
      // case and stores the result, and later calls return the stored object without calling the
      // factory again.
      this.provideShopSettingListAdapterProvider = DoubleCheck.provider(new SwitchingProvider<ShopSettingListAdapter>(shopComponentImpl, 0));
      this.provideShopSettingListModelProvider = DoubleCheck.provider(new SwitchingProvider<ShopSettingListModel>(shopComponentImpl, 1));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(shopComponentImpl, 5));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(shopComponentImpl, 6));
      // Retrofit uses id 4 but is assigned after ids 5 and 6. Ids only have to match the switch
      // cases, not the order of these assignments.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(shopComponentImpl, 4));
      this.provideIShopApiProvider = DoubleCheck.provider(new SwitchingProvider<IShopApi>(shopComponentImpl, 3));
      this.provideAppStatusProvider = DoubleCheck.provider(new SwitchingProvider<AppStatus>(shopComponentImpl, 7));
      // ShopApiService is id 2 and is assigned after ids 3 to 7, which it depends on. This works
      // only because the lookups are lazy.
      this.provideShopApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ShopApiService>(shopComponentImpl, 2));
      this.provideShopSettingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShopRepository>(shopComponentImpl, 8));
      this.provideShopSettingModelProvider = DoubleCheck.provider(new SwitchingProvider<ShopSettingModel>(shopComponentImpl, 9));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(shopComponentImpl, 10));
      this.provideShopListNoticeAdapterProvider = DoubleCheck.provider(new SwitchingProvider<ShopListNoticeAdapter>(shopComponentImpl, 11));
      // ShopListModel (id 13) is assigned before the category container adapter (id 12) whose case
      // reads it. Laziness would make either order work.
      this.provideShopListModelProvider = DoubleCheck.provider(new SwitchingProvider<ShopListModel>(shopComponentImpl, 13));
      this.provideShopListCategoryContainerAdapterProvider = DoubleCheck.provider(new SwitchingProvider<ShopListCategoryContainerAdapter>(shopComponentImpl, 12));
      this.providePickupShopsAdapterProvider = DoubleCheck.provider(new SwitchingProvider<PickupShopListAdapter>(shopComponentImpl, 14));
      this.provideShopListAdapterProvider = DoubleCheck.provider(new SwitchingProvider<ShopListAdapter>(shopComponentImpl, 15));
      this.provideShopModelProvider = DoubleCheck.provider(new SwitchingProvider<ShopModel>(shopComponentImpl, 16));
      this.provideShopReportDialogModelProvider = DoubleCheck.provider(new SwitchingProvider<ShopReportDialogModel>(shopComponentImpl, 17));
      this.provideShopCouponListAdapterProvider = DoubleCheck.provider(new SwitchingProvider<ShopCouponListAdapter>(shopComponentImpl, 18));
      this.provideShopCouponListModelProvider = DoubleCheck.provider(new SwitchingProvider<ShopCouponListModel>(shopComponentImpl, 19));
      this.provideUseShopCouponDialogModelProvider = DoubleCheck.provider(new SwitchingProvider<ShopCouponUseDialogModel>(shopComponentImpl, 20));
      this.provideManageShopCouponListAdapterProvider = DoubleCheck.provider(new SwitchingProvider<ManageShopCouponListAdapter>(shopComponentImpl, 21));
      this.provideManageShopCouponListModelProvider = DoubleCheck.provider(new SwitchingProvider<ManageShopCouponListModel>(shopComponentImpl, 22));
      this.provideEditShopCouponModelProvider = DoubleCheck.provider(new SwitchingProvider<EditShopCouponModel>(shopComponentImpl, 23));
      // Id 24 is the last one used. Any id above it, or below 0, reaches the default branch in
      // get().
      this.provideCreateShopCouponModelProvider = DoubleCheck.provider(new SwitchingProvider<CreateShopCouponModel>(shopComponentImpl, 24));
    }

    /**
     * Part of the component interface, but assigns nothing, so a ShopApiService passed here keeps
     * the fields it already had.
     */
    @Override
    public void inject(ShopApiService shopApiService) {
    }

    /**
     * Field injection: the caller constructs the fragment, and this call sets its adapter to the
     * component's cached ShopSettingListAdapter.
     */
    @Override
    public void inject(ShopSettingListFragment shopSettingListFragment) {
      injectShopSettingListFragment(shopSettingListFragment);
    }

    /**
     * Gives the view model the cached ShopSettingListModel, the same one each
     * ShopSettingItemViewModel receives.
     */
    @Override
    public void inject(ShopSettingListViewModel shopSettingListViewModel) {
      injectShopSettingListViewModel(shopSettingListViewModel);
    }

    /**
     * Fills the list model's service and repository fields. On the first call this can build the
     * whole network stack.
     */
    @Override
    public void inject(ShopSettingListModel shopSettingListModel) {
      injectShopSettingListModel(shopSettingListModel);
    }

    /**
     * Assigns nothing; the fragment is left as passed in.
     */
    @Override
    public void inject(ShopSettingFragment shopSettingFragment) {
    }

    @Override
    public void inject(ShopSettingViewModel shopSettingViewModel) {
      injectShopSettingViewModel(shopSettingViewModel);
    }

    /**
     * Fills the setting model with the shared ShopApiService and ShopRepository.
     */
    @Override
    public void inject(ShopSettingModel shopSettingModel) {
      injectShopSettingModel(shopSettingModel);
    }

    /**
     * Fills fields on the given repository only. The cached repository that the providers hand out
     * is neither replaced nor registered by this call.
     */
    @Override
    public void inject(ShopRepository shopRepository) {
      injectShopRepository(shopRepository);
    }

    /**
     * Sets all four list adapters on the fragment from their cached providers.
     */
    @Override
    public void inject(ShopListFragment shopListFragment) {
      injectShopListFragment(shopListFragment);
    }

    @Override
    public void inject(ShopListViewModel shopListViewModel) {
      injectShopListViewModel(shopListViewModel);
    }

    /**
     * The model receives the same service and repository as every other shop model of this
     * component.
     */
    @Override
    public void inject(ShopListModel shopListModel) {
      injectShopListModel(shopListModel);
    }

    @Override
    public void inject(PickupShopListItemViewModel pickupShopListItemViewModel) {
      injectPickupShopListItemViewModel(pickupShopListItemViewModel);
    }

    /**
     * Each item view model injected here points at the one shared ShopListModel, whatever row it
     * belongs to.
     */
    @Override
    public void inject(ShopListItemViewModel shopListItemViewModel) {
      injectShopListItemViewModel(shopListItemViewModel);
    }

    /**
     * Assigns nothing to the adapter.
     */
    @Override
    public void inject(ShopListCategoryAdapter shopListCategoryAdapter) {
    }

    /**
     * Sets four fields, one of which (the advertisement model) is not cached by this component.
     */
    @Override
    public void inject(ShopRemoteMediator shopRemoteMediator) {
      injectShopRemoteMediator(shopRemoteMediator);
    }

    /**
     * Assigns nothing; the fragment is left as passed in.
     */
    @Override
    public void inject(ShopFragment shopFragment) {
    }

    @Override
    public void inject(ShopViewModel shopViewModel) {
      injectShopViewModel(shopViewModel);
    }

    @Override
    public void inject(ShopModel shopModel) {
      injectShopModel(shopModel);
    }

    /**
     * Wires the report dialog view model to the cached ShopReportDialogModel.
     */
    @Override
    public void inject(ShopReportDialogViewModel shopReportDialogViewModel) {
      injectShopReportDialogViewModel(shopReportDialogViewModel);
    }

    @Override
    public void inject(ShopReportDialogModel shopReportDialogModel) {
      injectShopReportDialogModel(shopReportDialogModel);
    }

    /**
     * Receives the same ShopModel as ShopViewModel, so shop data already loaded there is visible
     * to the image viewer.
     */
    @Override
    public void inject(ShopImageViewerViewModel shopImageViewerViewModel) {
      injectShopImageViewerViewModel(shopImageViewerViewModel);
    }

    @Override
    public void inject(ShopSettingItemViewModel shopSettingItemViewModel) {
      injectShopSettingItemViewModel(shopSettingItemViewModel);
    }

    /**
     * Unlike most models, this one gets the IShopApi instance in its service field.
     */
    @Override
    public void inject(ShopCouponListModel shopCouponListModel) {
      injectShopCouponListModel(shopCouponListModel);
    }

    @Override
    public void inject(ShopCouponRemoteMediator shopCouponRemoteMediator) {
      injectShopCouponRemoteMediator(shopCouponRemoteMediator);
    }

    @Override
    public void inject(ShopCouponListFragment shopCouponListFragment) {
      injectShopCouponListFragment(shopCouponListFragment);
    }

    @Override
    public void inject(ShopCouponListViewModel shopCouponListViewModel) {
      injectShopCouponListViewModel(shopCouponListViewModel);
    }

    /**
     * Fills the coupon use dialog model with the shared ShopApiService and ShopRepository.
     */
    @Override
    public void inject(ShopCouponUseDialogModel shopCouponUseDialogModel) {
      injectShopCouponUseDialogModel(shopCouponUseDialogModel);
    }

    @Override
    public void inject(ShopCouponUseDialogViewModel shopCouponUseDialogViewModel) {
      injectShopCouponUseDialogViewModel(shopCouponUseDialogViewModel);
    }

    /**
     * Assigns nothing; the dialog fragment is left as passed in.
     */
    @Override
    public void inject(ShopCouponUseDialogFragment shopCouponUseDialogFragment) {
    }

    /**
     * Assigns nothing. The container adapter handed out by this component already got its
     * ShopListModel through the module factory in case 12.
     */
    @Override
    public void inject(ShopListCategoryContainerAdapter shopListCategoryContainerAdapter) {
    }

    /**
     * Sets the manage-coupon adapter from its cached provider.
     */
    @Override
    public void inject(ManageShopCouponListFragment manageShopCouponListFragment) {
      injectManageShopCouponListFragment(manageShopCouponListFragment);
    }

    @Override
    public void inject(ManageShopCouponListViewModel manageShopCouponListViewModel) {
      injectManageShopCouponListViewModel(manageShopCouponListViewModel);
    }

    /**
     * Assigns nothing to the adapter.
     */
    @Override
    public void inject(ManageShopCouponListAdapter manageShopCouponListAdapter) {
    }

    @Override
    public void inject(ManageShopCouponListModel manageShopCouponListModel) {
      injectManageShopCouponListModel(manageShopCouponListModel);
    }

    /**
     * Like the coupon list mediator, this mediator receives IShopApi and the shared repository.
     */
    @Override
    public void inject(ManageShopCouponRemoteMediator manageShopCouponRemoteMediator) {
      injectManageShopCouponRemoteMediator(manageShopCouponRemoteMediator);
    }

    /**
     * Assigns nothing; the fragment is left as passed in.
     */
    @Override
    public void inject(CreateShopCouponFragment createShopCouponFragment) {
    }

    /**
     * Assigns nothing; the fragment is left as passed in.
     */
    @Override
    public void inject(EditShopCouponFragment editShopCouponFragment) {
    }

    /**
     * Connects the edit view model to the cached EditShopCouponModel.
     */
    @Override
    public void inject(EditShopCouponViewModel editShopCouponViewModel) {
      injectEditShopCouponViewModel(editShopCouponViewModel);
    }

    @Override
    public void inject(EditShopCouponModel editShopCouponModel) {
      injectEditShopCouponModel(editShopCouponModel);
    }

    /**
     * Connects the create view model to the cached CreateShopCouponModel.
     */
    @Override
    public void inject(CreateShopCouponViewModel createShopCouponViewModel) {
      injectCreateShopCouponViewModel(createShopCouponViewModel);
    }

    @Override
    public void inject(CreateShopCouponModel createShopCouponModel) {
      injectCreateShopCouponModel(createShopCouponModel);
    }

    /**
     * The category item view model shares the list screen's ShopListModel.
     */
    @Override
    public void inject(ShopCategoryItemViewModel shopCategoryItemViewModel) {
      injectShopCategoryItemViewModel(shopCategoryItemViewModel);
    }

    /**
     * A single Provider class that dispatches on id, so no separate class is needed per binding.
     * The id is fixed at construction, and only ids 0 to 24 have a case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ShopComponentImpl shopComponentImpl;

      /**
       * Selects the factory call in get(). A value outside 0 to 24 makes get() throw
       * AssertionError.
       */
      private final int id;

      SwitchingProvider(ShopComponentImpl shopComponentImpl, int id) {
        this.shopComponentImpl = shopComponentImpl;
        this.id = id;
      }

      /**
       * Calls the module factory for its id and takes any dependency from the sibling DoubleCheck
       * providers, so an object built for one binding is reused by all others. Example: the first
       * get() on provideShopApiServiceProvider reaches case 2. That asks id 3 for IShopApi, which
       * asks id 4 for Retrofit, which asks ids 5 and 6 for Gson and OkHttpClient. Case 2 then asks
       * id 7 for AppStatus. All six results stay cached, so a later request for IShopApi returns
       * the instance built during that chain.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:  {
            // Takes no dependencies beyond the module itself.
            T t = (T) ShopModule_ProvideShopSettingListAdapterFactory.provideShopSettingListAdapter(shopComponentImpl.shopModule);
            return t;
          }

          case 1:  {
            T t = (T) ShopModule_ProvideShopSettingListModelFactory.provideShopSettingListModel(shopComponentImpl.shopModule);
            return t;
          }

          case 2:  {
            // IShopApi and AppStatus come through their cached providers, so the service shares
            // them with every other consumer of this component.
            T t = (T) ShopModule_ProvideShopApiServiceFactory.provideShopApiService(shopComponentImpl.shopModule, shopComponentImpl.provideIShopApiProvider.get(), shopComponentImpl.provideAppStatusProvider.get());
            return t;
          }

          case 3:  {
            // Retrofit comes from its cached provider, so each API object of this component is
            // built from one Retrofit.
            T t = (T) ShopModule_ProvideIShopApiFactory.provideIShopApi(shopComponentImpl.shopModule, shopComponentImpl.provideRetrofitProvider.get());
            return t;
          }

          case 4:  {
            // Both arguments come from cached providers, so one Gson and one OkHttpClient back the
            // Retrofit instance.
            T t = (T) ShopModule_ProvideRetrofitFactory.provideRetrofit(shopComponentImpl.shopModule, shopComponentImpl.provideGsonProvider.get(), shopComponentImpl.provideOkHttpClientProvider.get());
            return t;
          }

          case 5:  {
            T t = (T) ShopModule_ProvideGsonFactory.provideGson(shopComponentImpl.shopModule);
            return t;
          }

          case 6:  {
            T t = (T) ShopModule_ProvideOkHttpClientFactory.provideOkHttpClient(shopComponentImpl.shopModule);
            return t;
          }

          case 7:  {
            // Taken from ApplicationModule rather than ShopModule. With the builder's default this
            // is the ApplicationModule created in build().
            T t = (T) ApplicationModule_ProvideAppStatusFactory.provideAppStatus(shopComponentImpl.applicationModule);
            return t;
          }

          case 8:  {
            // Built from the module alone; its AppStatus and Database fields are set only if the
            // object is later passed to inject.
            T t = (T) ShopModule_ProvideShopSettingRepositoryFactory.provideShopSettingRepository(shopComponentImpl.shopModule);
            return t;
          }

          case 9:  {
            T t = (T) ShopModule_ProvideShopSettingModelFactory.provideShopSettingModel(shopComponentImpl.shopModule);
            return t;
          }

          case 10:  {
            // Also from ApplicationModule. This component reads it only when a ShopRepository is
            // injected.
            T t = (T) ApplicationModule_ProvideDatabaseFactory.provideDatabase(shopComponentImpl.applicationModule);
            return t;
          }

          case 11:  {
            T t = (T) ShopModule_ProvideShopListNoticeAdapterFactory.provideShopListNoticeAdapter(shopComponentImpl.shopModule);
            return t;
          }

          case 12:  {
            // Receives the ShopListModel from id 13, the same instance the list view model,
            // mediator and item view models get, so the adapter and those consumers work on one
            // model.
            T t = (T) ShopModule_ProvideShopListCategoryContainerAdapterFactory.provideShopListCategoryContainerAdapter(shopComponentImpl.shopModule, shopComponentImpl.provideShopListModelProvider.get());
            return t;
          }

          case 13:  {
            // Built from the module alone. Its service and repository fields are filled only
            // through inject(ShopListModel).
            T t = (T) ShopModule_ProvideShopListModelFactory.provideShopListModel(shopComponentImpl.shopModule);
            return t;
          }

          case 14:  {
            T t = (T) ShopModule_ProvidePickupShopsAdapterFactory.providePickupShopsAdapter(shopComponentImpl.shopModule);
            return t;
          }

          case 15:  {
            T t = (T) ShopModule_ProvideShopListAdapterFactory.provideShopListAdapter(shopComponentImpl.shopModule);
            return t;
          }

          case 16:  {
            T t = (T) ShopModule_ProvideShopModelFactory.provideShopModel(shopComponentImpl.shopModule);
            return t;
          }

          case 17:  {
            T t = (T) ShopModule_ProvideShopReportDialogModelFactory.provideShopReportDialogModel(shopComponentImpl.shopModule);
            return t;
          }

          case 18:  {
            T t = (T) ShopModule_ProvideShopCouponListAdapterFactory.provideShopCouponListAdapter(shopComponentImpl.shopModule);
            return t;
          }

          case 19:  {
            T t = (T) ShopModule_ProvideShopCouponListModelFactory.provideShopCouponListModel(shopComponentImpl.shopModule);
            return t;
          }

          case 20:  {
            // The coupon use dialog model behind provideUseShopCouponDialogModelProvider.
            T t = (T) ShopModule_ProvideUseShopCouponDialogModelFactory.provideUseShopCouponDialogModel(shopComponentImpl.shopModule);
            return t;
          }

          case 21:  {
            T t = (T) ShopModule_ProvideManageShopCouponListAdapterFactory.provideManageShopCouponListAdapter(shopComponentImpl.shopModule);
            return t;
          }

          case 22:  {
            T t = (T) ShopModule_ProvideManageShopCouponListModelFactory.provideManageShopCouponListModel(shopComponentImpl.shopModule);
            return t;
          }

          case 23:  {
            T t = (T) ShopModule_ProvideEditShopCouponModelFactory.provideEditShopCouponModel(shopComponentImpl.shopModule);
            return t;
          }

          case 24:  {
            // Id 24, the highest case.
            T t = (T) ShopModule_ProvideCreateShopCouponModelFactory.provideCreateShopCouponModel(shopComponentImpl.shopModule);
            return t;
          }

          // Reached only when a SwitchingProvider was built with an id that has no case above. The
          // id is carried in the error.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Each helper below sets fields through the MembersInjector static methods and returns the
     * same instance. The inject overloads ignore that return value.
     */
    private ShopSettingListFragment injectShopSettingListFragment(
        ShopSettingListFragment instance) {
      ShopSettingListFragment_MembersInjector.injectShopSettingListAdapter(instance, provideShopSettingListAdapterProvider.get());
      return instance;
    }

    private ShopSettingListViewModel injectShopSettingListViewModel(
        ShopSettingListViewModel instance) {
      ShopSettingListViewModel_MembersInjector.injectShopSettingListModel(instance, provideShopSettingListModelProvider.get());
      return instance;
    }

    /**
     * The ShopApiService is resolved before the repository, so on first use the network stack is
     * built before the repository.
     */
    private ShopSettingListModel injectShopSettingListModel(ShopSettingListModel instance) {
      ShopSettingListModel_MembersInjector.injectShopApiService(instance, provideShopApiServiceProvider.get());
      ShopSettingListModel_MembersInjector.injectShopRepository(instance, provideShopSettingRepositoryProvider.get());
      return instance;
    }

    /**
     * Gives the setting view model the cached ShopSettingModel.
     */
    private ShopSettingViewModel injectShopSettingViewModel(ShopSettingViewModel instance) {
      ShopSettingViewModel_MembersInjector.injectShopSettingModel(instance, provideShopSettingModelProvider.get());
      return instance;
    }

    private ShopSettingModel injectShopSettingModel(ShopSettingModel instance) {
      ShopSettingModel_MembersInjector.injectShopApiService(instance, provideShopApiServiceProvider.get());
      ShopSettingModel_MembersInjector.injectShopRepository(instance, provideShopSettingRepositoryProvider.get());
      return instance;
    }

    /**
     * The only place the Database provider is read.
     */
    private ShopRepository injectShopRepository(ShopRepository instance) {
      ShopRepository_MembersInjector.injectAppStatus(instance, provideAppStatusProvider.get());
      ShopRepository_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }

    /**
     * The four adapters are resolved in order. Resolving the category container adapter also
     * creates the shared ShopListModel if nothing has asked for it yet.
     */
    private ShopListFragment injectShopListFragment(ShopListFragment instance) {
      ShopListFragment_MembersInjector.injectShopListNoticeAdapter(instance, provideShopListNoticeAdapterProvider.get());
      ShopListFragment_MembersInjector.injectShopListCategoryContainerAdapter(instance, provideShopListCategoryContainerAdapterProvider.get());
      ShopListFragment_MembersInjector.injectPickupShopListAdapter(instance, providePickupShopsAdapterProvider.get());
      ShopListFragment_MembersInjector.injectShopListAdapter(instance, provideShopListAdapterProvider.get());
      return instance;
    }

    /**
     * Gives the view model the shared ShopListModel.
     */
    private ShopListViewModel injectShopListViewModel(ShopListViewModel instance) {
      ShopListViewModel_MembersInjector.injectShopListModel(instance, provideShopListModelProvider.get());
      return instance;
    }

    private ShopListModel injectShopListModel(ShopListModel instance) {
      ShopListModel_MembersInjector.injectShopApiService(instance, provideShopApiServiceProvider.get());
      ShopListModel_MembersInjector.injectShopRepository(instance, provideShopSettingRepositoryProvider.get());
      return instance;
    }

    private PickupShopListItemViewModel injectPickupShopListItemViewModel(
        PickupShopListItemViewModel instance) {
      PickupShopListItemViewModel_MembersInjector.injectShopListModel(instance, provideShopListModelProvider.get());
      return instance;
    }

    private ShopListItemViewModel injectShopListItemViewModel(ShopListItemViewModel instance) {
      ShopListItemViewModel_MembersInjector.injectShopListModel(instance, provideShopListModelProvider.get());
      return instance;
    }

    /**
     * Fills four fields. The service, repository and list model come from cached providers.
     */
    private ShopRemoteMediator injectShopRemoteMediator(ShopRemoteMediator instance) {
      ShopRemoteMediator_MembersInjector.injectShopApiService(instance, provideShopApiServiceProvider.get());
      ShopRemoteMediator_MembersInjector.injectShopRepository(instance, provideShopSettingRepositoryProvider.get());
      // The advertisement model is requested straight from ApplicationModule on every injection,
      // with no DoubleCheck cache in this component, unlike the other three fields.
      ShopRemoteMediator_MembersInjector.injectAdvertisementModel(instance, ApplicationModule_ProvideAdvertisementModelFactory.provideAdvertisementModel(applicationModule));
      ShopRemoteMediator_MembersInjector.injectShopListModel(instance, provideShopListModelProvider.get());
      return instance;
    }

    /**
     * Gives the view model the shared ShopModel.
     */
    private ShopViewModel injectShopViewModel(ShopViewModel instance) {
      ShopViewModel_MembersInjector.injectShopModel(instance, provideShopModelProvider.get());
      return instance;
    }

    /**
     * The shop model gets the same service and repository as the list and setting models.
     */
    private ShopModel injectShopModel(ShopModel instance) {
      ShopModel_MembersInjector.injectShopApiService(instance, provideShopApiServiceProvider.get());
      ShopModel_MembersInjector.injectShopRepository(instance, provideShopSettingRepositoryProvider.get());
      return instance;
    }

    private ShopReportDialogViewModel injectShopReportDialogViewModel(
        ShopReportDialogViewModel instance) {
      ShopReportDialogViewModel_MembersInjector.injectShopReportDialogModel(instance, provideShopReportDialogModelProvider.get());
      return instance;
    }

    /**
     * The report dialog model gets the shared ShopApiService and ShopRepository.
     */
    private ShopReportDialogModel injectShopReportDialogModel(ShopReportDialogModel instance) {
      ShopReportDialogModel_MembersInjector.injectShopApiService(instance, provideShopApiServiceProvider.get());
      ShopReportDialogModel_MembersInjector.injectShopRepository(instance, provideShopSettingRepositoryProvider.get());
      return instance;
    }

    private ShopImageViewerViewModel injectShopImageViewerViewModel(
        ShopImageViewerViewModel instance) {
      ShopImageViewerViewModel_MembersInjector.injectShopModel(instance, provideShopModelProvider.get());
      return instance;
    }

    /**
     * Gives each setting row view model the single cached ShopSettingListModel.
     */
    private ShopSettingItemViewModel injectShopSettingItemViewModel(
        ShopSettingItemViewModel instance) {
      ShopSettingItemViewModel_MembersInjector.injectShopSettingListModel(instance, provideShopSettingListModelProvider.get());
      return instance;
    }

    /**
     * The service field receives the cached IShopApi from id 3, not the ShopApiService from id 2.
     * This model therefore holds the Retrofit-backed interface, not the object built from IShopApi
     * and AppStatus.
     */
    private ShopCouponListModel injectShopCouponListModel(ShopCouponListModel instance) {
      ShopCouponListModel_MembersInjector.injectShopApiService(instance, provideIShopApiProvider.get());
      ShopCouponListModel_MembersInjector.injectShopRepository(instance, provideShopSettingRepositoryProvider.get());
      return instance;
    }

    /**
     * Fills the mediator with the same IShopApi and repository as ShopCouponListModel.
     */
    private ShopCouponRemoteMediator injectShopCouponRemoteMediator(
        ShopCouponRemoteMediator instance) {
      ShopCouponRemoteMediator_MembersInjector.injectShopApiService(instance, provideIShopApiProvider.get());
      ShopCouponRemoteMediator_MembersInjector.injectShopRepository(instance, provideShopSettingRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets the coupon list adapter from its cached provider.
     */
    private ShopCouponListFragment injectShopCouponListFragment(ShopCouponListFragment instance) {
      ShopCouponListFragment_MembersInjector.injectShopCouponListAdapter(instance, provideShopCouponListAdapterProvider.get());
      return instance;
    }

    /**
     * Gives the view model the cached ShopCouponListModel.
     */
    private ShopCouponListViewModel injectShopCouponListViewModel(
        ShopCouponListViewModel instance) {
      ShopCouponListViewModel_MembersInjector.injectShopCouponListModel(instance, provideShopCouponListModelProvider.get());
      return instance;
    }

    private ShopCouponUseDialogModel injectShopCouponUseDialogModel(
        ShopCouponUseDialogModel instance) {
      ShopCouponUseDialogModel_MembersInjector.injectShopApiService(instance, provideShopApiServiceProvider.get());
      ShopCouponUseDialogModel_MembersInjector.injectShopRepository(instance, provideShopSettingRepositoryProvider.get());
      return instance;
    }

    /**
     * The view model gets the dialog model from provideUseShopCouponDialogModelProvider, which is
     * id 20.
     */
    private ShopCouponUseDialogViewModel injectShopCouponUseDialogViewModel(
        ShopCouponUseDialogViewModel instance) {
      ShopCouponUseDialogViewModel_MembersInjector.injectShopCouponUseDialogModel(instance, provideUseShopCouponDialogModelProvider.get());
      return instance;
    }

    /**
     * Sets the manage-coupon list adapter on the fragment.
     */
    private ManageShopCouponListFragment injectManageShopCouponListFragment(
        ManageShopCouponListFragment instance) {
      ManageShopCouponListFragment_MembersInjector.injectManageShopCouponListAdapter(instance, provideManageShopCouponListAdapterProvider.get());
      return instance;
    }

    /**
     * Gives the view model the cached ManageShopCouponListModel.
     */
    private ManageShopCouponListViewModel injectManageShopCouponListViewModel(
        ManageShopCouponListViewModel instance) {
      ManageShopCouponListViewModel_MembersInjector.injectManageShopCouponListModel(instance, provideManageShopCouponListModelProvider.get());
      return instance;
    }

    /**
     * Like the coupon list model, this model receives IShopApi in its service field.
     */
    private ManageShopCouponListModel injectManageShopCouponListModel(
        ManageShopCouponListModel instance) {
      ManageShopCouponListModel_MembersInjector.injectShopApiService(instance, provideIShopApiProvider.get());
      ManageShopCouponListModel_MembersInjector.injectShopRepository(instance, provideShopSettingRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives IShopApi and the shared repository, matching ManageShopCouponListModel.
     */
    private ManageShopCouponRemoteMediator injectManageShopCouponRemoteMediator(
        ManageShopCouponRemoteMediator instance) {
      ManageShopCouponRemoteMediator_MembersInjector.injectShopApiService(instance, provideIShopApiProvider.get());
      ManageShopCouponRemoteMediator_MembersInjector.injectShopRepository(instance, provideShopSettingRepositoryProvider.get());
      return instance;
    }

    private EditShopCouponViewModel injectEditShopCouponViewModel(
        EditShopCouponViewModel instance) {
      EditShopCouponViewModel_MembersInjector.injectEditShopCouponModel(instance, provideEditShopCouponModelProvider.get());
      return instance;
    }

    /**
     * The edit model uses ShopApiService, not IShopApi, unlike the coupon list and manage models.
     */
    private EditShopCouponModel injectEditShopCouponModel(EditShopCouponModel instance) {
      EditShopCouponModel_MembersInjector.injectShopApiService(instance, provideShopApiServiceProvider.get());
      EditShopCouponModel_MembersInjector.injectShopRepository(instance, provideShopSettingRepositoryProvider.get());
      return instance;
    }

    private CreateShopCouponViewModel injectCreateShopCouponViewModel(
        CreateShopCouponViewModel instance) {
      CreateShopCouponViewModel_MembersInjector.injectCreateShopCouponModel(instance, provideCreateShopCouponModelProvider.get());
      return instance;
    }

    /**
     * The create model also uses ShopApiService and the shared repository.
     */
    private CreateShopCouponModel injectCreateShopCouponModel(CreateShopCouponModel instance) {
      CreateShopCouponModel_MembersInjector.injectShopApiService(instance, provideShopApiServiceProvider.get());
      CreateShopCouponModel_MembersInjector.injectShopRepository(instance, provideShopSettingRepositoryProvider.get());
      return instance;
    }

    /**
     * Category item view models get the same ShopListModel as the list screen, its adapters and
     * its mediator.
     */
    private ShopCategoryItemViewModel injectShopCategoryItemViewModel(
        ShopCategoryItemViewModel instance) {
      ShopCategoryItemViewModel_MembersInjector.injectShopListModel(instance, provideShopListModelProvider.get());
      return instance;
    }
  }
}
