/*
 * Binds a CheckGroup.Person to one list-item view tree. The constructor maps ten views from the
 * inflated layout. setPerson stores the person and marks it dirty, and executeBindings later
 * copies its fields into the views. mDirtyFlags, guarded by synchronized(this), is shared by
 * invalidateAll, setPerson, hasPendingBindings and executeBindings, which snapshots and clears it
 * before reading mPerson. Empty text fields fall back to the R.string.zanwu text, role picks the
 * level label and background, and the sex string picks the icon. The static inflate and bind
 * overloads create instances, and bind checks the root's layout tag first.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.CheckGroup;

public class ItemGroupPersonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivSex1;
    @NonNull
    public final LinearLayout llTelephone;
    /**
     * Pending-change bits, -1 at construction and then 2 once invalidateAll runs; bit 1 marks a
     * new person. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Written without a lock in setPerson and read once per executeBindings.
     */
    @Nullable
    private CheckGroup.Person mPerson;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvMobilePhone;
    @NonNull
    public final TextView tvName1;
    @NonNull
    public final TextView tvPrinter;
    @NonNull
    public final TextView tvTelephone;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_content and ll_telephone take slots 8 and 9; the root uses slot 0 and the seven bound
        // views use slots 1 to 7.
        sViewsWithIds.put(R.id.rl_content, 8);
        sViewsWithIds.put(R.id.ll_telephone, 9);
    }

    public ItemGroupPersonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // mapBindings fills a ten-slot array from the view tree; each index cast below must match
        // the layout and the 8 and 9 set in sViewsWithIds, or the cast fails.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivSex1 = (ImageView) bindings[3];
        // setTag(null) removes the marker tag from each view that gets a bound value; rlContent
        // and llTelephone, matched by id, keep their tags.
        this.ivSex1.setTag(null);
        this.llTelephone = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlContent = (RelativeLayout) bindings[8];
        this.tvEmail = (TextView) bindings[7];
        this.tvEmail.setTag(null);
        this.tvLevel = (TextView) bindings[1];
        this.tvLevel.setTag(null);
        this.tvMobilePhone = (TextView) bindings[4];
        this.tvMobilePhone.setTag(null);
        this.tvName1 = (TextView) bindings[2];
        this.tvName1.setTag(null);
        this.tvPrinter = (TextView) bindings[6];
        this.tvPrinter.setTag(null);
        this.tvTelephone = (TextView) bindings[5];
        this.tvTelephone.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Schedules the first full bind; the views stay unfilled until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means "rebind everything" and bit 1 means "person changed". executeBindings
            // tests (dirtyFlags & 3), so either bit causes all eight outputs to be rewritten.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returning false tells the caller that this binding has no variable with the given id.
        if (BR.person == variableId) {
            setPerson((CheckGroup.Person) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPerson(@Nullable CheckGroup.Person person) {
        // The field is written before the flag is set, so a bind started by this flag already sees
        // the new person.
        this.mPerson = person;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells property listeners that person changed, then requestRebind schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.person);
        super.requestRebind();
    }

    @Nullable
    public CheckGroup.Person getPerson() {
        return this.mPerson;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are tracked; only setPerson and invalidateAll
        // lead to a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made while binding raises new flags
            // for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once; a setPerson call made during this method takes effect at the next bind.
        CheckGroup.Person person = this.mPerson;
        String portraiture = null;
        String custodianTel = null;
        String custodianPhone = null;
        String custodianName = null;
        String email = null;
        int role = 0;
        String custodianSex = null;
        boolean isEmptyPortraiture = false;
        boolean isEmptyTel = false;
        boolean isEmptyPhone = false;
        boolean isEmptyName = false;
        boolean isEmptyEmail = false;
        Drawable levelBackground = null;
        String levelText = null;
        Drawable sexDrawable = null;
        String nameText = null;
        String emailText = null;
        String mobilePhoneText = null;
        String printerText = null;
        String telephoneText = null;
        if ((dirtyFlags & 3) != 0) {
            // A null person leaves all strings null and role 0, so every text shows the zanwu
            // string, the label reads group_member on blue_label, and the icon is woman.
            if (person != null) {
                portraiture = person.portraiture;
                custodianTel = person.custodian_tel;
                custodianPhone = person.custodian_phone;
                custodianName = person.custodian_name;
                email = person.email;
                role = person.role;
                custodianSex = person.custodian_sex;
            }
            isEmptyPortraiture = TextUtils.isEmpty(portraiture);
            isEmptyTel = TextUtils.isEmpty(custodianTel);
            isEmptyPhone = TextUtils.isEmpty(custodianPhone);
            isEmptyName = TextUtils.isEmpty(custodianName);
            isEmptyEmail = TextUtils.isEmpty(email);
            // role 1 marks the group leader
            boolean isLeader = role == 1;
            // Exact, case-sensitive match against the R.string.man text; null or any other value
            // gets the woman icon.
            boolean isMan = TextUtils.equals(custodianSex, this.ivSex1.getResources().getString(R.string.man));
            if ((dirtyFlags & 3) != 0) {
                // The flags set from here to the sex check record which branch each value took.
                // Every later check tests only (dirtyFlags & 3), so these bits never decide what
                // gets written.
                dirtyFlags = isEmptyPortraiture ? dirtyFlags | 8192 : dirtyFlags | 4096;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = isEmptyTel ? dirtyFlags | 131072 : dirtyFlags | 65536;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = isEmptyPhone ? dirtyFlags | 512 : dirtyFlags | 256;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = isEmptyName ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = isEmptyEmail ? dirtyFlags | 128 : dirtyFlags | 64;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = isLeader ? dirtyFlags | 32 | 2048 : dirtyFlags | 16 | 1024;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = isMan ? dirtyFlags | 32768 : dirtyFlags | 16384;
            }
            // Example: role 1 gives group_leader text on yellow_label; role 0, 2 or any other
            // value gives group_member on blue_label.
            levelBackground = isLeader ? getDrawableFromResource(this.tvLevel, R.drawable.yellow_label) : getDrawableFromResource(this.tvLevel, R.drawable.blue_label);
            levelText = this.tvLevel.getResources().getString(isLeader ? R.string.group_leader : R.string.group_member);
            if (isMan) {
                sexDrawable = getDrawableFromResource(this.ivSex1, R.drawable.man);
            } else {
                sexDrawable = getDrawableFromResource(this.ivSex1, R.drawable.woman);
            }
        }
        // Each field shows its own value when non-empty; null or an empty string shows the zanwu
        // string. For example, an empty custodian_tel shows zanwu in tvTelephone while a set
        // custodian_phone still appears in tvMobilePhone.
        if ((dirtyFlags & 3) != 0) {
            if (isEmptyTel) {
                telephoneText = this.tvTelephone.getResources().getString(R.string.zanwu);
            } else {
                telephoneText = custodianTel;
            }
            if (isEmptyPhone) {
                mobilePhoneText = this.tvMobilePhone.getResources().getString(R.string.zanwu);
            } else {
                mobilePhoneText = custodianPhone;
            }
            if (isEmptyEmail) {
                emailText = this.tvEmail.getResources().getString(R.string.zanwu);
            } else {
                emailText = email;
            }
            if (isEmptyPortraiture) {
                printerText = this.tvPrinter.getResources().getString(R.string.zanwu);
            } else {
                printerText = portraiture;
            }
            if (isEmptyName) {
                nameText = this.tvName1.getResources().getString(R.string.zanwu);
            } else {
                nameText = custodianName;
            }
        }
        // All eight setters run on every dirty bind, even for values that did not change.
        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivSex1, sexDrawable);
            TextViewBindingAdapter.setText(this.tvEmail, emailText);
            TextViewBindingAdapter.setText(this.tvLevel, levelText);
            ViewBindingAdapter.setBackground(this.tvLevel, levelBackground);
            TextViewBindingAdapter.setText(this.tvMobilePhone, mobilePhoneText);
            TextViewBindingAdapter.setText(this.tvName1, nameText);
            TextViewBindingAdapter.setText(this.tvPrinter, printerText);
            TextViewBindingAdapter.setText(this.tvTelephone, telephoneText);
        }
    }

    @NonNull
    public static ItemGroupPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_group_person and returns its binding; attachToRoot decides
        // whether the new view is added to root.
        return DataBindingUtil.<ItemGroupPersonBinding>inflate(inflater, R.layout.item_group_person, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGroupPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then binds the new root.
        return bind(inflater.inflate(R.layout.item_group_person, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGroupPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupPersonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_group_person_0 is accepted; a different tag, or none,
        // throws RuntimeException.
        if ("layout/item_group_person_0".equals(view.getTag())) {
            return new ItemGroupPersonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
