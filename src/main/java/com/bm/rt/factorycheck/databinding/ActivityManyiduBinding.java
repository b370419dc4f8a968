/*
 * Gives typed access to the RecyclerView and the no-data TextView of activity_manyidu; the layout
 * has no expressions. Binding maps three slots, clears the root's tag, stores the binding on the
 * root and runs one pass that only clears the dirty flags. It can be built with inflate, with or
 * without a parent, or with bind on a root that is already inflated.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;

/**
 * Binding for activity_manyidu: the survey list and the no-data text. No variables.
 */
public class ActivityManyiduBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        // Both children are found by id, so they keep their own tags; only the root's tag is
        // cleared below.
        sViewsWithIds.put(R.id.tv_no_data, 2);
    }
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    private final RelativeLayout layoutRoot;

    /**
     * All bits start set, so the binding counts as dirty until invalidateAll narrows the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityManyiduBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0 and one for each view below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutRoot = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then stores this binding on it.
        this.layoutRoot.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.tvNoData = (TextView) bindings[2];
        setRootTag(root);
        // Sets the flags to 0x1 and schedules the pass; until it runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag means a pass is still owed; executeBindings is the only place
                // that resets the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero local fields, so there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock; no views are updated.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityManyiduBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityManyiduBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and maps the tree to this binding.
        return DataBindingUtil.<ActivityManyiduBinding>inflate(inflater, R.layout.activity_manyidu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityManyiduBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityManyiduBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_manyidu, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityManyiduBinding bind(@NonNull View view) {
        // Falls back to the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityManyiduBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the root tag and throws.
        if (!"layout/activity_manyidu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The tag matched, so the constructor can map the three slots.
        return new ActivityManyiduBinding(bindingComponent, view);
    }
}
