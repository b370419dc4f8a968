/*
 * Shows one TaskProgress's assiCode in a single-TextView row and redraws it when a new task is
 * set. Building through inflate or bind checks the root tag, picks the root and text view out of
 * the hierarchy and marks the binding dirty. setTask stores the task and sets a bit, and the
 * scheduled executeBindings reads and clears the bits under the object lock and writes the code
 * text. Changes made inside the same task object are not observed, so setTask has to be called
 * again to refresh the row.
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

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.bean.TaskProgress;

public class ItemTaskListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both views are found through layout tags, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView textAssiCode;
    // variables
    @Nullable
    private TaskProgress mTask;

    /**
     * Bit 0x1 marks a new task and bit 0x2 a full refresh; the constructor's invalidateAll
     * overwrites this start value.
     */
    private long mDirtyFlags = -1L;

    public ItemTaskListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the code text at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textAssiCode = (TextView) bindings[1];
        // mapBindings located this view by its tag; the tag is cleared now that the field holds
        // the view.
        this.textAssiCode.setTag(null);
        setRootTag(root);
        // The first bind runs with no task, so the text is set from a null code.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x2 alone passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Ids other than task return false so generic callers can see the variable was not
            // taken.
            case BR.task :
                setTask((TaskProgress) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setTask(@Nullable TaskProgress Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.task);
        // Schedules executeBindings; several setTask calls before it runs bind only the last task.
        super.requestRebind();
    }
    @Nullable
    public TaskProgress getTask() {
        return mTask;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock keeps any bit set while this pass runs for the following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bm.rt.factorycheck.bean.TaskProgress task = mTask;
        java.lang.String textAssiCodeTaskAssiCode = null;
        java.lang.String taskAssiCode = null;

        // Example: setTask leaves 0x1, and 0x1 & 0x3 is nonzero, so the text is recomputed; a null
        // task yields a null code.
        if ((dirtyFlags & 0x3L) != 0) {

                if (task != null) {
                    // read task.assiCode
                    taskAssiCode = task.assiCode;
                }
                textAssiCodeTaskAssiCode = taskAssiCode;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAssiCode, textAssiCodeTaskAssiCode);
        }
    }

    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end */

    @NonNull
    public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTaskListBinding>inflate(inflater, com.bm.rt.factorycheck.R.layout.item_task_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bm.rt.factorycheck.R.layout.item_task_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTaskListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTaskListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout has a different tag and is rejected with a
        // RuntimeException.
        if (!"layout/item_task_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTaskListBinding(bindingComponent, view);
    }
}
