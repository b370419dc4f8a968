/*
 * Binds activity_qrcode_detail to its root RelativeLayout and one ImageView found by id. The
 * static inflate and bind methods all end in the constructor, which maps the tree into two slots,
 * keeps the image view and marks the binding dirty; with no variables, a binding pass only clears
 * mDirtyFlags.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bm.rt.factorycheck.R;

/**
 * Holds the large QR image of activity_qrcode_detail. No variables.
 */
public class ActivityQrcodeDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView ivQrcode;
    /**
     * Starts at -1 (every bit set); the constructor's invalidateAll cuts it to 0x1 and the first
     * executeBindings pass to 0, after which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_qrcode, 1);
    }

    public ActivityQrcodeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the QR image at 1, matching the value put for iv_qrcode
        // above.
        Object[] bindings = ActivityQrcodeDetailBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        // Clears the layout marker string on the root, the one bind checks, after the mapping has
        // read it.
        this.mboundView0.setTag(null);
        this.ivQrcode = ((ImageView) bindings[1]);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings instead of binding at once.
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
        // Every id is reported as taken although nothing is stored.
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
        // Read and cleared under the same lock as invalidateAll, so a flag set after the clear is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityQrcodeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityQrcodeDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityQrcodeDetailBinding>inflate(inflater, R.layout.activity_qrcode_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityQrcodeDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied against a
        // container; bind then checks the tag.
        return ActivityQrcodeDetailBinding.bind(inflater.inflate(R.layout.activity_qrcode_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeDetailBinding bind(@NonNull View view) {
        return ActivityQrcodeDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag makes equals return false rather than throw, because the literal is the
        // receiver, so the message then shows null.
        if (!"layout/activity_qrcode_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrcodeDetailBinding(bindingComponent, view);
    }
}
