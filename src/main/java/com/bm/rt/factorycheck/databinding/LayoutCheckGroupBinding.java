/*
 * Binds the layout_check_group layout to typed view fields; the layout has no binding variables.
 * The static table maps nine view ids to slots 1 to 9 of the array that mapBindings fills, and
 * slot 0 is the root; the constructor casts each slot to its field. Callers go through inflate or
 * bind. bind accepts only a view whose tag matches this layout's tag, so a view from another
 * layout fails at once. The dirty flags are read and written under the instance lock, and
 * executeBindings only clears them because there is no data to push into the views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;

public class LayoutCheckGroupBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivSex;
    public final LinearLayout llTelephone;
    @NonNull
    private final LinearLayout llRoot;
    private long mDirtyFlags;
    public final RelativeLayout rlContent;
    public final TextView tvEmail;
    public final TextView tvLevel;
    public final TextView tvMobilePhone;
    public final TextView tvName;
    public final TextView tvPrinter;
    public final TextView tvTelephone;

    static {
        sIncludes = null;
        // Every slot number here must stay below the count of 10 passed to mapBindings in the
        // constructor, so adding a view means raising that count too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.tv_level, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_sex, 4);
        sViewsWithIds.put(R.id.tv_mobile_phone, 5);
        sViewsWithIds.put(R.id.ll_telephone, 6);
        sViewsWithIds.put(R.id.tv_telephone, 7);
        sViewsWithIds.put(R.id.tv_printer, 8);
        sViewsWithIds.put(R.id.tv_email, 9);
    }

    public LayoutCheckGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Any nonzero value marks the binding as pending; invalidateAll at the end of the
        // constructor replaces this with 0x1.
        this.mDirtyFlags = -1;
        // Returns 10 views: index 0 is the root LinearLayout, and indexes 1 to 9 come from the ids
        // in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivSex = (ImageView) bindings[4];
        this.llTelephone = (LinearLayout) bindings[6];
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then records this binding on
        // the root.
        this.llRoot.setTag(null);
        this.rlContent = (RelativeLayout) bindings[1];
        this.tvEmail = (TextView) bindings[9];
        this.tvLevel = (TextView) bindings[2];
        this.tvMobilePhone = (TextView) bindings[5];
        this.tvName = (TextView) bindings[3];
        this.tvPrinter = (TextView) bindings[8];
        this.tvTelephone = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A single flag is enough because no variable or observable field can dirty any
                // other part of the binding.
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and returns true without storing anything.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so an invalidateAll that races this call
        // is either seen now or left pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutCheckGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCheckGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, attaching to root only when
        // attachToRoot is true.
        return DataBindingUtil.<LayoutCheckGroupBinding>inflate(inflater, R.layout.layout_check_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCheckGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCheckGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; it then
        // goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.layout_check_group, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutCheckGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCheckGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a root tagged with this layout's name is accepted; any other tag, null included,
        // raises a RuntimeException that quotes the tag.
        if ("layout/layout_check_group_0".equals(tag)) {
            return new LayoutCheckGroupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
