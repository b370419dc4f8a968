/*
 * Binds a Casuser to the activity_personal_info layout. Six EditTexts receive the user's realname,
 * portraiture, tel, email, qqNo and webcatNo as hints, and the private TextView mboundView2
 * receives the phone as text; rlModifyPassword is only exposed. setUser observes the new user in
 * slot 0, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings then
 * copies all seven values in one pass whenever either bit is set.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.Casuser;

public class ActivityPersonalInfoBinding extends ViewDataBinding {
 public final EditText etEmail;
 public final EditText etPortraiture;
 public final EditText etQq;
 public final EditText etRealname;
 public final EditText etTel;
 public final EditText etWechat;
 public final RelativeLayout rlModifyPassword;
 public final LinearLayout activityPersonalInfo;
 /**
  * Reachable only through this binding. Each pass sets its text to user.phone.
  */
 private final TextView mboundView2;
 @android.support.annotation.Nullable
 private Casuser mUser;
    /**
     * Starts at -1 (all bits set) so that hasPendingBindings is true before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only rl_modify_password is found by ID (slot 8). Slots 1 to 7 are the bound views, which
     * mapBindings finds by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_modify_password, 8);
    }

    public ActivityPersonalInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, index 0, which holds the user.
        super(bindingComponent, root, 1);
        // The array size 9 is the root, the seven bound views and rlModifyPassword.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityPersonalInfo = (LinearLayout) bindings[0];
        // Each bound view's binding tag is cleared once its slot has been filled.
        this.activityPersonalInfo.setTag(null);
        this.etEmail = (EditText) bindings[5];
        this.etEmail.setTag(null);
        this.etPortraiture = (EditText) bindings[4];
        this.etPortraiture.setTag(null);
        this.etQq = (EditText) bindings[6];
        this.etQq.setTag(null);
        this.etRealname = (EditText) bindings[1];
        this.etRealname.setTag(null);
        this.etTel = (EditText) bindings[3];
        this.etTel.setTag(null);
        this.etWechat = (EditText) bindings[7];
        this.etWechat.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlModifyPassword = (RelativeLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it replaces a pending 0x1, but
                // executeBindings tests both bits, so the user is still written.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.user is recognised. Other ids return false and change nothing.
        if (BR.user == variableId) {
            setUser((Casuser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable Casuser User) {
        // Moves the slot-0 observer from the previous user to this one; a null User leaves the
        // slot empty. Whole-object changes then reach onChangeUser.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // OR keeps a pending 0x2 intact alongside the user bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies the binding's own property listeners that the user variable changed.
        notifyPropertyChanged(BR.user);
        // Schedules executeBindings, which then reads mUser.
        super.requestRebind();
    }
    @Nullable
    public Casuser getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the user slot. Other slot numbers return false.
                return onChangeUser((Casuser) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(Casuser User, int fieldId) {
        // Only a whole-object change (BR._all) marks the user dirty. A notification for a single
        // property returns false and leaves the views as they are.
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
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userRealname = null;
        java.lang.String userEmail = null;
        java.lang.String userTel = null;
        java.lang.String userPortraiture = null;
        // Reads mUser once, so all seven values in this pass come from the same object.
        com.bm.rt.factorycheck.bean.Casuser user = mUser;
        java.lang.String userPhone = null;
        java.lang.String userQqNo = null;
        java.lang.String userWebcatNo = null;

        // The mask 0x3 means the user changed (0x1) or everything was invalidated (0x2). For
        // example, setUser after a completed pass leaves 0x1, and 0x1 & 0x3 = 1, so every view is
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null user all seven locals stay null, so every hint and the phone text
                // are set to null.
                if (user != null) {
                    // read user.realname
                    userRealname = user.realname;
                    // read user.email
                    userEmail = user.email;
                    // read user.tel
                    userTel = user.tel;
                    // read user.portraiture
                    userPortraiture = user.portraiture;
                    // read user.phone
                    userPhone = user.phone;
                    // read user.qqNo
                    userQqNo = user.qqNo;
                    // read user.webcatNo
                    userWebcatNo = user.webcatNo;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // These are hints, not text, so each field shows the stored value only while it is
            // empty, and getText() does not return it.
            this.etEmail.setHint(userEmail);
            this.etPortraiture.setHint(userPortraiture);
            this.etQq.setHint(userQqNo);
            this.etRealname.setHint(userRealname);
            this.etTel.setHint(userTel);
            this.etWechat.setHint(userWebcatNo);
            // Goes through the binding adapter, which skips the write when the new text equals
            // what the view already shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userPhone);
        }
    }
    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPersonalInfoBinding>inflate(inflater, R.layout.activity_personal_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_personal_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersonalInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the "layout/activity_personal_info_0" tag; any other view throws
        // before the constructor runs.
        if (!"layout/activity_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalInfoBinding(bindingComponent, view);
    }
}
