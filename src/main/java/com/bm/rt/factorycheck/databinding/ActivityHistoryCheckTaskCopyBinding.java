/*
 * Holds typed references to the views of the activity_history_check_task_copy layout: a
 * DrawerLayout root, a LinearLayout, a RadioGroup with four RadioButtons and a RecyclerView.
 * Callers use the static inflate or bind methods, which inflate the layout or accept an already
 * inflated root, check the root's layout tag and then run the constructor. The constructor fills
 * every field from one array that mapBindings builds. No variables are bound, so the dirty-flag
 * methods only set and clear a single invalidation bit, and a binding pass touches no view.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bm.rt.factorycheck.R;

public class ActivityHistoryCheckTaskCopyBinding extends ViewDataBinding {
 public final DrawerLayout drawerLayout;
 public final RadioButton rbFour;
 public final RadioButton rbOne;
 public final RadioButton rbThree;
 public final RadioButton rbTwo;
 public final RadioGroup radioGroup;
 public final RecyclerView recyclerView;
 public final LinearLayout activityHistoryCheckTask;
    /**
     * Starts at -1 (all bits set) so that hasPendingBindings reports work even before the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array from mapBindings. Slot 0 is the root, which the
     * constructor reads as bindings[0], so the IDs here use slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_history_check_task, 1);
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.rb_one, 3);
        sViewsWithIds.put(R.id.rb_two, 4);
        sViewsWithIds.put(R.id.rb_three, 5);
        sViewsWithIds.put(R.id.rb_four, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public ActivityHistoryCheckTaskCopyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable field slots; this layout observes nothing.
        super(bindingComponent, root, 0);
        // The array size 8 is the root plus the seven IDs mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activityHistoryCheckTask = (LinearLayout) bindings[1];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the root's layout-marker tag. setRootTag below then links the root view back to
        // this binding.
        this.drawerLayout.setTag(null);
        this.radioGroup = (RadioGroup) bindings[2];
        this.rbFour = (RadioButton) bindings[6];
        this.rbOne = (RadioButton) bindings[3];
        this.rbThree = (RadioButton) bindings[5];
        this.rbTwo = (RadioButton) bindings[4];
        this.recyclerView = (RecyclerView) bindings[7];
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. It is assigned rather than ORed, so it
                // replaces any earlier value, including the initial -1.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variableId and value without storing either, and always returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots exist, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock. There are no expressions, so a pass only
        // empties the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityHistoryCheckTaskCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHistoryCheckTaskCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityHistoryCheckTaskCopyBinding>inflate(inflater, R.layout.activity_history_check_task_copy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHistoryCheckTaskCopyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHistoryCheckTaskCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_history_check_task_copy, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHistoryCheckTaskCopyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHistoryCheckTaskCopyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the "layout/activity_history_check_task_copy_0" tag. A view from
        // another layout, or one whose tag was already cleared by an earlier binding, throws.
        if (!"layout/activity_history_check_task_copy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHistoryCheckTaskCopyBinding(bindingComponent, view);
    }
}
