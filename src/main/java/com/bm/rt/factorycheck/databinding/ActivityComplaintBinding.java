/*
 * Holds typed references to the title bar, its TextView and five RelativeLayout rows of the
 * activity_complaint layout, and has no data variables to bind. The constructor maps the views,
 * tags the root and calls invalidateAll, which sets bit 0x1. executeBindings only clears that bit,
 * so hasPendingBindings turns false after one pass. The static inflate and bind methods build
 * instances and reject a view whose tag does not match this layout.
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

public class ActivityComplaintBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Eight views are looked up by id into slots 1 to 8, leaving slot 0 for the root
        // LinearLayout, which gives the nine slots passed to mapBindings.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.activity_company_info, 3);
        sViewsWithIds.put(R.id.rl_one, 4);
        sViewsWithIds.put(R.id.rl_two, 5);
        sViewsWithIds.put(R.id.rl_three, 6);
        sViewsWithIds.put(R.id.rl_four, 7);
        sViewsWithIds.put(R.id.rl_five, 8);
    }
    // views
    @NonNull
    public final LinearLayout activityCompanyInfo;
    @NonNull
    public final LinearLayout activityComplaint;
    @NonNull
    public final RelativeLayout rlFive;
    @NonNull
    public final RelativeLayout rlFour;
    @NonNull
    public final RelativeLayout rlOne;
    @NonNull
    public final RelativeLayout rlThree;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rlTwo;
    @NonNull
    public final TextView tvTitle;

    // umbrella dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityComplaintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing is registered for observation, so there is no local field
        // id to handle and onFieldChange simply returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityCompanyInfo = (LinearLayout) bindings[3];
        this.activityComplaint = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other eight views are reached through the id map.
        this.activityComplaint.setTag(null);
        this.rlFive = (RelativeLayout) bindings[8];
        this.rlFour = (RelativeLayout) bindings[7];
        this.rlOne = (RelativeLayout) bindings[4];
        this.rlThree = (RelativeLayout) bindings[6];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rlTwo = (RelativeLayout) bindings[5];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag here, recorded in the mapping below as the full-refresh
                // bit.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags is the whole pass, since no view text is set here; its
        // only effect is that hasPendingBindings then returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_complaint under root, attaching only when attachToRoot
        // is true, and returns its binding.
        return android.databinding.DataBindingUtil.<ActivityComplaintBinding>inflate(inflater, R.layout.activity_complaint, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_complaint, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityComplaintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityComplaintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/activity_complaint_0 is accepted; any other tag, or null,
        // throws a RuntimeException that includes the tag found.
        if (!"layout/activity_complaint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is created on every call.
        return new ActivityComplaintBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
