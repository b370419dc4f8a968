/*
 * Wraps the activity_history_check_task layout: a RadioGroup with five RadioButtons, a
 * BGARefreshLayout and a RecyclerView under a root LinearLayout. The constructor maps the tree
 * once by view id into a nine-slot array and casts each slot into its public field. The static
 * inflate overloads and the bind methods all end in that constructor, and bind first confirms the
 * root's layout tag. No variables or observed fields exist, so the dirty flag set by invalidateAll
 * is simply cleared by executeBindings.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bm.rt.factorycheck.R;

public class ActivityHistoryCheckTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout activityHistoryCheckTask;
    @NonNull
    public final BGARefreshLayout bgaRefresh;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton rbFour;
    @NonNull
    public final RadioButton rbOne;
    @NonNull
    public final RadioButton rbThree;
    @NonNull
    public final RadioButton rbTwo;
    @NonNull
    public final RadioButton rbZero;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Every bit is set until invalidateAll in the constructor stores 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 1);
        sViewsWithIds.put(R.id.rb_zero, 2);
        sViewsWithIds.put(R.id.rb_one, 3);
        sViewsWithIds.put(R.id.rb_two, 4);
        sViewsWithIds.put(R.id.rb_three, 5);
        sViewsWithIds.put(R.id.rb_four, 6);
        sViewsWithIds.put(R.id.bga_refresh, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public ActivityHistoryCheckTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 equals the root slot plus the eight ids above. If an id is absent from the inflated
        // tree, its slot and field stay null.
        Object[] bindings = ActivityHistoryCheckTaskBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityHistoryCheckTask = ((LinearLayout) bindings[0]);
        this.activityHistoryCheckTask.setTag(null);
        // The casts depend on each id's view class in the layout. A mismatch, such as a different
        // refresh container at bga_refresh, throws ClassCastException during construction.
        this.bgaRefresh = ((BGARefreshLayout) bindings[7]);
        this.radioGroup = ((RadioGroup) bindings[1]);
        this.rbFour = ((RadioButton) bindings[6]);
        this.rbOne = ((RadioButton) bindings[3]);
        this.rbThree = ((RadioButton) bindings[5]);
        this.rbTwo = ((RadioButton) bindings[4]);
        this.rbZero = ((RadioButton) bindings[2]);
        this.recyclerView = ((RecyclerView) bindings[8]);
        this.setRootTag(root);
        // Runs after every field is assigned, so any rebind it schedules sees a complete binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag keeps hasPendingBindings true until executeBindings runs.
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
        // No variable ids exist here, yet every call reports success and stores nothing.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observables are registered; the base class was told the count
        // is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to 0 under the lock. Afterwards hasPendingBindings is false, and no
            // view property has changed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHistoryCheckTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityHistoryCheckTaskBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryCheckTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent through so DataBindingUtil can use it for the root's layout params,
        // attaching the root only when attachToRoot is true.
        return DataBindingUtil.<ActivityHistoryCheckTaskBinding>inflate(inflater, R.layout.activity_history_check_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHistoryCheckTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityHistoryCheckTaskBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryCheckTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated detached and with no parent, then validated by bind before the
        // fields are mapped.
        return ActivityHistoryCheckTaskBinding.bind(inflater.inflate(R.layout.activity_history_check_task, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHistoryCheckTaskBinding bind(@NonNull View view) {
        return ActivityHistoryCheckTaskBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryCheckTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one with a null tag, is refused here rather than having
        // its views cast into these fields.
        if (!"layout/activity_history_check_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHistoryCheckTaskBinding(bindingComponent, view);
    }
}
