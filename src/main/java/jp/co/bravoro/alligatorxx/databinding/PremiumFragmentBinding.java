/*
 * Typed view holder for the premium screen layout. It keeps public final references to its
 * purchase and restore buttons, text views, two RecyclerViews, progress bar, scroll and
 * swipe-refresh containers and floating button, plus a bindable PremiumViewModel. Every inflate
 * and bind overload ends in ViewDataBinding with R.layout.premium_fragment and casts the result to
 * this type. The view model setter is abstract, so reading the model into views can happen only in
 * a subclass.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel;

public abstract class PremiumFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bottomPurchaseButton;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final MaterialTextView caution;

  @NonNull
  public final MaterialTextView cautionMessage;

  @NonNull
  public final MaterialTextView donationMessage;

  @NonNull
  public final MaterialTextView premiumFunction0Description;

  @NonNull
  public final MaterialTextView premiumFunction0Title;

  @NonNull
  public final MaterialTextView premiumFunctionLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton restore;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialButton termsOfPurchase;

  @NonNull
  public final MaterialTextView termsOfSubscription;

  @NonNull
  public final FloatingActionButton top;

  @NonNull
  public final MaterialButton topPurchaseButton;

  @NonNull
  public final RecyclerView topRecyclerView;

  @Bindable
  protected PremiumViewModel mPremiumViewModel;

  /**
   * Parameters arrive in alphabetical order and are stored unchanged. Several share
   * MaterialTextView, MaterialButton or RecyclerView, so swapped arguments would compile but
   * attach views to the wrong fields.
   */
  protected PremiumFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton bottomPurchaseButton, RecyclerView bottomRecyclerView,
      MaterialTextView caution, MaterialTextView cautionMessage, MaterialTextView donationMessage,
      MaterialTextView premiumFunction0Description, MaterialTextView premiumFunction0Title,
      MaterialTextView premiumFunctionLabel, ProgressBar progressBar, MaterialButton restore,
      ScrollView scrollView, SwipeRefreshLayout swipeRefreshLayout, MaterialButton termsOfPurchase,
      MaterialTextView termsOfSubscription, FloatingActionButton top,
      MaterialButton topPurchaseButton, RecyclerView topRecyclerView) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPurchaseButton = bottomPurchaseButton;
    this.bottomRecyclerView = bottomRecyclerView;
    this.caution = caution;
    this.cautionMessage = cautionMessage;
    this.donationMessage = donationMessage;
    this.premiumFunction0Description = premiumFunction0Description;
    this.premiumFunction0Title = premiumFunction0Title;
    this.premiumFunctionLabel = premiumFunctionLabel;
    this.progressBar = progressBar;
    this.restore = restore;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.termsOfPurchase = termsOfPurchase;
    this.termsOfSubscription = termsOfSubscription;
    this.top = top;
    this.topPurchaseButton = topPurchaseButton;
    this.topRecyclerView = topRecyclerView;
  }

  /**
   * Abstract, so a subclass decides how a new model reaches the views. Callers should set the
   * model through this method.
   */
  public abstract void setPremiumViewModel(@Nullable PremiumViewModel premiumViewModel);

  @Nullable
  public PremiumViewModel getPremiumViewModel() {
    return mPremiumViewModel;
  }

  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<PremiumFragmentBinding>inflateInternal(inflater, R.layout.premium_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters and is returned
    // unattached.
    return ViewDataBinding.<PremiumFragmentBinding>inflateInternal(inflater, R.layout.premium_fragment, null, false, component);
  }

  public static PremiumFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a premium_fragment layout for the cast to hold.
    return (PremiumFragmentBinding)bind(component, view, R.layout.premium_fragment);
  }
}
