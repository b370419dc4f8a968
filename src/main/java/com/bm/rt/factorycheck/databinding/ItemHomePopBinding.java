/*
 * Ties the item_home_pop layout to one Factory, and executeBindings copies the factory's FACT_NAME
 * into tvName. Pending work is kept as bits in mDirtyFlags, guarded by synchronizing on the
 * binding. setFactory and invalidateAll set bits and request a rebind, and executeBindings takes
 * and clears those bits before it writes the text. The static inflate and bind methods create
 * instances, and bind rejects any view whose tag is not this layout's root tag.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.Factory;

/**
 * Binds one row of the factory picker, showing the factory's FACT_NAME.
 */
public class ItemHomePopBinding extends ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; both slots are filled from the views' binding tags, which
        // the constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    public final TextView tvName;
    // variables
    @Nullable
    private Factory mFactory;

    /**
     * Bit 0x1 marks a new factory and 0x2 a full rebind. Starting at -1, with every bit set, keeps
     * hasPendingBindings true until invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemHomePopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: Factory is held as a plain field, so onFieldChange never receives
        // events for it.
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 is the name view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read, once the view has been captured in its field.
        this.layoutRoot.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first pass so tvName is written even if setFactory is never called; with no
        // factory the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. A pending 0x1 is replaced, but 0x2 alone still passes
                // the 0x3 mask in executeBindings, so the name is still rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the initial -1 before the constructor calls
            // invalidateAll.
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
                // A value of another type under BR.factory throws ClassCastException here; null
                // passes.
                setFactory((Factory) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setFactory(@Nullable Factory Factory) {
        // The field is written before the flag is raised, so the pass that follows reads the new
        // factory; null is allowed and later clears the text.
        this.mFactory = Factory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.factory);
        super.requestRebind();
    }
    @Nullable
    public Factory getFactory() {
        return mFactory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setFactory that arrives during the pass
            // sets fresh bits and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bm.rt.factorycheck.bean.Factory factory = mFactory;
        java.lang.String factoryFactName = null;

        // 0x3 covers the factory bit and the full-rebind bit. Example: after setFactory alone the
        // flags are 0x1, and 0x1 & 0x3 = 0x1, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (factory != null) {
                    // read factory.FACT_NAME
                    factoryFactName = factory.FACT_NAME;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even when factory or FACT_NAME is null, which leaves tvName with null text.
            TextViewBindingAdapter.setText(this.tvName, factoryFactName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): factory
        flag 1 (0x2L): null
    flag mapping end */

    @NonNull
    public static ItemHomePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under root and attaches only when attachToRoot is true.
        return DataBindingUtil.<ItemHomePopBinding>inflate(inflater, R.layout.item_home_pop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_home_pop, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomePopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomePopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any other tag, including a missing one.
        if (!"layout/item_home_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomePopBinding(bindingComponent, view);
    }
}
