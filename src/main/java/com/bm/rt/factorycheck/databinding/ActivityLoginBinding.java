/*
 * Exposes the login form of activity_login as typed fields: two EditTexts, a Button and three
 * TextViews inside a LinearLayout root. The static map gives each id a slot from 1 to 6, and the
 * constructor reads each field from its slot in the array mapBindings builds. Every inflate
 * overload ends in DataBindingUtil or in bind, whose tag check guards the constructor. The layout
 * binds no data, so a rebind pass only clears mDirtyFlags, and every read or write of it holds the
 * instance lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;

/**
 * Holds the views of activity_login, looked up once when constructed. The layout declares no
 * variables.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once in the static block and shared by every instance. It maps an id to a slot index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etPasswrod;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final TextView tvForgetPassword;
    @NonNull
    public final TextView tvGotoWebsite;
    @NonNull
    public final TextView tvRegister;
    /**
     * All 64 bits start set, so the binding is pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order listed here. For example, et_phone_number is 1 and
        // tv_goto_website is 6, and the constructor must read the same numbers.
        sViewsWithIds.put(R.id.et_phone_number, 1);
        sViewsWithIds.put(R.id.et_passwrod, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.tv_register, 4);
        sViewsWithIds.put(R.id.tv_forget_password, 5);
        sViewsWithIds.put(R.id.tv_goto_website, 6);
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root at 0 plus the six mapped ids at 1 to 6.
        Object[] bindings = ActivityLoginBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        // Fields are taken by slot number, not declaration order; btnLogin reads slot 3 because
        // btn_login is mapped to 3 above.
        this.btnLogin = ((Button) bindings[3]);
        // etPasswrod matches the et_passwrod id; renaming one without the other breaks the lookup.
        this.etPasswrod = ((EditText) bindings[2]);
        this.etPhoneNumber = ((EditText) bindings[1]);
        this.tvForgetPassword = ((TextView) bindings[5]);
        this.tvGotoWebsite = ((TextView) bindings[6]);
        this.tvRegister = ((TextView) bindings[4]);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from the
        // view.
        this.setRootTag(root);
        // Comes last so all six view fields are assigned before the first pass is scheduled.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The pass runs later, so hasPendingBindings stays true until it has cleared the flags.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the starting -1L and 0x1 are nonzero, so either value reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set, though no value is stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the constructor passed 0 to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing under the lock means an invalidateAll after this read leaves 0x1 for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityLoginBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding for R.layout.activity_login and returns it typed as
        // this class.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches the view and supplies its layout
        // params.
        return ActivityLoginBinding.bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return ActivityLoginBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view that is not the layout's tagged root, including an untagged view,
        // which is reported as "null".
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
