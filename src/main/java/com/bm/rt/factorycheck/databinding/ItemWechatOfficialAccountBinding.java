/*
 * Shows a QRcode's webcatName in a row and, unlike a plain row, also reacts to change notices sent
 * by the QRcode itself. setQrcode registers the new object in observer slot 0, stores it and sets
 * a dirty bit. A later whole-object notice reaches onFieldChange, which hands slot 0 to
 * onChangeQrcode to set that same bit. The scheduled executeBindings takes and clears the bits
 * under the object lock and writes the name text. The container and image views are exposed and
 * found by id, and are left for callers to fill.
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

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.QRcode;

public class ItemWechatOfficialAccountBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // rlContent and ivImg carry no bound value, so they are mapped by id to indexes 2 and 3,
        // after the root at 0 and the name text at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
    }
    // views
    @NonNull
    public final ImageView ivImg;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView textWebcatName;
    @NonNull
    public final RelativeLayout rlContent;
    // variables
    @Nullable
    private QRcode mQrcode;

    private long mDirtyFlags = -1L;

    public ItemWechatOfficialAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, which setQrcode fills at index 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivImg = (ImageView) bindings[3];
        this.layoutRoot = (LinearLayout) bindings[0];
        // The tag mapBindings used to find this view is cleared once the field holds it.
        this.layoutRoot.setTag(null);
        this.textWebcatName = (TextView) bindings[1];
        this.textWebcatName.setTag(null);
        this.rlContent = (RelativeLayout) bindings[2];
        setRootTag(root);
        // The first bind runs with no QRcode, so the name text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone passes the 0x3 test in executeBindings.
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
            // Other ids return false, and no registration or rebind happens for them.
            case BR.qrcode :
                setQrcode((QRcode) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setQrcode(@Nullable QRcode Qrcode) {
        // Registration comes first so that the listener on the previous object is replaced and
        // later notices from the new one arrive as slot 0.
        updateRegistration(0, Qrcode);
        this.mQrcode = Qrcode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.qrcode);
        // Only schedules the pass; several setQrcode calls before it runs bind only the last
        // object.
        super.requestRebind();
    }
    @Nullable
    public QRcode getQrcode() {
        return mQrcode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot in use; any other id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeQrcode((QRcode) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQrcode(QRcode Qrcode, int fieldId) {
        // BR._all stands for a change of the whole observable
        if (fieldId == BR._all) {
            // Only a whole-object change marks the row dirty; a notice for one property id returns
            // false and leaves the text as it is.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to request a rebind, which then sees bit 0x1.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock keeps a bit set by a notice arriving during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bm.rt.factorycheck.bean.QRcode qrcode = mQrcode;
        java.lang.String textWebcatNameQrcodeWebcatName = null;
        java.lang.String qrcodeWebcatName = null;

        // Example: a whole-object notice sets 0x1, and 0x1 & 0x3 is nonzero, so the name is read
        // again; a null QRcode yields null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (qrcode != null) {
                    // read qrcode.webcatName
                    qrcodeWebcatName = qrcode.webcatName;
                }
                textWebcatNameQrcodeWebcatName = qrcodeWebcatName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textWebcatName, textWebcatNameQrcodeWebcatName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): qrcode
        flag 1 (0x2L): null
    flag mapping end */

    @NonNull
    public static ItemWechatOfficialAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWechatOfficialAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemWechatOfficialAccountBinding>inflate(inflater, com.bm.rt.factorycheck.R.layout.item_wechat_official_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWechatOfficialAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWechatOfficialAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bm.rt.factorycheck.R.layout.item_wechat_official_account, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWechatOfficialAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWechatOfficialAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout carries a different tag and is rejected with a
        // RuntimeException.
        if (!"layout/item_wechat_official_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWechatOfficialAccountBinding(bindingComponent, view);
    }
}
