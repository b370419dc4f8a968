/*
 * Wraps the inflated activity_factory_contacts view tree so callers reach its contact RecyclerView
 * through a field instead of a lookup. Every inflate overload ends either in
 * DataBindingUtil.inflate with this layout id or in bind, which checks the root's layout tag
 * before the constructor runs. The constructor resolves the views once through mapBindings, marks
 * the binding dirty and asks for a rebind. Because the layout binds no data, executeBindings only
 * clears the flags. mDirtyFlags is the one piece of shared state, and every access to it holds the
 * instance lock.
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
import android.widget.LinearLayout;

import com.bm.rt.factorycheck.R;

/**
 * Holds the contact list of activity_factory_contacts.
 */
public class ActivityFactoryContactsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns, which is how views that
     * carry only an id are found.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * -1L has all 64 bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // The list takes slot 1 after the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public ActivityFactoryContactsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch, so no change can
        // reach onFieldChange.
        super(bindingComponent, root, 0);
        // The size 2 must be one more than the highest slot in sViewsWithIds, or a mapped slot
        // would fall outside the array.
        Object[] bindings = ActivityFactoryContactsBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // The root was found by its layout tag. Clearing that tag frees it, so setRootTag can
        // store this binding on the root.
        this.mboundView0.setTag(null);
        // The cast holds only while the view with R.id.recyclerView is a RecyclerView; any other
        // type fails construction with ClassCastException.
        this.recyclerView = ((RecyclerView) bindings[1]);
        this.setRootTag(root);
        // Runs last so every view field is assigned before a rebind is scheduled.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executePendingBindings, so executeBindings runs later
        // rather than inside this call.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a concurrent invalidateAll either lands before
        // the read and is cleared with it, or lands after and leaves 0x1 for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFactoryContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityFactoryContactsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFactoryContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root; with
        // attachToRoot true the view is also added to root.
        return DataBindingUtil.<ActivityFactoryContactsBinding>inflate(inflater, R.layout.activity_factory_contacts, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFactoryContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityFactoryContactsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFactoryContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes are not resolved, so the caller
        // supplies layout params when attaching. bind then checks the tag.
        return ActivityFactoryContactsBinding.bind(inflater.inflate(R.layout.activity_factory_contacts, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFactoryContactsBinding bind(@NonNull View view) {
        return ActivityFactoryContactsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFactoryContactsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal also covers an untagged view: null fails the check, and
        // the message ends in "null".
        if (!"layout/activity_factory_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFactoryContactsBinding(bindingComponent, view);
    }
}
