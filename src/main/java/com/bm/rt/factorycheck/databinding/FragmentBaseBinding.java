/*
 * Binds the fragment_base layout: a FrameLayout root holding a FrameLayout container and a
 * ProgressBar, with no data expressions. The static table gives the container slot 1 and the
 * progress bar slot 2; the root takes slot 0, so mapBindings is asked for 3 slots. Here
 * mDirtyFlags gets its all-set start value inside the constructor instead of at its declaration.
 * invalidateAll then narrows it to 0x1 and requests a rebind. executeBindings zeroes it under the
 * lock. Callers reach the constructor through DataBindingUtil, or through bind after its tag
 * check.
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
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bm.rt.factorycheck.R;

/**
 * Binding for the frame that every BaseFragment tab sits in. It binds no expressions.
 */
public class FragmentBaseBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Both views are exposed for callers to fill or show and hide; nothing in this class changes
     * them after construction.
     */
    public final FrameLayout container;
    public final ProgressBar pbLoading;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Holds 0 until the constructor sets it to -1 before mapping or rebinding.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
    }

    public FragmentBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Set before mapBindings and invalidateAll, so the binding reads as dirty from the start.
        this.mDirtyFlags = -1;
        // 3 slots: root at 0, container at 1 and progress bar at 2, matching the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[1];
        this.pbLoading = (ProgressBar) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The int literal widens to long; bit 0 is the only bit this binding uses.
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id though the layout has no variables; nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock is the whole pass, since nothing is bound.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBaseBinding>inflate(inflater, R.layout.fragment_base, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_base, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws here with the tag that was found.
        if (!"layout/fragment_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseBinding(bindingComponent, view);
    }
}
