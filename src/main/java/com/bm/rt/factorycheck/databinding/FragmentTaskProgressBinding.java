/*
 * Holds the views of the task-progress layout and keeps one of them, tvCode, in step with a
 * TaskProgress value. A caller gets an instance through inflate or bind, then passes a task
 * through setTask or setVariable. Each such call sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits under the instance lock and writes the
 * task-number label, while every other view is a public final field that the caller drives
 * directly.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.TaskProgress;

public class FragmentTaskProgressBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to their slot in the array from mapBindings, filled in the static block
     * at the end. The root and tvCode, in slots 0 and 1, are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flTaskContent;
    /**
     * Bit 1 marks a new task and bit 2 a full invalidation. Starting at -1 sets every bit, so a
     * bind is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    /**
     * Last value given to setTask. It is read only in executeBindings, so a change reaches the
     * view on the next rebind, not at once.
     */
    @Nullable
    private TaskProgress mTask;
    @NonNull
    public final LinearLayout frameLayout;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final RelativeLayout rlEvaluate;
    @NonNull
    public final RelativeLayout rlNoTask;
    @NonNull
    public final TextView tvCheckGroup;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvEvaluate;
    @NonNull
    public final TextView tvInit;
    @NonNull
    public final TextView tvNoTask;
    @NonNull
    public final TextView tvSampleDetection;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvSupervision;

    public FragmentTaskProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Resolves the view tree once into 13 slots, indexes 0 to 12, which the casts below read
        // by position.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.flTaskContent = (FrameLayout) bindings[10];
        this.frameLayout = (LinearLayout) bindings[0];
        // The root and tvCode have their tags set to null once they have been mapped.
        this.frameLayout.setTag(null);
        this.llInfo = (LinearLayout) bindings[2];
        this.rlEvaluate = (RelativeLayout) bindings[8];
        this.rlNoTask = (RelativeLayout) bindings[11];
        this.tvCheckGroup = (TextView) bindings[6];
        this.tvCode = (TextView) bindings[1];
        this.tvCode.setTag(null);
        this.tvEvaluate = (TextView) bindings[9];
        this.tvInit = (TextView) bindings[3];
        this.tvNoTask = (TextView) bindings[12];
        this.tvSampleDetection = (TextView) bindings[7];
        this.tvStatus = (TextView) bindings[5];
        this.tvSupervision = (TextView) bindings[4];
        // Stores this binding on the root view, then invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 2 alone is enough, since executeBindings tests mask 3
            // and so treats either low bit as a reason to rewrite tvCode.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left, including the -1 start value, means executeBindings has not run since
            // the last change.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.task is accepted. The value passed for it must be a TaskProgress or null, or the
        // cast throws.
        if (BR.task == variableId) {
            setTask((TaskProgress) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the task before taking the lock, then ORs in bit 1 so that a pending bit 2 from
     * invalidateAll is kept. The property notice goes out before the rebind request.
     */
    public void setTask(@Nullable TaskProgress Task) {
        this.mTask = Task;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Nullable
    public TaskProgress getTask() {
        return this.mTask;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so a setTask arriving while the
            // views are being written sets a fresh bit and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TaskProgress task = this.mTask;
        String tvCodeAndroidStringTaskNumberTaskAssiCode = null;
        String taskAssiCode = null;
        // Mask 3 covers both bit 1 (task set) and bit 2 (invalidateAll).
        if ((dirtyFlags & 3) != 0) {
            if (task != null) {
                taskAssiCode = task.assiCode;
            }
            // Builds the label from the task_number string resource followed by assiCode. With a
            // null task or a null assiCode, Java string concatenation appends the four letters
            // null to the resource text.
            tvCodeAndroidStringTaskNumberTaskAssiCode = this.tvCode.getResources().getString(R.string.task_number) + taskAssiCode;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvCode, tvCodeAndroidStringTaskNumberTaskAssiCode);
        }
    }

    @NonNull
    public static FragmentTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The four-argument form inflates the layout under
        // the given parent and returns its binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTaskProgressBinding>inflate(inflater, R.layout.fragment_task_progress, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the root to bind for its tag check.
        return bind(inflater.inflate(R.layout.fragment_task_progress, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTaskProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskProgressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout. Any other view, including one with no
        // tag, throws, and the message shows the tag found, or null if none is set.
        if ("layout/fragment_task_progress_0".equals(view.getTag())) {
            return new FragmentTaskProgressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slots 2 to 12 are fixed here once per class load and must agree with the indexes the
        // constructor casts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_info, 2);
        sViewsWithIds.put(R.id.tv_init, 3);
        sViewsWithIds.put(R.id.tv_supervision, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_check_group, 6);
        sViewsWithIds.put(R.id.tv_sample_detection, 7);
        sViewsWithIds.put(R.id.rl_evaluate, 8);
        sViewsWithIds.put(R.id.tv_evaluate, 9);
        sViewsWithIds.put(R.id.fl_task_content, 10);
        sViewsWithIds.put(R.id.rl_no_task, 11);
        sViewsWithIds.put(R.id.tv_no_task, 12);
    }
}
