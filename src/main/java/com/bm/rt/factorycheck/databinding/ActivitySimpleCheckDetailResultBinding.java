/*
 * Wraps an inflated activity_simple_check_detail_result tree and exposes its root, page counter,
 * ViewPager and no-data TextView as public fields. The inflate and bind factories reach the
 * constructor. There, mapBindings places each view at the slot index given in sViewsWithIds, and
 * the casts pick the views back out. Dirty state lives in one long guarded by synchronized(this):
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it. With no
 * variables or observed fields, a binding pass changes no view.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;

/**
 * Holds the views of activity_simple_check_detail_result: the page counter, the sample pager and the
 * no-data notice.
 */
public class ActivitySimpleCheckDetailResultBinding extends ViewDataBinding {
    /**
     * No included layouts, so there are no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root LinearLayout, public here and filled from slot 0.
     */
    @NonNull
    public final LinearLayout activitySimpleCheckDetailResult;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvPageNumber;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Starts as all ones so hasPendingBindings is true even before the constructor reaches
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 3 follow the root in slot 0, so mapBindings gets a count of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_page_number, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }

    public ActivitySimpleCheckDetailResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ActivitySimpleCheckDetailResultBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activitySimpleCheckDetailResult = ((LinearLayout) bindings[0]);
        this.activitySimpleCheckDetailResult.setTag(null);
        // Each slot is cast to the view type the layout gives that id; a layout whose view types
        // differ fails here with ClassCastException.
        this.tvNoData = ((TextView) bindings[3]);
        this.tvPageNumber = ((TextView) bindings[1]);
        this.viewPager = ((ViewPager) bindings[2]);
        this.setRootTag(root);
        // Called after every final field is set, because it queues a rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout, since there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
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

    /**
     * Returns false for every id, so any attempt to set a variable reports that nothing was taken.
     */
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
        // Reading and zeroing happen under one lock, so a concurrent invalidateAll is not lost
        // between them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySimpleCheckDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil, which may be null if none was set.
        return ActivitySimpleCheckDetailResultBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimpleCheckDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySimpleCheckDetailResultBinding>inflate(inflater, R.layout.activity_simple_check_detail_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySimpleCheckDetailResultBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivitySimpleCheckDetailResultBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimpleCheckDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the root's layout params are not resolved against any container.
        return ActivitySimpleCheckDetailResultBinding.bind(inflater.inflate(R.layout.activity_simple_check_detail_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySimpleCheckDetailResultBinding bind(@NonNull View view) {
        return ActivitySimpleCheckDetailResultBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySimpleCheckDetailResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checks the tag that inflating this layout puts on its root; any other tag, or none,
        // throws.
        if (!"layout/activity_simple_check_detail_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySimpleCheckDetailResultBinding(bindingComponent, view);
    }
}
