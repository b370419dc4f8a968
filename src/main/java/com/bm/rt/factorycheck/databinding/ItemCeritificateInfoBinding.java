/*
 * Binds one Certificate to the item_ceritificate_info row. setCertificate stores the object, sets
 * dirty bit 1, notifies observers and requests a rebind. executeBindings then copies five strings
 * and isOpen out of the stored object, writes the strings to the text views and sets the
 * visibility of the detail block. A null certificate writes null texts and hides the detail block.
 * setVariable routes BR.certificate to setCertificate and rejects every other id; the fields of
 * Certificate are read on each rebind but not observed.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.bm.rt.factorycheck.bean.Certificate;

/**
 * Shows one Certificate in item_ceritificate_info. Number, status and product name are always
 * shown; the detail block (holder, maker and the three links) is shown only while isOpen is true.
 */
public class ItemCeritificateInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llDetail;
    /**
     * Set to -1 in the constructor; after that only bits 1 and 2 are written.
     */
    private long mDirtyFlags;
    @Nullable
    private Certificate mCertificate;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCompanyInfo;
    @NonNull
    public final TextView tvCredName;
    @NonNull
    public final TextView tvCredNumber;
    @NonNull
    public final TextView tvCredStatus;
    @NonNull
    public final TextView tvManufacturerName;
    @NonNull
    public final TextView tvProductInfo;
    @NonNull
    public final TextView tvProposerName;
    @NonNull
    public final TextView tvRecordInfo;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three links have ids but no expressions, so they take slots 7 to 9 after the bound
        // views 0 to 6, which fits the array size of 10 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_company_info, 7);
        sViewsWithIds.put(R.id.tv_product_info, 8);
        sViewsWithIds.put(R.id.tv_record_info, 9);
    }

    public ItemCeritificateInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set, so hasPendingBindings is true even before invalidateAll runs.
        this.mDirtyFlags = -1;
        // Slots 0 to 6 are the views bound by expressions, which is why their tags are cleared
        // below while the three link views keep theirs.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llDetail = (LinearLayout) bindings[4];
        this.llDetail.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompanyInfo = (TextView) bindings[7];
        this.tvCredName = (TextView) bindings[3];
        this.tvCredName.setTag(null);
        this.tvCredNumber = (TextView) bindings[1];
        this.tvCredNumber.setTag(null);
        this.tvCredStatus = (TextView) bindings[2];
        this.tvCredStatus.setTag(null);
        this.tvManufacturerName = (TextView) bindings[6];
        this.tvManufacturerName.setTag(null);
        this.tvProductInfo = (TextView) bindings[8];
        this.tvProposerName = (TextView) bindings[5];
        this.tvProposerName.setTag(null);
        this.tvRecordInfo = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means "rebind everything" and bit 1 means "certificate changed";
            // executeBindings tests (dirtyFlags & 3).
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this binding did not take the
        // variable.
        if (BR.certificate == variableId) {
            // The cast throws ClassCastException when the value is not a Certificate; null passes
            // through and clears the row.
            setCertificate((Certificate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCertificate(@Nullable Certificate certificate) {
        // The field is written before the lock; setting the bit under the lock makes the next
        // executeBindings read this value.
        this.mCertificate = certificate;
        synchronized (this) {
            // The OR keeps bit 2 if invalidateAll set it earlier: flags 2 become 3, and either bit
            // passes the test (dirtyFlags & 3).
            this.mDirtyFlags |= 1;
        }
        // Tells listeners on this binding that the certificate property changed.
        notifyPropertyChanged(BR.certificate);
        // The rebind is scheduled, not run here, so several calls before it runs lead to one pass
        // that uses the last certificate.
        super.requestRebind();
    }

    @Nullable
    public Certificate getCertificate() {
        return this.mCertificate;
    }

    /**
     * No Certificate field is observed. A toggled isOpen shows after setCertificate is called
     * again, which the adapter does on every bind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once after the flags are taken, so every view in this pass uses one object; a later
        // setCertificate sets bit 1 again and is handled by the next pass.
        Certificate certificate = this.mCertificate;
        String credNumber = null;
        String credStatus = null;
        String credName = null;
        String proposerName = null;
        String manufacturerName = null;
        // The defaults apply when certificate is null: every text becomes null and the detail
        // block ends up GONE.
        boolean isOpen = false;
        int detailVisibility = 0;
        // Example: on a new binding, invalidateAll gives 2 and setCertificate makes it 3. After
        // executeBindings the flags are 0, so a later pass with no change skips both blocks.
        if ((dirtyFlags & 3) != 0) {
            if (certificate != null) {
                credNumber = certificate.credNumber;
                credStatus = certificate.credStatus;
                credName = certificate.credName;
                proposerName = certificate.proposerName;
                manufacturerName = certificate.manufacturerName;
                isOpen = certificate.isOpen;
            }
            // the details are hidden while the row is closed
            detailVisibility = isOpen ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3) != 0) {
            // The visibility and all five texts are written together, so a recycled row takes
            // every value from the new certificate, nulls included.
            this.llDetail.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.tvCredName, credName);
            TextViewBindingAdapter.setText(this.tvCredNumber, credNumber);
            TextViewBindingAdapter.setText(this.tvCredStatus, credStatus);
            TextViewBindingAdapter.setText(this.tvManufacturerName, manufacturerName);
            TextViewBindingAdapter.setText(this.tvProposerName, proposerName);
        }
    }

    @NonNull
    public static ItemCeritificateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCeritificateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCeritificateInfoBinding>inflate(inflater, R.layout.item_ceritificate_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCeritificateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCeritificateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_ceritificate_info, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCeritificateInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCeritificateInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose root tag names this layout is bound; any other view, including one
        // with no tag, falls through to the exception.
        if ("layout/item_ceritificate_info_0".equals(view.getTag())) {
            return new ItemCeritificateInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
