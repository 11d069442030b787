/*
 * Fills a popular-ticket product row from its view model and routes clicks to the model's purchase
 * method. setPopularTicketItemViewModel stores the model and sets dirty bit 0x1. executeBindings
 * then copies and clears the bits, reads title, description and formatted price from the model's
 * product, and writes them, parsing the description as HTML. The row's root container and the
 * price button each get a click callback on the first bind, and both call purchase on whatever
 * model is set when the click happens.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;

public class PopularTicketProductItemBindingImpl extends PopularTicketProductItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are listed by id, so all four binding slots come from the views the layout
        // marks for binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public PopularTicketProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, as the casts below show: index 0 is the root ConstraintLayout, 1 is title, 2
        // is description and 3 is price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopularTicketProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.description.setTag(null);
        // The root is kept in its own field because the superclass exposes no field for it, yet it
        // needs a click listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which lies in both the 0x3 text mask and the 0x2 listener mask.
                // The first pass therefore writes the texts and attaches both listeners.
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
        // Only id 20 is accepted. Any other id returns false and leaves state untouched.
        if (20 == variableId) {
            setPopularTicketItemViewModel((jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopularTicketItemViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketProductItemViewModel PopularTicketItemViewModel) {
        // Bit 0x1 is in the 0x3 mask but not in 0x2. For example, a new model gives 0x1 & 0x3 = 1,
        // so the texts refresh, while 0x1 & 0x2 = 0, so the listeners are not reattached.
        this.mPopularTicketItemViewModel = PopularTicketItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock means bits set by a setter during this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketProductItemViewModel popularTicketItemViewModel = mPopularTicketItemViewModel;
        jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketProduct popularTicketItemViewModelPopularTicketProduct = null;
        java.lang.String popularTicketItemViewModelPopularTicketProductGetDescription = null;
        java.lang.String popularTicketItemViewModelPopularTicketProductGetTitle = null;
        java.lang.CharSequence descriptionJavaLangStringFromHtmlPopularTicketItemViewModelPopularTicketProductGetDescription = null;
        java.lang.String popularTicketItemViewModelPopularTicketProductGetFormattedPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each null step leaves the strings null. A null model or a null product gives
                // three null texts, which clear the views.
                if (popularTicketItemViewModel != null) {
                    // read popularTicketItemViewModel.getPopularTicketProduct()
                    popularTicketItemViewModelPopularTicketProduct = popularTicketItemViewModel.getPopularTicketProduct();
                }


                if (popularTicketItemViewModelPopularTicketProduct != null) {
                    // read popularTicketItemViewModel.popularTicketProduct.description
                    popularTicketItemViewModelPopularTicketProductGetDescription = popularTicketItemViewModelPopularTicketProduct.getDescription();
                    // read popularTicketItemViewModel.popularTicketProduct.title
                    popularTicketItemViewModelPopularTicketProductGetTitle = popularTicketItemViewModelPopularTicketProduct.getTitle();
                    // read popularTicketItemViewModel.popularTicketProduct.getFormattedPrice()
                    popularTicketItemViewModelPopularTicketProductGetFormattedPrice = popularTicketItemViewModelPopularTicketProduct.getFormattedPrice();
                }


                // read Html.fromHtml(popularTicketItemViewModel.popularTicketProduct.description)
                if (popularTicketItemViewModelPopularTicketProductGetDescription != null) {
                    // fromHtml runs only on a non-null description. For example, "<b>Sale</b>"
                    // becomes styled text that reads Sale in bold.
                    descriptionJavaLangStringFromHtmlPopularTicketItemViewModelPopularTicketProductGetDescription = android.text.Html.fromHtml(popularTicketItemViewModelPopularTicketProductGetDescription);
                }
        }
        // The same 0x3 mask as the read block, so views are written only when their values were
        // just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionJavaLangStringFromHtmlPopularTicketItemViewModelPopularTicketProductGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, popularTicketItemViewModelPopularTicketProductGetFormattedPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, popularTicketItemViewModelPopularTicketProductGetTitle);
        }
        // Listeners are attached only when 0x2 is set, which comes from invalidateAll or the
        // initial all-ones flags.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback9);
            this.price.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases do the same thing. An id other than 1 or 2 matches no case, and the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // popularTicketItemViewModel
                jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketProductItemViewModel popularTicketItemViewModel = mPopularTicketItemViewModel;
                // popularTicketItemViewModel != null
                boolean popularTicketItemViewModelJavaLangObjectNull = false;



                // A click before any model is set, or after it is set to null, does nothing.
                popularTicketItemViewModelJavaLangObjectNull = (popularTicketItemViewModel) != (null);
                if (popularTicketItemViewModelJavaLangObjectNull) {


                    popularTicketItemViewModel.purchase();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // popularTicketItemViewModel
                jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketProductItemViewModel popularTicketItemViewModel = mPopularTicketItemViewModel;
                // popularTicketItemViewModel != null
                boolean popularTicketItemViewModelJavaLangObjectNull = false;



                popularTicketItemViewModelJavaLangObjectNull = (popularTicketItemViewModel) != (null);
                if (popularTicketItemViewModelJavaLangObjectNull) {


                    popularTicketItemViewModel.purchase();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popularTicketItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
