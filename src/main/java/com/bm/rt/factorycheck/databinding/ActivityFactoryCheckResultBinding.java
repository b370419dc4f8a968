/*
 * Wraps the activity_factory_check_result layout in a binding object. The constructor walks the
 * view tree once and fills the public fields with the root LinearLayout and the two
 * RelativeLayouts it finds by id. Every static inflate and bind helper ends in that constructor,
 * and bind first checks the root's layout tag. A CheckResult can be passed in through setResult or
 * setVariable, but executeBindings writes nothing to the views. It only clears the dirty flags
 * that invalidateAll raised, and hasPendingBindings reports those flags.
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

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.CheckResult;

public class ActivityFactoryCheckResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is always the
     * root, so rl_factory_result lands in bindings[1] and rl_simple_result in bindings[2].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout activityFactoryCheckResult;
    @NonNull
    public final RelativeLayout rlFactoryResult;
    @NonNull
    public final RelativeLayout rlSimpleResult;
    /**
     * Starts with every bit set and is overwritten by invalidateAll before the constructor
     * returns. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CheckResult mResult;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_factory_result, 1);
        sViewsWithIds.put(R.id.rl_simple_result, 2);
    }

    public ActivityFactoryCheckResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 3 covers slot 0 for the root plus slots 1 and 2 from sViewsWithIds.
        Object[] bindings = ActivityFactoryCheckResultBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activityFactoryCheckResult = ((LinearLayout) bindings[0]);
        // Clears the layout marker that bind checked, now that the root has been identified.
        this.activityFactoryCheckResult.setTag(null);
        this.rlFactoryResult = ((RelativeLayout) bindings[1]);
        this.rlSimpleResult = ((RelativeLayout) bindings[2]);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // For example, after this line mDirtyFlags is 2, so hasPendingBindings returns true
            // until executeBindings sets it back to 0.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the result variable id is accepted, and any other id returns false. A value with
        // that id that is not a CheckResult throws ClassCastException at the cast.
        if (BR.result == variableId) {
            this.setResult(((CheckResult) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResult(@Nullable CheckResult Result) {
        // Stores the reference only. No dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mResult = Result;
    }

    @Nullable
    public CheckResult getResult() {
        return this.mResult;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the same lock as invalidateAll, so a concurrent
            // invalidate is either consumed here or left pending. No view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFactoryCheckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityFactoryCheckResultBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFactoryCheckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFactoryCheckResultBinding>inflate(inflater, R.layout.activity_factory_check_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFactoryCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityFactoryCheckResultBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFactoryCheckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the layout tag
        // is checked before the constructor runs.
        return ActivityFactoryCheckResultBinding.bind(inflater.inflate(R.layout.activity_factory_check_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFactoryCheckResultBinding bind(@NonNull View view) {
        return ActivityFactoryCheckResultBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFactoryCheckResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without exactly this tag, including one whose tag is null, fails here rather than
        // having the wrong views cast into the fields.
        if (!"layout/activity_factory_check_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFactoryCheckResultBinding(bindingComponent, view);
    }
}
