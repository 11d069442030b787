/*
 * Binds a PopularTicketViewModel to a ticket screen layout. It watches ten LiveData values on the
 * model, turns them into view visibilities and arguments for static bind helpers, and sends clicks
 * and swipe-to-refresh back to the model. A LiveData change, a new model or invalidateAll each set
 * a bit in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits
 * under the lock and refreshes only the views whose masks overlap them. Bits 0x1 to 0x200 stand
 * for the ten watched LiveData slots, 0x400 for a new model and 0x800 for a full rebind; higher
 * bits are set only inside executeBindings to record which branch of a condition was taken.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.BindingAdapters;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketFragment;

/**
 * Implements both callback Listener interfaces so each listener object built in the constructor
 * can forward its event here with a source id. The mboundView fields below hold layout views that
 * have binding expressions but no id, and the number in each name is the view's slot in the mapped
 * bindings array.
 */
public class PopularTicketFragmentBindingImpl extends PopularTicketFragmentBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener.Listener {

    /**
     * No nested layout bindings are passed to mapBindings, so the only child views are the ones
     * mapped by index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that have an id but no binding expression to fixed slots
        // 30 to 34 in the bindings array, so mapBindings can place them where the constructor
        // expects them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_use_ticket_button, 30);
        sViewsWithIds.put(R.id.reason_impression, 31);
        sViewsWithIds.put(R.id.reason_publication, 32);
        sViewsWithIds.put(R.id.description, 33);
        sViewsWithIds.put(R.id.progress_bar, 34);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shares useTicketVisibility with mboundView7 and mboundView9, so all three appear or hide
     * together.
     */
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Shares noTicketVisibility with mboundView14 and mboundView15. They are visible only when the
     * model is within the maximum display count, has a reserved date of 0 and holds zero tickets.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final android.view.View mboundView15;
    /**
     * Shares maxDisplayVisibility with mboundView17. It is visible when
     * isWithinTheMaximumDisplayCount is false or null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    /**
     * Visible together with mboundView20 while isReachedRequiredLevel is false or null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.view.View mboundView20;
    /**
     * Visible together with mboundView23 while notDuringCooldown is false or null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.view.View mboundView23;
    /**
     * Clickable row that sends JOIN_POPULAR_USER. It, mboundView26 and publicButton are hidden
     * once isEntry is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.view.View mboundView26;
    /**
     * Shown together with mboundView6 only while the reserved date is non-zero.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Tappable container that sends USE_TICKET. It is also one of the three views driven by the
     * use-ticket visibility.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Source id 6, set on publicButton. It sends JOIN_POPULAR_USER, the same item as mCallback15
     * (id 5) on mboundView24.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Source id 3, set on mboundView9; mCallback14 (id 4) is set on useTicketButton. Both send
     * USE_TICKET.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * The only refresh listener, source id 1, set on swipeRefreshLayout. It ends in a call to
     * reload on the model.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback11;
    /**
     * Source id 9, set on the top button, which sends SCROLL_TOP.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Source id 2, set as the RecyclerView's own click listener, which sends PURCHASE.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Source id 7, set on termsOfPurchase (TERMS_OF_PURCHASE); mCallback18 is id 8, set on restore
     * (RESTORE).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated root and fills an array of 35 view slots (indices 0 to 34),
     * using sViewsWithIds for the id-only views. The private constructor then unpacks that array.
     */
    public PopularTicketFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private PopularTicketFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of locally observed fields, matching LiveData slots 0 to 9 used by
        // onFieldChange and updateLiveDataRegistration. The array entries are cast in the order
        // the superclass constructor takes them, so a changed layout index must be changed here as
        // well.
        super(bindingComponent, root, 10
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (android.widget.ProgressBar) bindings[34]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        // Each bound view's tag is reset to null after mapping, because the tag only served
        // mapBindings in locating the view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Same tag reset for the superclass view fields that carry binding expressions. The
        // id-only views in slots 30 to 34 are left as they are.
        this.publicButton.setTag(null);
        this.reasonLevel.setTag(null);
        this.reasonPeriod.setTag(null);
        this.recyclerView.setTag(null);
        this.reserve.setTag(null);
        this.restore.setTag(null);
        this.scrollView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.termsOfPurchase.setTag(null);
        this.ticketEmpty.setTag(null);
        this.top.setTag(null);
        this.useTicketButton.setTag(null);
        this.useTicketDescription.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 5);
        // Each listener keeps this binding and a source id. A click or refresh calls
        // _internalCallbackOnClick or _internalCallbackOnRefresh with that id, and the switch
        // there picks the action.
        mCallback16 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 6);
        mCallback13 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 3);
        mCallback14 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 4);
        mCallback11 = new jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener(this, 1);
        mCallback19 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 9);
        mCallback12 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        mCallback17 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 7);
        mCallback18 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 8);
        // Must come after the listener fields are assigned. The 0x800 pass it requests is the only
        // pass that attaches listeners, so running it earlier would attach null callbacks.
        invalidateAll();
    }

    /**
     * Assigns 0x800 instead of ORing it in. Every mask in executeBindings contains 0x800, so that
     * one bit forces a full pass, and any bits it overwrites are covered by that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is still set. With no included child bindings, the flag word
     * alone decides.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 21 and casts the value to the view model; a value of another type
     * throws ClassCastException. Any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setPopularTicketViewModel((jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopularTicketViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel PopularTicketViewModel) {
        // The model is stored before bit 0x400 is set, so the rebind that follows reads the new
        // reference. Null is allowed, and then every derived value falls back to 0, false or a
        // null listener.
        this.mPopularTicketViewModel = PopularTicketViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that property 21 changed, the same id setVariable
        // accepts.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Runs when a LiveData registered under a local field id changes. The id selects the typed
     * handler that sets its dirty bit; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePopularTicketViewModelRemainingDate((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangePopularTicketViewModelReservedDate((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangePopularTicketViewModelIsWithinTheMaximumDisplayCount((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePopularTicketViewModelIsReachedRequiredLevel((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePopularTicketViewModelTicketCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangePopularTicketViewModelIsEntry((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangePopularTicketViewModelRemainingLevel((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangePopularTicketViewModelNotDuringCooldown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangePopularTicketViewModelEntryDate((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 9 :
                return onChangePopularTicketViewModelIsShowFab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets the bit for its slot (1 shifted left by the local field id) and
     * returns true only when fieldId is 0. Slot 0, remainingDate, sets 0x1, which only mask 0xc01
     * (reasonPeriod) uses.
     */
    private boolean onChangePopularTicketViewModelRemainingDate(androidx.lifecycle.LiveData<java.lang.Long> PopularTicketViewModelRemainingDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, reservedDate, sets 0x2. That bit is in mask 0xc02 (reserve views), 0xc16 (no-ticket
     * rule) and 0xdbe (use-ticket chain).
     */
    private boolean onChangePopularTicketViewModelReservedDate(androidx.lifecycle.LiveData<java.lang.Long> PopularTicketViewModelReservedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which is in mask 0xc04, 0xc16 and 0xdbe.
     */
    private boolean onChangePopularTicketViewModelIsWithinTheMaximumDisplayCount(androidx.lifecycle.LiveData<java.lang.Boolean> PopularTicketViewModelIsWithinTheMaximumDisplayCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which is in mask 0xc08 and the use-ticket chain mask 0xdbe.
     */
    private boolean onChangePopularTicketViewModelIsReachedRequiredLevel(androidx.lifecycle.LiveData<java.lang.Boolean> PopularTicketViewModelIsReachedRequiredLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, ticketCount, sets 0x10, which is in mask 0xd10, 0xc16 and 0xdbe.
     */
    private boolean onChangePopularTicketViewModelTicketCount(androidx.lifecycle.LiveData<java.lang.Integer> PopularTicketViewModelTicketCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, isEntry, sets 0x20, which is in mask 0xc20 and 0xdbe.
     */
    private boolean onChangePopularTicketViewModelIsEntry(androidx.lifecycle.LiveData<java.lang.Boolean> PopularTicketViewModelIsEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which only mask 0xc40 (reasonLevel) uses.
     */
    private boolean onChangePopularTicketViewModelRemainingLevel(androidx.lifecycle.LiveData<java.lang.Integer> PopularTicketViewModelRemainingLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which is in mask 0xc80 and 0xdbe.
     */
    private boolean onChangePopularTicketViewModelNotDuringCooldown(androidx.lifecycle.LiveData<java.lang.Boolean> PopularTicketViewModelNotDuringCooldown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, entryDate, sets 0x100, which is in mask 0xd00, 0xd10 and 0xdbe.
     */
    private boolean onChangePopularTicketViewModelEntryDate(androidx.lifecycle.LiveData<java.lang.Long> PopularTicketViewModelEntryDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, which only mask 0xe00 (the top button) uses.
     */
    private boolean onChangePopularTicketViewModelIsShowFab(androidx.lifecycle.LiveData<java.lang.Boolean> PopularTicketViewModelIsShowFab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost. Everything after works on
        // the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so a model swapped during the pass cannot mix values from two
        // models.
        jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel popularTicketViewModel = mPopularTicketViewModel;
        // Each local keeps its default unless its mask is dirty. Views are written only under
        // masks that also fill the locals they read.
        long popularTicketViewModelRemainingDateGetValue = 0;
        android.view.View.OnTouchListener popularTicketViewModelScrollViewTouchListener = null;
        long popularTicketViewModelReservedDateGetValue = 0;
        boolean reservedDateIsZero = false;
        int reserveVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> popularTicketViewModelIsWithinTheMaximumDisplayCount = null;
        java.lang.Boolean popularTicketViewModelIsWithinTheMaximumDisplayCountGetValue = null;
        boolean maxDisplayBoolean = false;
        int maxDisplayVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> popularTicketViewModelIsReachedRequiredLevel = null;
        java.lang.Boolean popularTicketViewModelIsReachedRequiredLevelGetValue = null;
        int requiredLevelVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> popularTicketViewModelTicketCount = null;
        androidx.lifecycle.LiveData<java.lang.Long> popularTicketViewModelEntryDate = null;
        java.lang.Integer popularTicketViewModelTicketCountGetValue = null;
        java.lang.Long popularTicketViewModelEntryDateGetValue = null;
        int popularTicketViewModelTicketCountGetValueUnbox = 0;
        long popularTicketViewModelEntryDateGetValueUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> popularTicketViewModelIsEntry = null;
        java.lang.Boolean popularTicketViewModelIsEntryGetValue = null;
        int isEntryVisibility = 0;
        int popularTicketViewModelRemainingLevelGetValueUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> popularTicketViewModelNotDuringCooldown = null;
        java.lang.Boolean popularTicketViewModelNotDuringCooldownGetValue = null;
        int cooldownVisibility = 0;
        boolean popularTicketViewModelIsShowFabBoolean = false;

        // 0xfff covers the ten LiveData bits plus 0x400 and 0x800. When none is set, all model
        // reads are skipped.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Long> popularTicketViewModelRemainingDate = null;
                if (popularTicketViewModel != null) {
                    // read popularTicketViewModel.remainingDate
                    popularTicketViewModelRemainingDate = popularTicketViewModel.getRemainingDate();
                }
                // Registering on every pass keeps slot 0 observing the current model's LiveData.
                // Passing null drops the old observer when the model is gone.
                updateLiveDataRegistration(0, popularTicketViewModelRemainingDate);
                // safeUnbox turns a missing LiveData or a null value into 0L before it reaches
                // reasonPeriod.
                popularTicketViewModelRemainingDateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelRemainingDate != null ? popularTicketViewModelRemainingDate.getValue() : null);
            }
            // The touch listener comes from a plain getter, not LiveData, so only a new model or a
            // full rebind refreshes it.
            if ((dirtyFlags & 0xc00L) != 0) {
                if (popularTicketViewModel != null) {
                    // read popularTicketViewModel.scrollViewTouchListener
                    popularTicketViewModelScrollViewTouchListener = popularTicketViewModel.getScrollViewTouchListener();
                }
            }
            // 0xdbe joins every bit the use-ticket chain depends on. reservedDate is the chain's
            // first link, so it is read whenever any link changed.
            if ((dirtyFlags & 0xdbeL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Long> popularTicketViewModelReservedDate = null;
                if (popularTicketViewModel != null) {
                    // read popularTicketViewModel.reservedDate
                    popularTicketViewModelReservedDate = popularTicketViewModel.getReservedDate();
                }
                updateLiveDataRegistration(1, popularTicketViewModelReservedDate);
                popularTicketViewModelReservedDateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelReservedDate != null ? popularTicketViewModelReservedDate.getValue() : null);
                reservedDateIsZero = popularTicketViewModelReservedDateGetValue == 0;
                // Branch bit 0x8000 (reserved date 0) lets the entry-date read further down run.
                // Bit 0x4000 records that the chain stopped here.
                if (reservedDateIsZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // reserveVisibility is recomputed only when reservedDate, the model or a full
                // rebind is dirty. For example, a reserved date of 1 gives VISIBLE, while 0 or
                // null gives GONE.
                if ((dirtyFlags & 0xc02L) != 0) {
                    boolean reservedDateIsSet = popularTicketViewModelReservedDateGetValue != 0;
                    if (reservedDateIsSet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                    reserveVisibility = reservedDateIsSet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // Mask 0xc16 is used because the no-ticket rule needs maxDisplayBoolean directly. The
            // use-ticket chain reads this value again further down, and only if its earlier links
            // hold.
            if ((dirtyFlags & 0xc16L) != 0) {
                if (popularTicketViewModel != null) {
                    // read popularTicketViewModel.isWithinTheMaximumDisplayCount
                    popularTicketViewModelIsWithinTheMaximumDisplayCount = popularTicketViewModel.getIsWithinTheMaximumDisplayCount();
                }
                updateLiveDataRegistration(2, popularTicketViewModelIsWithinTheMaximumDisplayCount);
                if (popularTicketViewModelIsWithinTheMaximumDisplayCount != null) {
                    popularTicketViewModelIsWithinTheMaximumDisplayCountGetValue = popularTicketViewModelIsWithinTheMaximumDisplayCount.getValue();
                }
                // A null LiveData or null value unboxes to false, so a missing value counts as
                // outside the maximum.
                maxDisplayBoolean = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelIsWithinTheMaximumDisplayCountGetValue);
                if (maxDisplayBoolean) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    if (!maxDisplayBoolean) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                    // Inverted: being within the maximum hides mboundView16 and mboundView17, and
                    // being outside shows them.
                    maxDisplayVisibility = maxDisplayBoolean ? android.view.View.GONE : android.view.View.VISIBLE;
                }
            }
            // Uses mask 0xc08 alone, because the use-ticket chain fetches this value again itself
            // when it reaches that link.
            if ((dirtyFlags & 0xc08L) != 0) {
                if (popularTicketViewModel != null) {
                    // read popularTicketViewModel.isReachedRequiredLevel
                    popularTicketViewModelIsReachedRequiredLevel = popularTicketViewModel.getIsReachedRequiredLevel();
                }
                updateLiveDataRegistration(3, popularTicketViewModelIsReachedRequiredLevel);
                if (popularTicketViewModelIsReachedRequiredLevel != null) {
                    popularTicketViewModelIsReachedRequiredLevelGetValue = popularTicketViewModelIsReachedRequiredLevel.getValue();
                }
                boolean requiredLevelBoolean = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelIsReachedRequiredLevelGetValue);
                if (!requiredLevelBoolean) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
                // Level reached gives GONE; not reached or null gives VISIBLE for mboundView18 and
                // mboundView20.
                requiredLevelVisibility = requiredLevelBoolean ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Ticket count and entry date are read together because bindUseTicketDescriptionView
            // takes both. Mask 0xd10 is their two bits plus 0x400 and 0x800.
            if ((dirtyFlags & 0xd10L) != 0) {
                if (popularTicketViewModel != null) {
                    // read popularTicketViewModel.ticketCount
                    popularTicketViewModelTicketCount = popularTicketViewModel.getTicketCount();
                    // read popularTicketViewModel.entryDate
                    popularTicketViewModelEntryDate = popularTicketViewModel.getEntryDate();
                }
                updateLiveDataRegistration(4, popularTicketViewModelTicketCount);
                updateLiveDataRegistration(8, popularTicketViewModelEntryDate);
                if (popularTicketViewModelTicketCount != null) {
                    popularTicketViewModelTicketCountGetValue = popularTicketViewModelTicketCount.getValue();
                }
                if (popularTicketViewModelEntryDate != null) {
                    popularTicketViewModelEntryDateGetValue = popularTicketViewModelEntryDate.getValue();
                }
                // Null counts and dates become 0, so the description helper always receives
                // numbers.
                popularTicketViewModelTicketCountGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelTicketCountGetValue);
                popularTicketViewModelEntryDateGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelEntryDateGetValue);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (popularTicketViewModel != null) {
                    // read popularTicketViewModel.isEntry
                    popularTicketViewModelIsEntry = popularTicketViewModel.getIsEntry();
                }
                updateLiveDataRegistration(5, popularTicketViewModelIsEntry);
                if (popularTicketViewModelIsEntry != null) {
                    popularTicketViewModelIsEntryGetValue = popularTicketViewModelIsEntry.getValue();
                }
                boolean isEntryBoolean = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelIsEntryGetValue);
                if (!isEntryBoolean) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                // Entered hides mboundView24, mboundView26 and publicButton; false or null shows
                // them.
                isEntryVisibility = isEntryBoolean ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> popularTicketViewModelRemainingLevel = null;
                if (popularTicketViewModel != null) {
                    // read popularTicketViewModel.remainingLevel
                    popularTicketViewModelRemainingLevel = popularTicketViewModel.getRemainingLevel();
                }
                updateLiveDataRegistration(6, popularTicketViewModelRemainingLevel);
                // Feeds only reasonLevel, through bindPopularTicketNotReachedRequiredLevelView. A
                // missing value becomes 0.
                popularTicketViewModelRemainingLevelGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelRemainingLevel != null ? popularTicketViewModelRemainingLevel.getValue() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (popularTicketViewModel != null) {
                    // read popularTicketViewModel.notDuringCooldown
                    popularTicketViewModelNotDuringCooldown = popularTicketViewModel.getNotDuringCooldown();
                }
                updateLiveDataRegistration(7, popularTicketViewModelNotDuringCooldown);
                if (popularTicketViewModelNotDuringCooldown != null) {
                    popularTicketViewModelNotDuringCooldownGetValue = popularTicketViewModelNotDuringCooldown.getValue();
                }
                boolean notDuringCooldownBoolean = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelNotDuringCooldownGetValue);
                if (!notDuringCooldownBoolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // Not during cooldown gives GONE; false or null gives VISIBLE for mboundView21 and
                // mboundView23.
                cooldownVisibility = notDuringCooldownBoolean ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> popularTicketViewModelIsShowFab = null;
                if (popularTicketViewModel != null) {
                    // read popularTicketViewModel.isShowFab
                    popularTicketViewModelIsShowFab = popularTicketViewModel.getIsShowFab();
                }
                updateLiveDataRegistration(9, popularTicketViewModelIsShowFab);
                // Mask 0xe00 is bit 0x200 plus 0x400 and 0x800. A null value becomes false before
                // bindFab uses it.
                popularTicketViewModelIsShowFabBoolean = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelIsShowFab != null ? popularTicketViewModelIsShowFab.getValue() : null);
            }
        }

        // the use-ticket area is shown only while not reserved, entered with a ticket left,
        // at the required level, out of cooldown and within the maximum display count
        boolean hasEntryDate = false;
        // Second link, evaluated only when the reserved date was 0 (branch bit 0x8000). It uses
        // the getter when a model exists, and otherwise the LiveData read earlier, which may be
        // null.
        if ((dirtyFlags & 0x8000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Long> popularTicketViewModelEntryDate1 = popularTicketViewModel != null ? popularTicketViewModel.getEntryDate() : popularTicketViewModelEntryDate;
            updateLiveDataRegistration(8, popularTicketViewModelEntryDate1);
            popularTicketViewModelEntryDateGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelEntryDate1 != null ? popularTicketViewModelEntryDate1.getValue() : popularTicketViewModelEntryDateGetValue);
            hasEntryDate = popularTicketViewModelEntryDateGetValueUnbox != 0;
        }
        // Applies the short-circuit: a non-zero reserved date forces false, and bit 0x2000000
        // opens the ticket-count read. When the chain mask is clean the value resets to false, and
        // no view reads it then.
        if ((dirtyFlags & 0xdbeL) != 0) {
            if (!reservedDateIsZero) {
                hasEntryDate = false;
            }
            if (hasEntryDate) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        else {
            hasEntryDate = false;
        }
        boolean hasTicket = false;
        // Third link: the count must be above 0, so a count of 0, a negative count or a null count
        // stops the chain.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (popularTicketViewModel != null) {
                popularTicketViewModelTicketCount = popularTicketViewModel.getTicketCount();
            }
            updateLiveDataRegistration(4, popularTicketViewModelTicketCount);
            if (popularTicketViewModelTicketCount != null) {
                popularTicketViewModelTicketCountGetValue = popularTicketViewModelTicketCount.getValue();
            }
            popularTicketViewModelTicketCountGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelTicketCountGetValue);
            hasTicket = popularTicketViewModelTicketCountGetValueUnbox > 0;
        }
        if ((dirtyFlags & 0xdbeL) != 0) {
            if (!hasEntryDate) {
                hasTicket = false;
            }
            if (hasTicket) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        else {
            hasTicket = false;
        }
        boolean isEntered = false;
        // Fourth link, isEntry. Each link re-registers its slot, so the value stays observed even
        // when only the chain reads it.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (popularTicketViewModel != null) {
                popularTicketViewModelIsEntry = popularTicketViewModel.getIsEntry();
            }
            updateLiveDataRegistration(5, popularTicketViewModelIsEntry);
            isEntered = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelIsEntry != null ? popularTicketViewModelIsEntry.getValue() : popularTicketViewModelIsEntryGetValue);
        }
        // Branch bit 0x8000000 (entered) opens the level read; 0x4000000 records a stop.
        if ((dirtyFlags & 0xdbeL) != 0) {
            if (!hasTicket) {
                isEntered = false;
            }
            if (isEntered) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }
        else {
            isEntered = false;
        }
        boolean isReachedLevel = false;
        // Fifth link, the required level. A null value stops the chain.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (popularTicketViewModel != null) {
                popularTicketViewModelIsReachedRequiredLevel = popularTicketViewModel.getIsReachedRequiredLevel();
            }
            updateLiveDataRegistration(3, popularTicketViewModelIsReachedRequiredLevel);
            isReachedLevel = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelIsReachedRequiredLevel != null ? popularTicketViewModelIsReachedRequiredLevel.getValue() : popularTicketViewModelIsReachedRequiredLevelGetValue);
        }
        if ((dirtyFlags & 0xdbeL) != 0) {
            if (!isEntered) {
                isReachedLevel = false;
            }
            if (isReachedLevel) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }
        else {
            isReachedLevel = false;
        }
        boolean isOutOfCooldown = false;
        // Sixth link, notDuringCooldown, read only when bit 0x200000000 shows every earlier link
        // held.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (popularTicketViewModel != null) {
                popularTicketViewModelNotDuringCooldown = popularTicketViewModel.getNotDuringCooldown();
            }
            updateLiveDataRegistration(7, popularTicketViewModelNotDuringCooldown);
            isOutOfCooldown = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelNotDuringCooldown != null ? popularTicketViewModelNotDuringCooldown.getValue() : popularTicketViewModelNotDuringCooldownGetValue);
        }
        if ((dirtyFlags & 0xdbeL) != 0) {
            if (!isReachedLevel) {
                isOutOfCooldown = false;
            }
            if (isOutOfCooldown) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }
        else {
            isOutOfCooldown = false;
        }
        // Last link: the maximum-display flag is read again only when every earlier link held. If
        // the chain stopped sooner, maxDisplayBoolean keeps its earlier value or false, and
        // showUseTicket is false either way.
        if ((dirtyFlags & 0x80000000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> popularTicketViewModelIsWithinTheMaximumDisplayCount1 = popularTicketViewModel != null ? popularTicketViewModel.getIsWithinTheMaximumDisplayCount() : popularTicketViewModelIsWithinTheMaximumDisplayCount;
            updateLiveDataRegistration(2, popularTicketViewModelIsWithinTheMaximumDisplayCount1);
            maxDisplayBoolean = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelIsWithinTheMaximumDisplayCount1 != null ? popularTicketViewModelIsWithinTheMaximumDisplayCount1.getValue() : popularTicketViewModelIsWithinTheMaximumDisplayCountGetValue);
            if ((dirtyFlags & 0xc16L) != 0) {
                if (maxDisplayBoolean) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        int useTicketVisibility = 0;
        if ((dirtyFlags & 0xdbeL) != 0) {
            // Worked case: reserved date 0, entry date 5, 2 tickets, entered, level reached, not
            // during cooldown, within the maximum gives VISIBLE for mboundView7, mboundView9 and
            // mboundView11. Any failed link gives GONE.
            boolean showUseTicket = isOutOfCooldown && maxDisplayBoolean;
            if (showUseTicket) {
                    dirtyFlags |= 0x2000000000L;
            }
            else {
                    dirtyFlags |= 0x1000000000L;
            }
            useTicketVisibility = showUseTicket ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        boolean withinAndNotReserved = false;
        // First two terms of the no-ticket rule: within the maximum and not reserved. Branch bit
        // 0x2000 gates the ticket-count read.
        if ((dirtyFlags & 0xc16L) != 0) {
            withinAndNotReserved = maxDisplayBoolean && reservedDateIsZero;
            if (withinAndNotReserved) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        boolean noTicket = false;
        // The count is read only when both terms held. A null count unboxes to 0 and so counts as
        // no ticket.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (popularTicketViewModel != null) {
                popularTicketViewModelTicketCount = popularTicketViewModel.getTicketCount();
            }
            updateLiveDataRegistration(4, popularTicketViewModelTicketCount);
            popularTicketViewModelTicketCountGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(popularTicketViewModelTicketCount != null ? popularTicketViewModelTicketCount.getValue() : popularTicketViewModelTicketCountGetValue);
            noTicket = popularTicketViewModelTicketCountGetValueUnbox == 0;
        }
        int noTicketVisibility = 0;
        // For example, within true, reserved date 0 and count 0 give VISIBLE for mboundView12,
        // mboundView14 and mboundView15. A count of 1 or a reserved date of 3 gives GONE.
        if ((dirtyFlags & 0xc16L) != 0) {
            if (!withinAndNotReserved) {
                noTicket = false;
            }
            if (noTicket) {
                    dirtyFlags |= 0x8000000000L;
            }
            else {
                    dirtyFlags |= 0x4000000000L;
            }
            noTicketVisibility = noTicket ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Each view write uses the same mask as the local it reads, so a view changes only when
        // one of its inputs, the model or the full-rebind bit changed.
        if ((dirtyFlags & 0xdbeL) != 0) {
            this.mboundView11.setVisibility(useTicketVisibility);
            this.mboundView7.setVisibility(useTicketVisibility);
            this.mboundView9.setVisibility(useTicketVisibility);
        }
        if ((dirtyFlags & 0xc16L) != 0) {
            this.mboundView12.setVisibility(noTicketVisibility);
            this.mboundView14.setVisibility(noTicketVisibility);
            this.mboundView15.setVisibility(noTicketVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.mboundView16.setVisibility(maxDisplayVisibility);
            this.mboundView17.setVisibility(maxDisplayVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.mboundView18.setVisibility(requiredLevelVisibility);
            this.mboundView20.setVisibility(requiredLevelVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.mboundView21.setVisibility(cooldownVisibility);
            this.mboundView23.setVisibility(cooldownVisibility);
        }
        // Listeners and refresh colours are attached only on a full rebind. A model change needs
        // no reattachment because the handlers read the current model at event time.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView24.setOnClickListener(mCallback15);
            this.mboundView9.setOnClickListener(mCallback13);
            this.publicButton.setOnClickListener(mCallback16);
            this.recyclerView.setOnClickListener(mCallback12);
            this.restore.setOnClickListener(mCallback18);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback11);
            // Passes the two colour resource ids to the shared adapter for the refresh indicator's
            // container and content.
            BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, R.color.pull_to_refresh_container, R.color.pull_to_refresh_content);
            this.termsOfPurchase.setOnClickListener(mCallback17);
            this.top.setOnClickListener(mCallback19);
            this.useTicketButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.mboundView24.setVisibility(isEntryVisibility);
            this.mboundView26.setVisibility(isEntryVisibility);
            this.publicButton.setVisibility(isEntryVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.mboundView4.setVisibility(reserveVisibility);
            this.mboundView6.setVisibility(reserveVisibility);
            // Runs even when the reserved date is 0 and the row is GONE, so the helper also
            // receives 0.
            PopularTicketFragment.bindPopularTicketReservedDateView(this.reserve, popularTicketViewModelReservedDateGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            PopularTicketFragment.bindPopularTicketNotReachedRequiredLevelView(this.reasonLevel, popularTicketViewModelRemainingLevelGetValueUnbox);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            PopularTicketFragment.bindPopularTicketDuringCooldownView(this.reasonPeriod, popularTicketViewModelRemainingDateGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // The listener is null when no model is set, and bindScrollView receives that null.
            BindingAdapters.bindScrollView(this.scrollView, popularTicketViewModelScrollViewTouchListener);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Mask 0xd00 is entryDate plus 0x400 and 0x800. An absent date arrives as 0.
            PopularTicketFragment.bindPopularTicketEmptyView(this.ticketEmpty, popularTicketViewModelEntryDateGetValueUnbox);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Reads the boolean unboxed above; null became false.
            BindingAdapters.bindFab(this.top, popularTicketViewModelIsShowFabBoolean);
        }
        if ((dirtyFlags & 0xd10L) != 0) {
            // Receives both values from one block, so a change to either the count or the date
            // refreshes the description.
            PopularTicketFragment.bindUseTicketDescriptionView(this.useTicketDescription, popularTicketViewModelTicketCountGetValueUnbox, popularTicketViewModelEntryDateGetValueUnbox);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // popularTicketViewModel
        jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel popularTicketViewModel = mPopularTicketViewModel;
        // popularTicketViewModel != null
        boolean popularTicketViewModelJavaLangObjectNull = false;



        // Events that arrive with no model bound are dropped. A source id missing from the switch
        // also does nothing.
        popularTicketViewModelJavaLangObjectNull = (popularTicketViewModel) != (null);
        if (popularTicketViewModelJavaLangObjectNull) {


            // Ids match the constructor. Ids 5 and 6 both send JOIN_POPULAR_USER and ids 3 and 4
            // both send USE_TICKET, so either view of a pair has the same effect.
            switch(sourceId) {
                case 5: {
                    // popularTicketViewModel.setClickEvent(PopularTicketViewModel.ClickItem.JOIN_POPULAR_USER)
                    popularTicketViewModel.setClickEvent(jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel.ClickItem.JOIN_POPULAR_USER);
                    break;
                }
                case 6: {
                    // popularTicketViewModel.setClickEvent(PopularTicketViewModel.ClickItem.JOIN_POPULAR_USER)
                    popularTicketViewModel.setClickEvent(jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel.ClickItem.JOIN_POPULAR_USER);
                    break;
                }
                case 3: {
                    // popularTicketViewModel.setClickEvent(PopularTicketViewModel.ClickItem.USE_TICKET)
                    popularTicketViewModel.setClickEvent(jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel.ClickItem.USE_TICKET);
                    break;
                }
                case 4: {
                    // popularTicketViewModel.setClickEvent(PopularTicketViewModel.ClickItem.USE_TICKET)
                    popularTicketViewModel.setClickEvent(jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel.ClickItem.USE_TICKET);
                    break;
                }
                case 9: {
                    // popularTicketViewModel.setClickEvent(PopularTicketViewModel.ClickItem.SCROLL_TOP)
                    popularTicketViewModel.setClickEvent(jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel.ClickItem.SCROLL_TOP);
                    break;
                }
                case 2: {
                    // popularTicketViewModel.setClickEvent(PopularTicketViewModel.ClickItem.PURCHASE)
                    popularTicketViewModel.setClickEvent(jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel.ClickItem.PURCHASE);
                    break;
                }
                case 7: {
                    // popularTicketViewModel.setClickEvent(PopularTicketViewModel.ClickItem.TERMS_OF_PURCHASE)
                    popularTicketViewModel.setClickEvent(jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel.ClickItem.TERMS_OF_PURCHASE);
                    break;
                }
                case 8: {
                    // popularTicketViewModel.setClickEvent(PopularTicketViewModel.ClickItem.RESTORE)
                    popularTicketViewModel.setClickEvent(jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel.ClickItem.RESTORE);
                    break;
                }
            }
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // popularTicketViewModel
        jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketViewModel popularTicketViewModel = mPopularTicketViewModel;
        // popularTicketViewModel != null
        boolean popularTicketViewModelJavaLangObjectNull = false;



        // The source id is not checked, because id 1 is the only refresh source. With no model
        // bound, reload is not called.
        popularTicketViewModelJavaLangObjectNull = (popularTicketViewModel) != (null);
        if (popularTicketViewModelJavaLangObjectNull) {


            // popularTicketViewModel.reload()
            popularTicketViewModel.reload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
