/*
 * Binds the manage_shop_coupon_list screen to a ManageShopCouponListViewModel: a swipe refresh
 * calls refresh, the top button calls smoothScrollTop, the create button calls
 * navigateCreateShopCouponFragment, and the top button is passed to BindingAdapters.bindFab
 * together with the unboxed isShowFab value. mDirtyFlags uses 0x1 for an isShowFab change, 0x2 for
 * a new model and 0x4 for invalidateAll. When the registered LiveData emits, the library calls
 * onFieldChange, which sets 0x1. executeBindings registers the current isShowFab LiveData again on
 * every model-related pass, so a new model's LiveData replaces the old one. Listeners and refresh
 * colours are set only on the 0x4 pass.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;
import jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener;

public class ManageShopCouponListBindingImpl extends ManageShopCouponListBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no binding expressions are listed here, so mapBindings places them
    // in slots 4 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 4);
    sViewsWithIds.put(R.id.tool_bar, 5);
    sViewsWithIds.put(R.id.shop_coupon_list, 6);
    sViewsWithIds.put(R.id.empty, 7);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback29;
  @Nullable
  private final android.view.View.OnClickListener mCallback28;
  @Nullable
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback27;

  public ManageShopCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 to 3 hold the tagged views and the root, and 4 to 7 hold the views found by
    // id above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ManageShopCouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves local field 0 for the isShowFab LiveData registration.
    super(bindingComponent, root, 1
      , (com.google.android.material.appbar.AppBarLayout) bindings[4]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
      , (androidx.appcompat.widget.Toolbar) bindings[5]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
      );
    // Only the tagged views and the root carry binding tags that need clearing; the views found by
    // id are left as they are.
    this.createShopButton.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    this.top.setTag(null);
    setRootTag(root);
    // listeners
    mCallback27 = new OnRefreshListener(this, 1);
    // Callback ids are the sourceId values the _internalCallback methods check: 1 is the refresh,
    // 2 is the top button, 3 is the create button.
    mCallback29 = new OnClickListener(this, 3);
    mCallback28 = new OnClickListener(this, 2);
    // Leaves mDirtyFlags at 0x4, so the first pass installs listeners and colours and, since 0x4
    // lies within 0x7, also reads isShowFab.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4 rather than ORing: any pending 0x1 or 0x2 is covered, because 0x4 also
        // passes the 0x7 test.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A set bit means executeBindings has not yet run for some change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 23 is the id this binding maps to setManageShopListViewModel; any other id returns false.
    if (23 == variableId) {
      setManageShopListViewModel((jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setManageShopListViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListViewModel ManageShopListViewModel) {
    // Setting the field before the 0x2 bit lets the scheduled pass register the new model's
    // isShowFab; a null model drops the registration and passes false to bindFab.
    this.mManageShopListViewModel = ManageShopListViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only registration, made through updateLiveDataRegistration(0, ...);
    // other ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeManageShopListViewModelIsShowFab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeManageShopListViewModelIsShowFab(androidx.lifecycle.LiveData<java.lang.Boolean> ManageShopListViewModelIsShowFab, int fieldId) {
    // fieldId 0 means the LiveData value changed; marking 0x1 and returning true makes the library
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a change that arrives during the
      // pass sets a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxManageShopListViewModelIsShowFabGetValue = false;
    jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListViewModel manageShopListViewModel = mManageShopListViewModel;
    java.lang.Boolean manageShopListViewModelIsShowFabGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> manageShopListViewModelIsShowFab = null;

    // 0x7 matches any of the three bits, so a value change, a new model or an invalidation each
    // reread isShowFab.
    if ((dirtyFlags & 0x7L) != 0) {


        if (manageShopListViewModel != null) {
          // read manageShopListViewModel.isShowFab
          manageShopListViewModelIsShowFab = manageShopListViewModel.isShowFab();
        }
        // Runs even when the LiveData is null, so that a model without one, or no model at all,
        // removes the observer left on the previous LiveData.
        updateLiveDataRegistration(0, manageShopListViewModelIsShowFab);


        if (manageShopListViewModelIsShowFab != null) {
          // read manageShopListViewModel.isShowFab.getValue()
          manageShopListViewModelIsShowFabGetValue = manageShopListViewModelIsShowFab.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(manageShopListViewModel.isShowFab.getValue())
        androidxDatabindingViewDataBindingSafeUnboxManageShopListViewModelIsShowFabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(manageShopListViewModelIsShowFabGetValue);
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      this.createShopButton.setOnClickListener(mCallback29);
      this.swipeRefreshLayout.setOnRefreshListener(mCallback27);
      // Passes colour resource ids, not colour values, to the adapter.
      jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, R.color.theme_red, R.color.white);
      this.top.setOnClickListener(mCallback28);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindFab(this.top, androidxDatabindingViewDataBindingSafeUnboxManageShopListViewModelIsShowFabGetValue);
    }
  }
  // callback impls
  public final void _internalCallbackOnRefresh(int sourceId) {
    // localize variables for thread safety
    // manageShopListViewModel
    jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListViewModel manageShopListViewModel = mManageShopListViewModel;
    // manageShopListViewModel != null
    boolean manageShopListViewModelJavaLangObjectNull = false;



    // mCallback27 is the only refresh callback, so sourceId is not checked; a refresh gesture with
    // no model set does nothing.
    manageShopListViewModelJavaLangObjectNull = (manageShopListViewModel) != (null);
    if (manageShopListViewModelJavaLangObjectNull) {



      manageShopListViewModel.refresh();
    }
  }
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Case 2 comes from mCallback28 on the top button and case 3 from mCallback29 on
    // createShopButton; any other id does nothing, and so does either tap while no model is set.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // manageShopListViewModel
        jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListViewModel manageShopListViewModel = mManageShopListViewModel;
        // manageShopListViewModel != null
        boolean manageShopListViewModelJavaLangObjectNull = false;



        manageShopListViewModelJavaLangObjectNull = (manageShopListViewModel) != (null);
        if (manageShopListViewModelJavaLangObjectNull) {



          manageShopListViewModel.smoothScrollTop();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // manageShopListViewModel
        jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListViewModel manageShopListViewModel = mManageShopListViewModel;
        // manageShopListViewModel != null
        boolean manageShopListViewModelJavaLangObjectNull = false;



        manageShopListViewModelJavaLangObjectNull = (manageShopListViewModel) != (null);
        if (manageShopListViewModelJavaLangObjectNull) {



          manageShopListViewModel.navigateCreateShopCouponFragment();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): manageShopListViewModel.isShowFab
      flag 1 (0x2L): manageShopListViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
