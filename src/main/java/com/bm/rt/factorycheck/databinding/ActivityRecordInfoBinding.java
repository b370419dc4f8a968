/*
 * Binds activity_record_info to its root LinearLayout and three TextViews found by id. Every
 * inflate and bind path ends in the constructor, which maps the tree into four slots, keeps the
 * date views as fields and marks the binding dirty. The dirty-flag methods share mDirtyFlags under
 * the instance lock; as no variables exist, a pass only clears the flags, and setVariable refuses
 * every id.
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
import android.widget.TextView;

import com.bm.rt.factorycheck.R;

/**
 * Holds the views of activity_record_info. RecordInfoActivity still looks the three dates up by id.
 */
public class ActivityRecordInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDate1;
    @NonNull
    public final TextView tvDate2;
    @NonNull
    public final TextView tvDate3;
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1; executeBindings then
     * zeroes it.
     */
    private long mDirtyFlags = -1L;

    static {
        // The three date views take slots 1 to 3 after the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date1, 1);
        sViewsWithIds.put(R.id.tv_date2, 2);
        sViewsWithIds.put(R.id.tv_date3, 3);
    }

    public ActivityRecordInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is one slot for the root plus one per view put in sViewsWithIds; a new id entry there
        // needs this count raised.
        Object[] bindings = ActivityRecordInfoBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // The root's tag held the layout marker string checked in bind; clearing it leaves the
        // plain tag free.
        this.mboundView0.setTag(null);
        this.tvDate1 = ((TextView) bindings[1]);
        this.tvDate2 = ((TextView) bindings[2]);
        this.tvDate3 = ((TextView) bindings[3]);
        // Stores this binding on the root so the library can find it again from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
     * False for every id, so a caller that checks the result learns the layout took nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Same lock as invalidateAll, so reading and clearing the flags cannot interleave with a
        // new invalidation.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityRecordInfoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRecordInfoBinding>inflate(inflater, R.layout.activity_record_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityRecordInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecordInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent and unattached, so its layout_ attributes are
        // dropped; the ViewGroup overloads keep them.
        return ActivityRecordInfoBinding.bind(inflater.inflate(R.layout.activity_record_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRecordInfoBinding bind(@NonNull View view) {
        return ActivityRecordInfoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecordInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws; the literal on the left of equals keeps a null tag
        // from raising a NullPointerException.
        if (!"layout/activity_record_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRecordInfoBinding(bindingComponent, view);
    }
}
