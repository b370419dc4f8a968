/*
 * Fills a list row with one Custodian's name, sex, phone and email and redraws it when a new
 * Custodian is set. inflate and bind check the root view's tag and build the binding; the
 * constructor locates the root and four TextViews, then marks everything dirty. setCustodian
 * records the object and a dirty bit, and the scheduled executeBindings takes and clears the bits
 * under the object lock, reads the four fields, turns the numeric sex into one of two string
 * resources and writes all four texts. No observer slots are used, so only another setCustodian
 * call refreshes the row.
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

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.Custodian;

public class ItemSearchSystemPersonBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all five are found through their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView textEmail;
    @NonNull
    private final TextView textName;
    @NonNull
    private final TextView textPhone;
    @NonNull
    private final TextView textSex;
    // variables
    @Nullable
    private Custodian mCustodian;

    /**
     * Bit 0x1 marks a new custodian and bit 0x2 a full refresh; the constructor's invalidateAll
     * replaces this start value.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchSystemPersonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the text views at 1 to 4 in the order name, sex, phone,
        // email, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        // The tag that let mapBindings find this view is cleared once the view is held in a field.
        this.layoutRoot.setTag(null);
        this.textEmail = (TextView) bindings[4];
        this.textEmail.setTag(null);
        this.textName = (TextView) bindings[1];
        this.textName.setTag(null);
        this.textPhone = (TextView) bindings[3];
        this.textPhone.setTag(null);
        this.textSex = (TextView) bindings[2];
        this.textSex.setTag(null);
        setRootTag(root);
        // The first bind runs with no custodian, which puts the woman string in the sex field and
        // null in the other three.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x2 lies inside the 0x3 mask, so the next pass
                // rewrites all four texts.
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
            // Any other id falls to the default branch and returns false, leaving nothing set.
            case BR.custodian :
                setCustodian((Custodian) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setCustodian(@Nullable Custodian Custodian) {
        this.mCustodian = Custodian;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.custodian);
        // Only schedules the pass; repeated calls before it runs bind just the last custodian.
        super.requestRebind();
    }
    @Nullable
    public Custodian getCustodian() {
        return mCustodian;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sex = null;
        boolean custodianCustodianSexInt1 = false;
        java.lang.String custodianPhone = null;
        java.lang.String custodianCustodianEmail = null;
        // Stays 0 when there is no custodian, so a missing custodian is handled like any sex value
        // other than 1.
        int custodianSex = 0;
        com.bm.rt.factorycheck.bean.Custodian custodian = mCustodian;
        java.lang.String custodianCustodianName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null custodian the three strings stay null and custodianSex keeps its 0.
                if (custodian != null) {
                    // read custodian.custodianPhone
                    custodianPhone = custodian.custodianPhone;
                    // read custodian.custodianSex
                    custodianSex = custodian.custodianSex;
                    // read custodian.custodianEmail
                    custodianCustodianEmail = custodian.custodianEmail;
                    // read custodian.custodianName
                    custodianCustodianName = custodian.custodianName;
                }
                // read custodian.custodianSex == 1
                custodianCustodianSexInt1 = (custodianSex) == (1);
        if((dirtyFlags & 0x3L) != 0) {
            if(custodianCustodianSexInt1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

                // read (custodian.custodianSex == 1) ? @string/man : @string/woman
                sex = ((custodianCustodianSexInt1) ? (textSex.getResources().getString(R.string.man)) : (textSex.getResources().getString(R.string.woman)));
        }
        // Example: custodianSex 1 yields the man string, while 0 or 2 yields the woman string; all
        // four setText calls run together whenever 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textEmail, custodianCustodianEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, custodianCustodianName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPhone, custodianPhone);
            // The sex string was read through textSex's own resources, so it follows that view's
            // current configuration.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSex, sex);
        }
    }

    /* flag mapping
        flag 0 (0x1L): custodian
        flag 1 (0x2L): null
        flag 2 (0x4L): (custodian.custodianSex == 1) ? @string/man : @string/woman == false
        flag 3 (0x8L): (custodian.custodianSex == 1) ? @string/man : @string/woman == true
    flag mapping end */

    @NonNull
    public static ItemSearchSystemPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchSystemPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSearchSystemPersonBinding>inflate(inflater, com.bm.rt.factorycheck.R.layout.item_search_system_person, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSearchSystemPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchSystemPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes through bind so the tag check still
        // runs.
        return bind(inflater.inflate(com.bm.rt.factorycheck.R.layout.item_search_system_person, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSearchSystemPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchSystemPersonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout has a different tag and is rejected with a RuntimeException.
        if (!"layout/item_search_system_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchSystemPersonBinding(bindingComponent, view);
    }
}
