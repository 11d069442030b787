/*
 * Fills a product row from a ShadowProductItemViewModel and turns taps on the row or on its price
 * button into purchase calls. In mDirtyFlags, bit 0x1 marks a newly set model and 0x2 a full
 * rebind. Setters only set bits and request a rebind; executeBindings later copies the texts from
 * the model and its ShadowProduct and, on a full rebind, attaches the click listeners. Nothing
 * inside the model is observed, so the text changes only when a model is set again or everything
 * is invalidated.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowProductItemViewModel;

public class ShadowProductItemBindingImpl extends ShadowProductItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so every bound view (slots 0 to 4) is found through binding tags in the
        // layout rather than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback5;
    /**
     * Source id 1 belongs to the row root and 2 to the price button; both lead to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback6;

    public ShadowProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShadowProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered. Slot order is root 0, title
        // 1, description 2, limit 3, price 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.description.setTag(null);
        this.limit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        mCallback6 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        // The first pass is the full one (0x2), which sets the texts and listeners even before a
        // model exists.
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
        // Only variable id 26 is accepted; other ids return false, and an object of another type
        // fails in the cast.
        if (26 == variableId) {
            setShadowProductItemViewModel((ShadowProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShadowProductItemViewModel(@Nullable ShadowProductItemViewModel ShadowProductItemViewModel) {
        this.mShadowProductItemViewModel = ShadowProductItemViewModel;
        synchronized(this) {
            // Bit 0x1 re-reads all four texts but leaves the click listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered, field changes are ignored and never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shadowProductItemViewModelShadowLimitText = null;
        ShadowProductItemViewModel shadowProductItemViewModel = mShadowProductItemViewModel;
        java.lang.String shadowProductItemViewModelShadowProductDescription = null;
        java.lang.String shadowProductItemViewModelShadowProductTitle = null;
        java.lang.String shadowProductItemViewModelShadowProductPrice = null;
        jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowProduct shadowProductItemViewModelShadowProduct = null;

        // Texts are read when either bit is set. For example, a model whose shadowProduct is null
        // still supplies its limit text, while title, description and price stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (shadowProductItemViewModel != null) {
                    // read ShadowProductItemViewModel.shadowLimitText
                    shadowProductItemViewModelShadowLimitText = shadowProductItemViewModel.getShadowLimitText();
                    // read ShadowProductItemViewModel.shadowProduct
                    shadowProductItemViewModelShadowProduct = shadowProductItemViewModel.getShadowProduct();
                }


                if (shadowProductItemViewModelShadowProduct != null) {
                    // read ShadowProductItemViewModel.shadowProduct.description
                    shadowProductItemViewModelShadowProductDescription = shadowProductItemViewModelShadowProduct.getDescription();
                    // read ShadowProductItemViewModel.shadowProduct.title
                    shadowProductItemViewModelShadowProductTitle = shadowProductItemViewModelShadowProduct.getTitle();
                    // read ShadowProductItemViewModel.shadowProduct.formattedPrice
                    shadowProductItemViewModelShadowProductPrice = shadowProductItemViewModelShadowProduct.getFormattedPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are set together, so a null model passes null to each of them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, shadowProductItemViewModelShadowProductDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limit, shadowProductItemViewModelShadowLimitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, shadowProductItemViewModelShadowProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, shadowProductItemViewModelShadowProductTitle);
        }
        // The listeners depend only on this binding, so they are attached on the full-rebind bit
        // alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
            this.price.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ShadowProductItemViewModel shadowProductItemViewModel = mShadowProductItemViewModel;
        // shadowProductItemViewModel != null
        boolean shadowProductItemViewModelJavaLangObjectNull = false;



        shadowProductItemViewModelJavaLangObjectNull = (shadowProductItemViewModel) != (null);
        // The model is read at tap time, so with none set the tap does nothing.
        if (shadowProductItemViewModelJavaLangObjectNull) {

            // both the item itself and its price button start the purchase
            switch (sourceId) {
                case 1:
                case 2:
                    shadowProductItemViewModel.purchase();
                    break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
