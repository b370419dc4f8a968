/*
 * Binds a HistoryTask to a list-item view by writing its assi_code into tvTwo. setTask stores the
 * task and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings clears mDirtyFlags
 * under the lock and rewrites the text when either bit was set. tvOne and rlRoot are exposed to
 * callers but receive no bound value. The static inflate and bind overloads create instances, and
 * bind requires the layout/item_history_check_0 tag on the root.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.HistoryTask;

public class ItemHistoryCheckBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @Nullable
    private HistoryTask mTask;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvTwo;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_one takes slot 2 in the bindings array; the root uses slot 0 and tvTwo slot 1.
        sViewsWithIds.put(R.id.tv_one, 2);
    }

    public ItemHistoryCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots; tvOne keeps its tag because it was matched by id and is never written by
        // executeBindings.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvOne = (TextView) bindings[2];
        this.tvTwo = (TextView) bindings[1];
        this.tvTwo.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so tvTwo stays unset until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the rebind-everything bit. Together with bit 1 from setTask, it is what
            // (dirtyFlags & 3) tests.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding untouched.
        if (BR.task == variableId) {
            setTask((HistoryTask) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTask(@Nullable HistoryTask task) {
        // The field is set before the flag, so a bind started by the flag sees the new task.
        this.mTask = task;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.task);
        // Schedules executeBindings; tvTwo is not updated during this call.
        super.requestRebind();
    }

    @Nullable
    public HistoryTask getTask() {
        return this.mTask;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a changed assi_code on the same HistoryTask shows only after
        // setTask or invalidateAll runs again.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String historyTaskAssiCode;
        synchronized (this) {
            // Snapshot and clear under the lock; flags raised during the bind trigger another
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HistoryTask historyTask = this.mTask;
        // With no dirty bit the value is unused; with a dirty bit and a null task, tvTwo is set to
        // null text.
        if ((dirtyFlags & 3) == 0 || historyTask == null) {
            historyTaskAssiCode = null;
        } else {
            historyTaskAssiCode = historyTask.assi_code;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvTwo, historyTaskAssiCode);
        }
    }

    @NonNull
    public static ItemHistoryCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHistoryCheckBinding>inflate(inflater, R.layout.item_history_check, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHistoryCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then binds the new root.
        return bind(inflater.inflate(R.layout.item_history_check, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHistoryCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryCheckBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or a null tag, throws RuntimeException instead of binding the view.
        if ("layout/item_history_check_0".equals(view.getTag())) {
            return new ItemHistoryCheckBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
