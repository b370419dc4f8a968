/*
 * Binds one CertificationClass to a list row, copying its authTitle and authSumm into two
 * TextViews. Callers set the object through setClaaass or setVariable. That sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings takes both bits and rewrites the texts when
 * either is set. rlPlayer is exposed without any expression, so its content is set from outside.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.CertificationClass;

/**
 * Binds one course row: its title and summary. rlPlayer has no expression; the adapter sets its
 * background image.
 */
public class ItemCertificationClassBinding extends ViewDataBinding  {

    /**
     * No bound sub-layouts exist in this row layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the id-to-slot entries for views found by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Created in the static block so the put below has a map to fill.
        sViewsWithIds = new SparseIntArray();
        // Views with an expression are found by their binding_N tag in slots 1 to 2; the
        // views below have no expression and are found by id after them.
        sViewsWithIds.put(R.id.rl_player, 3);
    }
    // views
    @NonNull
    public final RelativeLayout rlPlayer;
    /**
     * Receives authSumm and sits in slot 2, found by its binding tag.
     */
    @NonNull
    private final TextView textAuthSumm;
    @NonNull
    private final TextView textAuthTitle;
    @NonNull
    private final LinearLayout layoutRoot;
    // variables
    @Nullable
    private CertificationClass mClaaass;

    /**
     * All bits start set, so the binding counts as dirty until invalidateAll narrows the flags.
     */
    private long mDirtyFlags = -1L;

    public ItemCertificationClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 and one for each view below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 0 is the row's root LinearLayout.
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Found by id, so its tag is left untouched, unlike the tagged views around it.
        this.rlPlayer = (RelativeLayout) bindings[3];
        this.textAuthSumm = (TextView) bindings[2];
        // The binding_N tag that located this view is cleared once the view has been found.
        this.textAuthSumm.setTag(null);
        this.textAuthTitle = (TextView) bindings[1];
        this.textAuthTitle.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Schedules the first pass so the texts are set even before any object is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a change to claaass and 0x2 means rebind everything.
                mDirtyFlags = 0x2L;
        }
        // Queues executeBindings instead of running it synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while either flag bit is still set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only in the claaass case; the default branch turns it false.
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false.
            case BR.claaass :
                // A value that is not a CertificationClass throws ClassCastException here.
                setClaaass((CertificationClass) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setClaaass(@Nullable CertificationClass Claaass) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mClaaass = Claaass;
        synchronized(this) {
            // ORs the bit in, so a pending full rebind (0x2) is kept and not overwritten.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that the claaass property changed.
        notifyPropertyChanged(BR.claaass);
        // Schedules a pass that will read the new object.
        super.requestRebind();
    }
    @Nullable
    public CertificationClass getClaaass() {
        // Returns the object last set, or null if none was set.
        return mClaaass;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // CertificationClass fields are not observed, so changing them in place leaves the texts
        // stale until setClaaass or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, so a change made during this pass sets them
        // again and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String claaassAuthTitle = null;
        java.lang.String claaassAuthSumm = null;
        // Read once into a local so both texts come from the same object.
        CertificationClass claaass = mClaaass;

        // Example: after setClaaass alone the flags are 0x1, and 0x1 & 0x3 = 1; after
        // invalidateAll alone they are 0x2, and 0x2 & 0x3 = 2. Either result is nonzero, so the
        // texts are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null object both strings stay null, and both views are left empty.
                if (claaass != null) {
                    // read claaass.authTitle
                    claaassAuthTitle = claaass.authTitle;
                    // read claaass.authSumm
                    claaassAuthSumm = claaass.authSumm;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals what is
            // already shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAuthTitle, claaassAuthTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAuthSumm, claaassAuthSumm);
        }
    }

    /* flag mapping
        flag 0 (0x1L): claaass
        flag 1 (0x2L): null
    flag mapping end */

    @NonNull
    public static ItemCertificationClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCertificationClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row; for a list adapter, root is usually the parent with
        // attachToRoot false.
        return DataBindingUtil.<ItemCertificationClassBinding>inflate(inflater, R.layout.item_certification_class, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCertificationClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCertificationClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's XML layout parameters are not applied.
        return bind(inflater.inflate(R.layout.item_certification_class, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCertificationClassBinding bind(@NonNull View view) {
        // Same as below with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCertificationClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the root tag and throws.
        if (!"layout/item_certification_class_0".equals(view.getTag())) {
            // Also thrown for a root already bound, because the constructor clears its tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCertificationClassBinding(bindingComponent, view);
    }
}
