/*
 * Declares the typed view holder for the popular-ticket fragment layout: one public final
 * reference per view, plus a bindable slot for a PopularTicketViewModel. Every static inflate and
 * bind overload ends in ViewDataBinding with R.layout.popular_ticket_fragment and casts the result
 * to this type. The view model setter is abstract, so moving data between the model and the views
 * can only happen in a subclass.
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
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel;

public abstract class PopularTicketFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialButton emptyUseTicketButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton publicButton;

  @NonNull
  public final MaterialTextView reasonImpression;

  @NonNull
  public final MaterialTextView reasonLevel;

  @NonNull
  public final MaterialTextView reasonPeriod;

  @NonNull
  public final MaterialTextView reasonPublication;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView reserve;

  @NonNull
  public final MaterialButton restore;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialButton termsOfPurchase;

  @NonNull
  public final MaterialTextView ticketEmpty;

  @NonNull
  public final FloatingActionButton top;

  @NonNull
  public final MaterialButton useTicketButton;

  @NonNull
  public final MaterialTextView useTicketDescription;

  @Bindable
  protected PopularTicketViewModel mPopularTicketViewModel;

  /**
   * Each view is stored exactly as passed, and the parameters run in alphabetical order. Many
   * parameters share a type, such as MaterialTextView or MaterialButton, so a caller that swaps
   * two of them compiles but wires the wrong view to a field.
   */
  protected PopularTicketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView description, MaterialButton emptyUseTicketButton, ProgressBar progressBar,
      MaterialButton publicButton, MaterialTextView reasonImpression, MaterialTextView reasonLevel,
      MaterialTextView reasonPeriod, MaterialTextView reasonPublication,
      RecyclerView recyclerView, MaterialTextView reserve, MaterialButton restore,
      ScrollView scrollView, SwipeRefreshLayout swipeRefreshLayout, MaterialButton termsOfPurchase,
      MaterialTextView ticketEmpty, FloatingActionButton top, MaterialButton useTicketButton,
      MaterialTextView useTicketDescription) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.emptyUseTicketButton = emptyUseTicketButton;
    this.progressBar = progressBar;
    this.publicButton = publicButton;
    this.reasonImpression = reasonImpression;
    this.reasonLevel = reasonLevel;
    this.reasonPeriod = reasonPeriod;
    this.reasonPublication = reasonPublication;
    this.recyclerView = recyclerView;
    this.reserve = reserve;
    this.restore = restore;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.termsOfPurchase = termsOfPurchase;
    this.ticketEmpty = ticketEmpty;
    this.top = top;
    this.useTicketButton = useTicketButton;
    this.useTicketDescription = useTicketDescription;
  }

  /**
   * Abstract, so the subclass decides how a new model reaches the views. Code should go through
   * this rather than writing the field.
   */
  public abstract void setPopularTicketViewModel(
      @Nullable PopularTicketViewModel popularTicketViewModel);

  @Nullable
  public PopularTicketViewModel getPopularTicketViewModel() {
    return mPopularTicketViewModel;
  }

  @NonNull
  public static PopularTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopularTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself. With true, the inflated view is added to root.
    return ViewDataBinding.<PopularTicketFragmentBinding>inflateInternal(inflater, R.layout.popular_ticket_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PopularTicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopularTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<PopularTicketFragmentBinding>inflateInternal(inflater, R.layout.popular_ticket_fragment, null, false, component);
  }

  public static PopularTicketFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopularTicketFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popular_ticket_fragment layout, because the result is cast to
    // this type.
    return (PopularTicketFragmentBinding)bind(component, view, R.layout.popular_ticket_fragment);
  }
}
