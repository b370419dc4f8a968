/*
 * Wraps the activity_forget_password layout, which holds phone, check-code and password inputs,
 * two images, a confirm button and a TimerTextView. The constructor walks the inflated tree once,
 * places each view found by id into a fixed array slot, and copies the slots into typed public
 * fields. Callers reach that constructor through the inflate overloads or through bind, which
 * rejects a root whose layout tag does not match. The binding has no variables and observes no
 * fields, so the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only
 * sets and clears a flag.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.widget.TimerTextView;

public class ActivityForgetPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout activityRegister;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etCheckCode;
    @NonNull
    public final EditText etPasswrod;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final LinearLayout llCheckCode;
    @NonNull
    public final LinearLayout llPassword;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final TimerTextView tvTimerTv;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_1, 1);
        sViewsWithIds.put(R.id.iv_2, 2);
        sViewsWithIds.put(R.id.ll_phone, 3);
        sViewsWithIds.put(R.id.et_phone_number, 4);
        sViewsWithIds.put(R.id.ll_check_code, 5);
        sViewsWithIds.put(R.id.et_check_code, 6);
        sViewsWithIds.put(R.id.tv_TimerTv, 7);
        sViewsWithIds.put(R.id.ll_password, 8);
        sViewsWithIds.put(R.id.et_passwrod, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
    }

    public ActivityForgetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 11 is the root plus the ten mapped ids. An id missing from the inflated tree leaves its
        // slot null, and the matching field is then null despite the annotation.
        Object[] bindings = ActivityForgetPasswordBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.activityRegister = ((RelativeLayout) bindings[0]);
        this.activityRegister.setTag(null);
        // Each cast assumes the view at that id has the stated type. A layout that changes one of
        // them throws ClassCastException here.
        this.btnConfirm = ((Button) bindings[10]);
        this.etCheckCode = ((EditText) bindings[6]);
        this.etPasswrod = ((EditText) bindings[9]);
        this.etPhoneNumber = ((EditText) bindings[4]);
        this.iv1 = ((ImageView) bindings[1]);
        this.iv2 = ((ImageView) bindings[2]);
        this.llCheckCode = ((LinearLayout) bindings[5]);
        this.llPassword = ((LinearLayout) bindings[8]);
        this.llPhone = ((LinearLayout) bindings[3]);
        this.tvTimerTv = ((TimerTextView) bindings[7]);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works for hasPendingBindings; executeBindings resets it to 0.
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
        // Returns true for any id and stores nothing, because the class declares no variables to
        // assign.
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
        synchronized (this) {
            // Reads and zeroes the flags inside the lock so that hasPendingBindings turns false
            // once this has run. The views are left untouched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityForgetPasswordBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the overloads that call bind directly, this one passes the parent to
        // DataBindingUtil, which can use it for the root's layout params and attaches the root
        // when attachToRoot is true.
        return DataBindingUtil.<ActivityForgetPasswordBinding>inflate(inflater, R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityForgetPasswordBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ActivityForgetPasswordBinding.bind(inflater.inflate(R.layout.activity_forget_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        return ActivityForgetPasswordBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not inflated from this layout, including one with a null tag, before
        // casting views into the fields.
        if (!"layout/activity_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPasswordBinding(bindingComponent, view);
    }
}
