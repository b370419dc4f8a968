/*
 * Binds activity_certificate_info by mapping its root LinearLayout, a BGARefreshLayout and a
 * RecyclerView into three slots and exposing the last two as fields. It observes nothing, so its
 * single dirty bit only records that a rebind was requested. executeBindings clears that bit
 * without touching any view. Callers get instances through the inflate and bind factories, and
 * bind refuses any view whose tag does not name this layout.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bm.rt.factorycheck.R;

/**
 * Holds the views of activity_certificate_info: the refresh layout and the certificate list inside it.
 */
public class ActivityCertificateInfoBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings receives no include data.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BGARefreshLayout bgaRefresh;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the two ids follow in slots 1 and 2, so mapBindings gets a count of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bga_refresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public ActivityCertificateInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        Object[] bindings = ActivityCertificateInfoBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slot 0 is the root view; clearing its tag removes the layout marker that bind checked.
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.bgaRefresh = ((BGARefreshLayout) bindings[1]);
        this.recyclerView = ((RecyclerView) bindings[2]);
        // Attaches this binding to the root view before the first rebind is queued.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any earlier bits are replaced by the single full-rebind
            // bit.
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; after construction this stays true until
            // executeBindings zeroes it.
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
        // Only clears the flags; nothing here updates the refresh layout or the list.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCertificateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityCertificateInfoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCertificateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCertificateInfoBinding>inflate(inflater, R.layout.activity_certificate_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCertificateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityCertificateInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCertificateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so no parent layout params apply, and then calls
        // bind, which applies the tag check.
        return ActivityCertificateInfoBinding.bind(inflater.inflate(R.layout.activity_certificate_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCertificateInfoBinding bind(@NonNull View view) {
        return ActivityCertificateInfoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCertificateInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws a RuntimeException that includes the tag found.
        if (!"layout/activity_certificate_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCertificateInfoBinding(bindingComponent, view);
    }
}
