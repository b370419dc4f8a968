/*
 * Binds activity_register_success to its root LinearLayout and two TextViews found by id. Each
 * inflate or bind path reaches the constructor, which maps the tree into three slots, exposes the
 * two text views and schedules a first pass; with no variables that pass only clears mDirtyFlags.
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

import com.bm.rt.factorycheck.R;

/**
 * Holds the views of activity_register_success. No variables.
 */
public class ActivityRegisterSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvWechatOfficialAccounts;
    /**
     * Begins as -1, every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for the text views; the root takes slot 0, so mapBindings is asked for 3.
        sViewsWithIds.put(R.id.tv_number, 1);
        sViewsWithIds.put(R.id.tv_wechat_official_accounts, 2);
    }

    public ActivityRegisterSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange has nothing to act on.
        super(bindingComponent, root, 0);
        Object[] bindings = ActivityRegisterSuccessBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Clears the layout marker string from the root once mapBindings has used it.
        this.mboundView0.setTag(null);
        this.tvNumber = ((TextView) bindings[1]);
        this.tvWechatOfficialAccounts = ((TextView) bindings[2]);
        // Attaches this binding to the root view before the first rebind is requested.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Any id is accepted and dropped; true is returned without storing anything.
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
        // Flags are swapped out under the lock shared with invalidateAll and hasPendingBindings;
        // nothing else happens in the pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityRegisterSuccessBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id from the inflated root, so the
        // layout and this class must stay paired.
        return DataBindingUtil.<ActivityRegisterSuccessBinding>inflate(inflater, R.layout.activity_register_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityRegisterSuccessBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and attachToRoot false drops the root's layout_ attributes; the
        // ViewGroup overload keeps them.
        return ActivityRegisterSuccessBinding.bind(inflater.inflate(R.layout.activity_register_success, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterSuccessBinding bind(@NonNull View view) {
        return ActivityRegisterSuccessBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any other tag, including none; the message shows the tag actually found.
        if (!"layout/activity_register_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterSuccessBinding(bindingComponent, view);
    }
}
