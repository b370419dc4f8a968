/*
 * Shows one TaskProgress.SampleForm in the item_sample_detection_detail layout. setTask stores the
 * form, and executeBindings writes cred_number into the first text view and a verdict label
 * derived from sample_verdict into the second. Pending work is held in mDirtyFlags under the
 * binding's lock, where 0x1 means a new task and 0x2 a full rebind. setTask and invalidateAll set
 * bits and request a rebind, and executeBindings takes and clears them. Instances come from the
 * static inflate and bind methods, and bind throws unless the view carries this layout's root tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.TaskProgress;

/**
 * Binds one TaskProgress.SampleForm row: the certificate number and the sample verdict.
 */
public class ItemSampleDetectionDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: all three views are reached by their binding tags, none by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private TaskProgress.SampleForm mTask;

    /**
     * -1 sets every bit, so hasPendingBindings stays true from construction until a pass clears
     * the flags.
     */
    private long mDirtyFlags = -1L;

    public ItemSampleDetectionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, so edits made inside a SampleForm show only after setTask or
        // invalidateAll is called again.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the certificate number and 2 the verdict.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass so both text views are set, to null text when no task has been
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which alone passes the 0x3 mask and rewrites both
                // views.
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
            case BR.task :
                // A value of another type throws ClassCastException; null passes.
                setTask((TaskProgress.SampleForm) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setTask(@Nullable TaskProgress.SampleForm Task) {
        // Null is accepted; the next pass then sets null text on both views.
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }
    @Nullable
    public TaskProgress.SampleForm getTask() {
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
            dirtyFlags = mDirtyFlags;
            // A setTask arriving during the pass sets bits after this clear and so gets its own
            // pass.
            mDirtyFlags = 0;
        }
        TaskProgress.SampleForm task = mTask;
        String taskCredNumber = null;
        String taskSampleVerdict = null;

        // Example: after setTask alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both values
        // are computed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null task both strings stay null. Otherwise only the exact string "1" in
                // sample_verdict yields "合格". Any other value, including null or "0", yields
                // "不合格", because "1".equals(null) is false rather than an error.
                if (task != null) {
                    // read task.cred_number
                    taskCredNumber = task.cred_number;
                    // read "1".equals(task.sample_verdict) ? "合格" : "不合格"
                    taskSampleVerdict = "1".equals(task.sample_verdict) ? "合格" : "不合格";
                }
        }
        // Same mask as above, so the views are written exactly when the values were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, taskCredNumber);
            TextViewBindingAdapter.setText(this.mboundView2, taskSampleVerdict);
        }
    }

    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end */

    @NonNull
    public static ItemSampleDetectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSampleDetectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under root and attaches only when attachToRoot is true.
        return DataBindingUtil.<ItemSampleDetectionDetailBinding>inflate(inflater, R.layout.item_sample_detection_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSampleDetectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSampleDetectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.item_sample_detection_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSampleDetectionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSampleDetectionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws RuntimeException.
        if (!"layout/item_sample_detection_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSampleDetectionDetailBinding(bindingComponent, view);
    }
}
