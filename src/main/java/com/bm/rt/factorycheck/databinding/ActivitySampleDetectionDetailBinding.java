/*
 * Binds a sample record to the sample-detection detail layout. setSample or setVariable stores the
 * sample, raises a dirty bit and requests a rebind. executeBindings later copies department name,
 * address, contact and phone into four text views, prefixing contact and phone with string
 * resources. The static inflate and bind factories build an instance only for a view tagged for
 * this layout, and the constructor maps the views and schedules a first full bind. mDirtyFlags is
 * the state shared across threads: setters and invalidateAll set bits under the object lock, and
 * executeBindings reads and clears them under the same lock.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.TaskProgress;

public class ActivitySampleDetectionDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have ids but no bound expression to slots 5 (iv_back) and 6
     * (recyclerView), after the root at 0 and the four bound text views at 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout activitySampleDetectionDetail;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private TaskProgress.SupSamTestHouse mSample;
    /**
     * Bit 1 marks a changed sample and bit 2 a full invalidation; starting at -1 sets every bit,
     * so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public ActivitySampleDetectionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 7 views, by tag for the root and text views and through sViewsWithIds for the
        // other two; each view's array index is the slot number used below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activitySampleDetectionDetail = (LinearLayout) bindings[0];
        // Tags used to find the bound views are cleared once mapped; ivBack and recyclerView are
        // found by id, so their tags are left alone.
        this.activitySampleDetectionDetail.setTag(null);
        this.ivBack = (ImageView) bindings[5];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags; value 2 passes the mask 3 test in
            // executeBindings, so all four texts are rebuilt even if no sample was ever set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.sample == variableId) {
            setSample((TaskProgress.SupSamTestHouse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The sample is stored before bit 1 is set, so a bind that sees the bit also sees the new
     * sample; the bind itself only runs when the requested rebind executes.
     */
    public void setSample(@Nullable TaskProgress.SupSamTestHouse Sample) {
        this.mSample = Sample;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.sample);
        super.requestRebind();
    }

    @Nullable
    public TaskProgress.SupSamTestHouse getSample() {
        return this.mSample;
    }

    /**
     * Returns false because the super call declares no observed fields, so no field change can
     * dirty this binding.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setter that runs mid-bind leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TaskProgress.SupSamTestHouse sample = this.mSample;
        String sampleDeptName = null;
        String sampleAddress = null;
        String sampleContact = null;
        String samplePhone = null;
        String contactText = null;
        String phoneText = null;
        if ((3 & dirtyFlags) != 0) {
            // With a null sample the four locals stay null, and the name and address views are
            // passed null.
            if (sample != null) {
                sampleAddress = sample.address;
                sampleContact = sample.contact;
                sampleDeptName = sample.deptName;
                samplePhone = sample.phone;
            }
            contactText = this.mboundView3.getResources().getString(R.string.contact) + sampleContact;
            phoneText = this.mboundView4.getResources().getString(R.string.phone) + samplePhone;
        }
        // Views are written in the same pass that built the strings, under the same mask 3 test.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, sampleDeptName);
            TextViewBindingAdapter.setText(this.mboundView2, sampleAddress);
            TextViewBindingAdapter.setText(this.mboundView3, contactText);
            TextViewBindingAdapter.setText(this.mboundView4, phoneText);
        }
    }

    @NonNull
    public static ActivitySampleDetectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySampleDetectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySampleDetectionDetailBinding>inflate(inflater, R.layout.activity_sample_detection_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySampleDetectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySampleDetectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_sample_detection_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySampleDetectionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySampleDetectionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag names this layout; any other view, including one with no
        // tag, throws a RuntimeException that reports the tag found.
        if ("layout/activity_sample_detection_detail_0".equals(view.getTag())) {
            return new ActivitySampleDetectionDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
