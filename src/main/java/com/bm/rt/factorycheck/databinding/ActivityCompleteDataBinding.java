/*
 * Binds activity_complete_data: maps the root NestedScrollView, a phone TextView and nine views
 * found by id into eleven slots, and shows a Casuser's phone in that TextView. setUser stores the
 * user, registers it as observed local field 0, sets dirty bit 0x1 and requests a rebind. A
 * whole-object change notification from the user comes back through onFieldChange and sets the
 * same bit. executeBindings clears the flags; when bit 0x1 or the full-rebind bit 0x2 was set, it
 * reads user.phone and writes it to the text view. The form fields, list and button are only
 * exposed as fields and are never written here.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.Casuser;

/**
 * Binding for activity_complete_data. The user's phone is shown as text; the form fields and the
 * factory list are found by id.
 */
public class ActivityCompleteDataBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the phone text (tag binding_1); the views found by id follow from slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_realname, 2);
        sViewsWithIds.put(R.id.et_wechat, 3);
        sViewsWithIds.put(R.id.et_email, 4);
        sViewsWithIds.put(R.id.et_qq, 5);
        sViewsWithIds.put(R.id.et_chuanzhen, 6);
        sViewsWithIds.put(R.id.et_zuoji, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Written only by executeBindings, with the user's phone.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etChuanzhen;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etQq;
    @NonNull
    public final EditText etRealname;
    @NonNull
    public final EditText etWechat;
    @NonNull
    public final EditText etZuoji;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvContent;
    // variables
    @Nullable
    private Casuser mUser;

    /**
     * Bit 0x1 marks the user dirty and 0x2 requests a full rebind; the initial all-ones value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityCompleteDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object, the user, held at local field 0.
        super(bindingComponent, root, 1);
        // Eleven slots: root at 0, phone text at 1, ids at 2 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Clears the binding tag on the phone text now that it has been mapped.
        this.mboundView1.setTag(null);
        this.btnConfirm = (Button) bindings[10];
        this.etChuanzhen = (EditText) bindings[6];
        this.etEmail = (EditText) bindings[4];
        this.etQq = (EditText) bindings[5];
        this.etRealname = (EditText) bindings[2];
        this.etWechat = (EditText) bindings[3];
        this.etZuoji = (EditText) bindings[7];
        this.recyclerView = (RecyclerView) bindings[9];
        this.tvContent = (TextView) bindings[8];
        setRootTag(root);
        // Queues the first pass with bit 0x2. If no user has been set by then, mUser is null, so
        // the phone text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than the user bit. executeBindings tests 0x3, so either bit
                // rewrites the phone text, and replacing a pending 0x1 loses no work.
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
        // Only BR.user is accepted; any other id returns false. A non-null value that is not a
        // Casuser throws ClassCastException here.
        if (BR.user == variableId) {
            setUser((Casuser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable Casuser User) {
        // Registers User as observed local field 0, so its change notifications come back through
        // onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // OR keeps any 0x2 already pending. Example: flags are 0x2 after construction, and
            // setUser before the pass makes them 0x3, so a single pass writes the phone once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that its user property changed.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    /**
     * Null until setUser is called, or after setUser(null).
     */
    @Nullable
    public Casuser getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the user registered in setUser; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((Casuser) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(Casuser User, int fieldId) {
        // Only a whole-object change marks the user dirty; a notification for a single property
        // returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the check and the read below use the same user.
        com.bm.rt.factorycheck.bean.Casuser user = mUser;
        java.lang.String userPhone = null;

        // 0x3 covers the user bit and the full-rebind bit. Example: flags 0x1 from setUser give
        // 0x1 & 0x3 = 0x1, so the phone is read; flags 0 give 0, and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null user leaves userPhone null, and that null is passed to setText.
                if (user != null) {
                    // read user.phone
                    userPhone = user.phone;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes through the TextViewBindingAdapter; the same dirty test as above decides both
            // the read and the write.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userPhone);
        }
    }

    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end */

    @NonNull
    public static ActivityCompleteDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompleteDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCompleteDataBinding>inflate(inflater, R.layout.activity_complete_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompleteDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompleteDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation, then bind with its tag check.
        return bind(inflater.inflate(R.layout.activity_complete_data, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompleteDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompleteDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that includes the tag found unless the root carries this
        // layout's tag.
        if (!"layout/activity_complete_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompleteDataBinding(bindingComponent, view);
    }
}
