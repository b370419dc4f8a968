/*
 * Wraps a view tree inflated from layout activity_evaluate_1 and exposes its back image, three
 * text views and recycler view as public fields, found once in the constructor. Every static
 * inflate and bind method ends in that constructor, which maps the views into slots, stores the
 * binding on the root and calls invalidateAll. mDirtyFlags is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, always under the object lock. No view has a
 * bound expression, so executeBindings only clears the flags and a rebind changes no view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;

/**
 * Exposes the header and the list of activity_evaluate_1 and binds no variables.
 */
public class ActivityEvaluate1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the array mapBindings returns, and the constructor casts the
        // same slot numbers. A new view therefore needs a slot here, a larger count in the
        // constructor and a matching cast.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_init, 2);
        sViewsWithIds.put(R.id.tv_supervision, 3);
        sViewsWithIds.put(R.id.tv_number, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvInit;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvSupervision;

    /**
     * 0xffffffffffffffffL is -1L with all 64 bits set, so the binding counts as pending from
     * creation until the constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEvaluate1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root in slot 0 plus the five ids above in slots 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout/activity_evaluate_1_0 tag that bind checked, after mapping has used
        // it.
        this.mboundView0.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[5];
        this.tvInit = (TextView) bindings[2];
        this.tvNumber = (TextView) bindings[4];
        this.tvSupervision = (TextView) bindings[3];
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now, so
        // hasPendingBindings stays true until then.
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
        // Nothing is stored; the method returns true for any variable id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock. The copy is then unused, because no view
            // here has a bound expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityEvaluate1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluate1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEvaluate1Binding>inflate(inflater, R.layout.activity_evaluate_1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEvaluate1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluate1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, then
        // checks the tag and binds.
        return bind(inflater.inflate(R.layout.activity_evaluate_1, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEvaluate1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluate1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_evaluate_1 carries this tag. Any other view, or one with no
        // tag, throws with the tag it found.
        if (!"layout/activity_evaluate_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEvaluate1Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
