/*
 * Binds activity_check_result by mapping only its root LinearLayout into slot 0 and keeping a
 * single dirty bit. invalidateAll sets the bit and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without writing to any view. Instances come from the inflate
 * and bind factories, and bind rejects a view whose tag is not this layout's root tag.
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

import com.bm.rt.factorycheck.R;

/**
 * Binding for activity_check_result, a page with no bound views.
 */
public class ActivityCheckResultBinding extends ViewDataBinding {
    /**
     * Null since this layout includes no others.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Set to null below because no view is looked up by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public ActivityCheckResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        // A count of 1 means only the root is mapped, at index 0.
        Object[] bindings = ActivityCheckResultBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Drops the root's layout tag once the binding has been created from it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookup.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs into, any earlier flags.
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction or invalidateAll until the next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed under the lock; nothing else happens in the pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCheckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityCheckResultBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCheckResultBinding>inflate(inflater, R.layout.activity_check_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityCheckResultBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation routed through bind, keeping the tag check.
        return ActivityCheckResultBinding.bind(inflater.inflate(R.layout.activity_check_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCheckResultBinding bind(@NonNull View view) {
        return ActivityCheckResultBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws a RuntimeException that shows the tag found.
        if (!"layout/activity_check_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCheckResultBinding(bindingComponent, view);
    }
}
