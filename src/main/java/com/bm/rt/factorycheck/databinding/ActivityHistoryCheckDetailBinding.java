/*
 * Wraps the activity_history_check_detail layout: a root LinearLayout, a code TextView and four
 * RelativeLayouts. On construction, mapBindings scans the tree, each view found by id goes to its
 * array slot, and the slot is cast into a typed public field. The inflate overloads and the
 * tag-checked bind methods all lead to that constructor. With no variables to bind, invalidateAll
 * only raises a flag, and executeBindings only takes it down.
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

import com.bm.rt.factorycheck.R;

public class ActivityHistoryCheckDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout activityHistoryCheckDetail;
    @NonNull
    public final RelativeLayout rlGreen;
    @NonNull
    public final RelativeLayout rlPurple;
    @NonNull
    public final RelativeLayout rlRed;
    @NonNull
    public final RelativeLayout rlYellow;
    @NonNull
    public final TextView tvCode;
    /**
     * Initially all bits are set; the constructor's invalidateAll overwrites this with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_code, 1);
        sViewsWithIds.put(R.id.rl_purple, 2);
        sViewsWithIds.put(R.id.rl_green, 3);
        sViewsWithIds.put(R.id.rl_yellow, 4);
        sViewsWithIds.put(R.id.rl_red, 5);
    }

    public ActivityHistoryCheckDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root at 0 plus the five ids in sViewsWithIds.
        Object[] bindings = ActivityHistoryCheckDetailBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityHistoryCheckDetail = ((LinearLayout) bindings[0]);
        // Drops the layout marker from the root's tag once mapping has used it.
        this.activityHistoryCheckDetail.setTag(null);
        this.rlGreen = ((RelativeLayout) bindings[3]);
        this.rlPurple = ((RelativeLayout) bindings[2]);
        this.rlRed = ((RelativeLayout) bindings[5]);
        this.rlYellow = ((RelativeLayout) bindings[4]);
        this.tvCode = ((TextView) bindings[1]);
        // Attaches this binding to the root view, so the view can later lead back to it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind pending, so hasPendingBindings returns true until executeBindings
            // runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, although nothing is stored, since this layout declares no
        // variables.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the constructor passes 0 to the base class), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock keeps hasPendingBindings and invalidateAll consistent with
            // this step. No view property is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHistoryCheckDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityHistoryCheckDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryCheckDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHistoryCheckDetailBinding>inflate(inflater, R.layout.activity_history_check_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHistoryCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityHistoryCheckDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryCheckDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root gets no layout params from a container. The new view then
        // goes through bind, so its tag is still checked.
        return ActivityHistoryCheckDetailBinding.bind(inflater.inflate(R.layout.activity_history_check_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHistoryCheckDetailBinding bind(@NonNull View view) {
        return ActivityHistoryCheckDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryCheckDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag is exactly this layout's marker passes. Anything else, including a
        // null tag, throws before any cast.
        if (!"layout/activity_history_check_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHistoryCheckDetailBinding(bindingComponent, view);
    }
}
