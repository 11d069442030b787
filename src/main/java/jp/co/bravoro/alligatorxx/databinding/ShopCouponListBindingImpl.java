/*
 * Keeps the coupon list screen in step with its ShopCouponListViewModel. It watches the model's
 * isShowFab LiveData to drive the floating button, and it forwards pull-to-refresh and button taps
 * to the model. In mDirtyFlags, bit 0x1 marks a new LiveData value, 0x2 a new view model and 0x4 a
 * full invalidation. Setters and change callbacks set these bits and request a rebind;
 * executeBindings later takes the bits and clears them under the object's lock. Listeners and
 * swipe colours are applied only on a full invalidation, while bindFab runs on any dirty bit.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;
import jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener;
import jp.co.bravoro.alligatorxx.modules.common.BindingAdapters;

public class ShopCouponListBindingImpl extends ShopCouponListBinding implements OnClickListener.Listener, OnRefreshListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the ids of views that have no bindings to slots 3 to 6 of the array that mapBindings
   * fills; slots 0 to 2 hold the root, the swipe layout and the button, which the constructor
   * reads from the same array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar_layout, 3);
    sViewsWithIds.put(R.id.tool_bar, 4);
    sViewsWithIds.put(R.id.shop_coupon_list, 5);
    sViewsWithIds.put(R.id.empty, 6);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  @NonNull
  private final SwipeRefreshLayout.OnRefreshListener mCallback8;
  @NonNull
  private final android.view.View.OnClickListener mCallback9;

  // state
  private long mDirtyFlags = -1L;
  public ShopCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of that bindings array: four id-mapped slots plus the root, the swipe layout
    // and the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ShopCouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 reserves one observed field, slot 0, which executeBindings uses for the isShowFab
    // LiveData.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    this.top.setTag(null);
    setRootTag(root);
    // listeners
    mCallback9 = new OnClickListener(this, 2);
    mCallback8 = new OnRefreshListener(this, 1);
    // Sets bit 0x4, replacing the -1 the field starts with, so the first pass installs the
    // listeners and colours.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 38 is accepted, the same id that setShopListViewModel notifies; any other id returns
    // false so the caller knows the variable was not handled.
    if (38 == variableId) {
      setShopListViewModel((jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShopListViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListViewModel ShopListViewModel) {
    this.mShopListViewModel = ShopListViewModel;
    synchronized(this) {
      // Bit 0x2 falls inside the 0x7 mask but not in 0x4, so the next pass reads isShowFab from
      // the new model and calls bindFab again, but leaves the listeners as they are.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeShopListViewModelIsShowFab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShopListViewModelIsShowFab(androidx.lifecycle.LiveData<java.lang.Boolean> ShopListViewModelIsShowFab, int fieldId) {
    // Only fieldId 0 counts as a change; returning true tells the base class to schedule another
    // pass, which will see bit 0x1.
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
      // Copying and clearing the flags in one locked step means that a change made during binding
      // sets a fresh bit and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean shopListViewModelIsShowFabGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> shopListViewModelIsShowFab = null;
    jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListViewModel shopListViewModel = mShopListViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



            if (shopListViewModel != null) {
              // read shopListViewModel.isShowFab
              shopListViewModelIsShowFab = shopListViewModel.isShowFab();
            }
            // Registers slot 0 again on each pass, so the binding follows whichever LiveData the
            // current model returns; with a null model it passes null, which drops the
            // observation.
            updateLiveDataRegistration(0, shopListViewModelIsShowFab);


            // safeUnbox turns a null value into false, and a missing model or LiveData also leaves
            // the flag false, so bindFab then gets false.
            if (shopListViewModelIsShowFab != null) {
              // read shopListViewModel.isShowFab.getValue()
              shopListViewModelIsShowFabGetValue = ViewDataBinding.safeUnbox(shopListViewModelIsShowFab.getValue());
            }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        this.swipeRefreshLayout.setOnRefreshListener(mCallback8);
        BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, R.color.theme_red, R.color.white);
        this.top.setOnClickListener(mCallback9);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindFab(this.top, shopListViewModelIsShowFabGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // shopListViewModel != null
    boolean shopListViewModelJavaLangObjectNull = false;
    // shopListViewModel
    jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListViewModel shopListViewModel = mShopListViewModel;



    shopListViewModelJavaLangObjectNull = (shopListViewModel) != (null);
    if (shopListViewModelJavaLangObjectNull) {


      shopListViewModel.smoothScrollTop();
    }
  }
  @Override
  public final void _internalCallbackOnRefresh(int sourceId ) {
    // shopListViewModel != null
    boolean shopListViewModelJavaLangObjectNull = false;
    // shopListViewModel
    jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListViewModel shopListViewModel = mShopListViewModel;



    // A refresh or a tap that arrives before any view model is set does nothing.
    shopListViewModelJavaLangObjectNull = (shopListViewModel) != (null);
    if (shopListViewModelJavaLangObjectNull) {


      shopListViewModel.refresh();
    }
  }
}
