/*
 * Copies one Factory's name, address and tick state onto a list row's views. setFactory stores the
 * item, sets dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2. Later,
 * executeBindings takes and clears the flags under the lock and, when either bit is set, reads the
 * three fields and writes them to the views. The dirty flags are the only state shared between the
 * setter and the binding pass. Every static inflate and bind overload ends in the constructor, and
 * bind rejects a view whose root tag names another layout.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.bean.Factory;

/**
 * Binds one factory row of the profile form: its tick, fact_name and fact_address. Factory is not
 * observable, so 0 is passed to super and only setFactory rebinds the row.
 */
public class ItemCompleteDataBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id-only views, mapBindings finds every view through its binding_N tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvName;
    // variables
    @Nullable
    private Factory mFactory;

    /**
     * Every bit is set so the row counts as pending from creation; the constructor's invalidateAll
     * then narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCompleteDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; 1 to 3 are the checkbox, the name and the address (tags binding_1..3).
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[1];
        // The binding_N tags were needed only to find the views, so clearing them frees each
        // view's tag.
        this.checkbox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress = (TextView) bindings[3];
        this.tvAddress.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        // The binding is stored on the root so it can be looked up from the view later.
        setRootTag(root);
        // The first pass runs even if setFactory is never called, leaving both texts null and the
        // box unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the initial -1 is replaced by just the rebind-all
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any set or invalidate until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case BR.factory :
                // The cast throws ClassCastException for a non-Factory object; null is accepted
                // and shows an empty row.
                setFactory((Factory) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setFactory(@Nullable Factory Factory) {
        this.mFactory = Factory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of binding now, so several sets before
        // the next pass share one pass.
        notifyPropertyChanged(BR.factory);
        super.requestRebind();
    }
    @Nullable
    public Factory getFactory() {
        return mFactory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of Factory is observed, so changing isChecked or a text on the item shows only
        // after setFactory is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the item is read means a setFactory arriving mid-pass leaves its bit
            // set and causes one more pass.
            mDirtyFlags = 0;
        }
        com.bm.rt.factorycheck.bean.Factory factory = mFactory;
        java.lang.String factoryFactName = null;
        java.lang.String factoryFactAddress = null;
        // These defaults stand when factory is null: null texts and an unchecked box.
        boolean factoryIsChecked = false;

        // 0x3 covers both bits. After only setFactory the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // row binds; after invalidateAll, 0x2 & 0x3 = 2 binds too.
        if ((dirtyFlags & 0x3L) != 0) {

                if (factory != null) {
                    // read factory.fact_name
                    factoryFactName = factory.fact_name;
                    // read factory.fact_address
                    factoryFactAddress = factory.fact_address;
                    // read factory.isChecked
                    factoryIsChecked = factory.isChecked;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The tick comes from the item, so a recycled row does not keep the last row's tick.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, factoryIsChecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, factoryFactAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, factoryFactName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): factory
        flag 1 (0x2L): null
    flag mapping end */

    @NonNull
    public static ItemCompleteDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCompleteDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCompleteDataBinding>inflate(inflater, com.bm.rt.factorycheck.R.layout.item_complete_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCompleteDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCompleteDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and left unattached, then checked and wrapped by
        // bind.
        return bind(inflater.inflate(com.bm.rt.factorycheck.R.layout.item_complete_data, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCompleteDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCompleteDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_complete_data carries this tag, so a wrong view throws instead of
        // having unrelated children cast to these types.
        if (!"layout/item_complete_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCompleteDataBinding(bindingComponent, view);
    }
}
