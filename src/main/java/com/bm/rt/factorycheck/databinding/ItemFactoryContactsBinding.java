/*
 * Fills a contact row from one Casuser, writing the zanwu string in place of any null or empty
 * field. setCasuser stores the user and sets dirty bit 1; invalidateAll sets bit 2. A scheduled
 * executeBindings takes and clears the flags under the lock. When either bit is set, it reads
 * realname, phone, tel and email, substitutes zanwu for blanks and writes all four texts. tvLevel
 * and llTelephone are only looked up here and exposed as public fields. Every static inflate and
 * bind overload ends in the constructor, and bind rejects a view whose root tag names another
 * layout.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.Casuser;

/**
 * Shows one Casuser in item_factory_contacts: name, mobile, telephone and email, each shown as
 * zanwu when empty. tvLevel and llTelephone carry no data; the adapter sets them from uesr_type.
 */
public class ItemFactoryContactsBinding extends ViewDataBinding {
    /**
     * No other layout is included in this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llTelephone;
    @Nullable
    private Casuser mCasuser;
    /**
     * Holds bit 1 for a new casuser and bit 2 for rebind-all; it is read and written only under
     * the lock on this object.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvMobilePhone;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTelephone;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no expressions. Slots 5 and 6 follow the bound views 0 to 4,
        // which fits the array size of 7 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_level, 5);
        sViewsWithIds.put(R.id.ll_telephone, 6);
    }

    public ItemFactoryContactsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set marks the binding pending from birth, until invalidateAll below narrows the
        // flags to 2.
        this.mDirtyFlags = -1;
        // mapBindings fills slots 0 to 4 from binding_N tags and slots 5 and 6 from the ids in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Views found by id keep their own tags; only the tagged bound views below have their tags
        // cleared.
        this.llTelephone = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmail = (TextView) bindings[4];
        this.tvEmail.setTag(null);
        this.tvLevel = (TextView) bindings[5];
        this.tvMobilePhone = (TextView) bindings[2];
        this.tvMobilePhone.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvTelephone = (TextView) bindings[3];
        this.tvTelephone.setTag(null);
        // The binding is kept on the root so it can be found again from the view.
        setRootTag(root);
        // The first pass runs even without a casuser, so every text starts as zanwu.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means "rebind everything" and bit 1 means "casuser changed"; executeBindings
            // tests (dirtyFlags & 3).
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // False only after executeBindings has cleared the flags and no set or invalidate has
            // happened since.
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a non-Casuser value for this id throws ClassCastException at
        // the cast.
        if (BR.casuser == variableId) {
            setCasuser((Casuser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCasuser(@Nullable Casuser casuser) {
        // The field is written before the lock, but the dirty bit is set under it, so the next
        // pass reads the new user.
        this.mCasuser = casuser;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.casuser);
        // The rebind is scheduled, not run here, so a burst of setCasuser calls leads to one pass
        // with the last user.
        super.requestRebind();
    }

    @Nullable
    public Casuser getCasuser() {
        return this.mCasuser;
    }

    /**
     * No Casuser field is observed, so a changed field shows only after setCasuser is called again.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing before the user is read lets a setCasuser made during the pass leave bit 1
            // set for another pass.
            this.mDirtyFlags = 0;
        }
        Casuser casuser = this.mCasuser;
        // These nulls stand when casuser is null, which makes all four views show zanwu.
        String realname = null;
        String phone = null;
        String tel = null;
        String email = null;
        String nameText = null;
        String mobilePhoneText = null;
        String telephoneText = null;
        String emailText = null;
        // Mask 3 accepts either bit. After only setCasuser the flags are 1, and 1 & 3 = 1, so the
        // row binds; after invalidateAll, 2 & 3 = 2 binds too.
        if ((dirtyFlags & 3) != 0) {
            if (casuser != null) {
                realname = casuser.realname;
                phone = casuser.phone;
                tel = casuser.tel;
                email = casuser.email;
            }
            // TextUtils.isEmpty treats null and "" alike, so both show zanwu.
            nameText = TextUtils.isEmpty(realname) ? this.tvName.getResources().getString(R.string.zanwu) : realname;
            // Each field falls back on its own. With phone "" and tel "123", the mobile view shows
            // zanwu and the telephone view shows 123.
            mobilePhoneText = TextUtils.isEmpty(phone) ? this.tvMobilePhone.getResources().getString(R.string.zanwu) : phone;
            telephoneText = TextUtils.isEmpty(tel) ? this.tvTelephone.getResources().getString(R.string.zanwu) : tel;
            emailText = TextUtils.isEmpty(email) ? this.tvEmail.getResources().getString(R.string.zanwu) : email;
        }
        // The views are written only on a dirty pass, so an empty pass leaves the texts as they
        // were.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvEmail, emailText);
            TextViewBindingAdapter.setText(this.tvMobilePhone, mobilePhoneText);
            TextViewBindingAdapter.setText(this.tvName, nameText);
            TextViewBindingAdapter.setText(this.tvTelephone, telephoneText);
        }
    }

    @NonNull
    public static ItemFactoryContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFactoryContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemFactoryContactsBinding>inflate(inflater, R.layout.item_factory_contacts, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFactoryContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFactoryContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and unattached, then checked by bind.
        return bind(inflater.inflate(R.layout.item_factory_contacts, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFactoryContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFactoryContactsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root inflated from item_factory_contacts carries this tag, so any other view
        // throws before its children are cast.
        if ("layout/item_factory_contacts_0".equals(view.getTag())) {
            return new ItemFactoryContactsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
