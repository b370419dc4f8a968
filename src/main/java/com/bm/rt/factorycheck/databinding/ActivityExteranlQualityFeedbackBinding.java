/*
 * Binds the four text fields of an ExternalQuality onto four TextViews and exposes the button and
 * the source text as fields. setQuality, or setVariable with BR.quality, stores the object, sets
 * bit 0x1 and schedules a rebind. executeBindings then takes and clears the flags under the lock,
 * reads the four fields once and passes them to TextViewBindingAdapter. invalidateAll runs at the
 * end of the constructor and sets bit 0x2, so the first pass writes all four texts even before any
 * quality is set.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.ExternalQuality;

/**
 * Binds the feedback detail: certificate code, problem code, problem text and remarks from
 * quality. tvSource has no expression, because Java sets its text right after setQuality.
 */
public class ActivityExteranlQualityFeedbackBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an expression are found by their binding_N tag in slots 1 to 4; the
        // views below have no expression and are found by id after them.
        sViewsWithIds.put(R.id.tv_source, 5);
        // Slot 6 is the last index of the 7-slot array passed to mapBindings, so adding a view
        // here means raising that count as well.
        sViewsWithIds.put(R.id.btn_check, 6);
    }
    // views
    @NonNull
    public final Button btnCheck;
    @NonNull
    private final TextView textCredCode;
    @NonNull
    private final TextView textProNoCode;
    @NonNull
    private final TextView textProOnText;
    @NonNull
    private final TextView textRemarks;
    @NonNull
    public final TextView tvSource;
    @NonNull
    private final LinearLayout layoutRoot;
    // variables
    @Nullable
    private ExternalQuality mQuality;

    /**
     * All bits start set, so the binding counts as dirty until invalidateAll narrows the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityExteranlQualityFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root at 0 and one for each view below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // btnCheck and tvSource were found by id, not by a binding tag, so their tags are left as
        // they are.
        this.btnCheck = (Button) bindings[6];
        this.textCredCode = (TextView) bindings[1];
        // The binding_N tag only served to find this view in mapBindings, so it is cleared; the
        // same holds for the next three text views.
        this.textCredCode.setTag(null);
        this.textProNoCode = (TextView) bindings[2];
        this.textProNoCode.setTag(null);
        this.textProOnText = (TextView) bindings[3];
        this.textProOnText.setTag(null);
        this.textRemarks = (TextView) bindings[4];
        this.textRemarks.setTag(null);
        this.tvSource = (TextView) bindings[5];
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass; with mQuality still null, that pass
        // gives null to all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a change to quality and 0x2 means rebind everything.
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
            // Any other id returns false.
            case BR.quality :
                // A value of any other type throws ClassCastException on this cast; null is
                // accepted and clears the stored quality.
                setQuality((ExternalQuality) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setQuality(@Nullable ExternalQuality Quality) {
        // Only the reference is kept and nothing observes the object, so later edits to its fields
        // appear only after another setQuality or invalidateAll.
        this.mQuality = Quality;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not lost; for example
            // 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.quality on this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.quality);
        super.requestRebind();
    }
    @Nullable
    public ExternalQuality getQuality() {
        return mQuality;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super call registered zero local fields, so no change from the
        // quality object marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qualityCredCode = null;
        java.lang.String qualityProNoCode = null;
        java.lang.String qualityProOnText = null;
        java.lang.String qualityRemarks = null;
        // Copied to a local so that all four reads come from the same object, even if setQuality
        // runs during the pass.
        ExternalQuality quality = mQuality;

        // Mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2;
        // after setQuality they hold 0x1. Either way the texts are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null quality leaves all four strings null, and those nulls are what reach the
                // views.
                if (quality != null) {
                    // read quality.credCode
                    qualityCredCode = quality.credCode;
                    // read quality.proNoCode
                    qualityProNoCode = quality.proNoCode;
                    // read quality.proOnText
                    qualityProOnText = quality.proOnText;
                    // read quality.remarks
                    qualityRemarks = quality.remarks;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same mask, so a pass whose taken flags are 0 changes no view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCredCode, qualityCredCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textProNoCode, qualityProNoCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textProOnText, qualityProOnText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textRemarks, qualityRemarks);
        }
    }

    /* flag mapping
        flag 0 (0x1L): quality
        flag 1 (0x2L): null
    flag mapping end */

    @NonNull
    public static ActivityExteranlQualityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExteranlQualityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and maps the tree to this binding.
        return DataBindingUtil.<ActivityExteranlQualityFeedbackBinding>inflate(inflater, R.layout.activity_exteranl_quality_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityExteranlQualityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExteranlQualityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_exteranl_quality_feedback, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityExteranlQualityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExteranlQualityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the root tag and throws.
        if (!"layout/activity_exteranl_quality_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The tag matched, so the view is this layout's root and the constructor can map its seven
        // slots.
        return new ActivityExteranlQualityFeedbackBinding(bindingComponent, view);
    }
}
