/*
 * Holds direct references to the fifteen views of the activity_register layout, among them three
 * EditTexts, two RadioButtons in a RadioGroup, a TimerTextView and a Button, and binds no data to
 * them. It has no variables and observes no fields. Its dirty-flag bookkeeping only records that a
 * refresh was requested, and executeBindings clears that record without touching any view.
 * Instances come from the static inflate methods or from bind, which first checks the root view's
 * layout tag.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;

public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_1, 1);
        sViewsWithIds.put(R.id.iv_2, 2);
        sViewsWithIds.put(R.id.rg_radio_group, 3);
        sViewsWithIds.put(R.id.rb_one, 4);
        sViewsWithIds.put(R.id.rb_two, 5);
        sViewsWithIds.put(R.id.ll_phone, 6);
        sViewsWithIds.put(R.id.et_phone_number, 7);
        sViewsWithIds.put(R.id.ll_check_code, 8);
        sViewsWithIds.put(R.id.et_check_code, 9);
        sViewsWithIds.put(R.id.tv_TimerTv, 10);
        sViewsWithIds.put(R.id.ll_password, 11);
        sViewsWithIds.put(R.id.et_passwrod, 12);
        sViewsWithIds.put(R.id.btn_resigter, 13);
        sViewsWithIds.put(R.id.tv_register_clause, 14);
    }

    @NonNull
    public final android.widget.RelativeLayout activityRegister;
    @NonNull
    public final android.widget.Button btnResigter;
    @NonNull
    public final android.widget.EditText etCheckCode;
    @NonNull
    public final android.widget.EditText etPasswrod;
    @NonNull
    public final android.widget.EditText etPhoneNumber;
    @NonNull
    public final android.widget.ImageView iv1;
    @NonNull
    public final android.widget.ImageView iv2;
    @NonNull
    public final android.widget.LinearLayout llCheckCode;
    @NonNull
    public final android.widget.LinearLayout llPassword;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    @NonNull
    public final android.widget.RadioButton rbOne;
    @NonNull
    public final android.widget.RadioButton rbTwo;
    @NonNull
    public final android.widget.RadioGroup rgRadioGroup;
    @NonNull
    public final android.widget.TextView tvRegisterClause;
    @NonNull
    public final com.bm.rt.factorycheck.widget.TimerTextView tvTimerTv;
    /**
     * The initial -1 sets every bit, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, since the layout binds no data.
        super(bindingComponent, root, 0);
        // 15 slots: the root in slot 0 plus the fourteen views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.activityRegister = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other fourteen views are located by id, and their
        // tags are left as they are.
        this.activityRegister.setTag(null);
        this.btnResigter = (android.widget.Button) bindings[13];
        this.etCheckCode = (android.widget.EditText) bindings[9];
        this.etPasswrod = (android.widget.EditText) bindings[12];
        this.etPhoneNumber = (android.widget.EditText) bindings[7];
        this.iv1 = (android.widget.ImageView) bindings[1];
        this.iv2 = (android.widget.ImageView) bindings[2];
        this.llCheckCode = (android.widget.LinearLayout) bindings[8];
        this.llPassword = (android.widget.LinearLayout) bindings[11];
        this.llPhone = (android.widget.LinearLayout) bindings[6];
        this.rbOne = (android.widget.RadioButton) bindings[4];
        this.rbTwo = (android.widget.RadioButton) bindings[5];
        this.rgRadioGroup = (android.widget.RadioGroup) bindings[3];
        this.tvRegisterClause = (android.widget.TextView) bindings[14];
        this.tvTimerTv = (com.bm.rt.factorycheck.widget.TimerTextView) bindings[10];
        setRootTag(root);
        // Sets bit 0x1 and asks for a rebind, which only clears the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Reports success for any id without storing the value, since there is no variable to hold
        // it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no case matches and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false; there are no expressions
            // to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_register and creates the binding for it.
        return android.databinding.DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view,
                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal exactly "layout/activity_register_0"; a different or null tag
        // throws RuntimeException.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
