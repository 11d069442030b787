/*
 * Fills the initial-information screen from an InitialInformationViewModel. The date, title and a
 * Spanned description go into text views, the view model's key listener is set on the root layout,
 * and the close button calls close on the view model. mDirtyFlags records a replaced view model
 * (0x1) or a full invalidation (0x2), and executeBindings consumes those bits. No observable field
 * is registered, so values are re-read only on passes caused by setViewModel or invalidateAll.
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
import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationFragment;
import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationViewModel;

public class InitialInformationBindingImpl extends InitialInformationBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with no binding expression take slots 5 to 8; slots 1 to 4 are the title, date,
    // description and close button, and slot 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 5);
    sViewsWithIds.put(R.id.tool_bar, 6);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 7);
    sViewsWithIds.put(R.id.button_frame, 8);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback64;

  private long mDirtyFlags = -1L;

  public InitialInformationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private InitialInformationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
    this.closeButton.setTag(null);
    this.date.setTag(null);
    this.description.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback64 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 40 is the id of the viewModel variable; any other id returns false, meaning not applied.
    if (40 == variableId) {
      setViewModel((InitialInformationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable InitialInformationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The field is set before the bit and the rebind request, so the next pass reads the new
      // view model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are taken and cleared under the lock, so changes made during the pass schedule
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelDate = null;
    java.lang.String viewModelTitle = null;
    android.text.Spanned viewModelDescription = null;
    InitialInformationViewModel viewModel = mViewModel;
    android.view.View.OnKeyListener viewModelOnKeyListener = null;

    // 0x3 covers both bits, so either cause re-reads all four values; with a null view model they
    // stay null, which clears the texts and removes the key listener.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.date
        viewModelDate = viewModel.getDate();
        // read viewModel.title
        viewModelTitle = viewModel.getTitle();
        // read viewModel.description
        viewModelDescription = viewModel.getDescription();
        // read viewModel.onKeyListener
        viewModelOnKeyListener = viewModel.getOnKeyListener();
      }
    }
    // Runs only on full invalidation because neither call depends on the view model. E.g.
    // setViewModel alone yields 0x1, which skips this block but passes the 0x3 test below.
    if ((dirtyFlags & 0x2L) != 0) {

      this.closeButton.setOnClickListener(mCallback64);
      InitialInformationFragment.bindTextView(this.description, android.text.method.LinkMovementMethod.getInstance());
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
      this.mboundView0.setOnKeyListener(viewModelOnKeyListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
    }
  }

  // Listener Stub Implementations
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    InitialInformationViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A click before any view model is set is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.close();
    }
  }
}
