/*
 * Binds a Certificate to ten TextViews inside a ScrollView layout, showing R.string.slash in place
 * of any field that is null or empty. A Certificate arrives through setCertificate or setVariable.
 * Either way it is stored, registered as observed slot 0, marked with dirty bit 0x1 and followed
 * by a rebind request, while invalidateAll marks bit 0x2 instead. executeBindings later takes and
 * clears mDirtyFlags under the instance lock, reads the ten fields, picks each display string and
 * pushes it through TextViewBindingAdapter.setText. The static inflate and bind methods build
 * instances, and bind rejects any view whose tag does not match this layout.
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
import com.bm.rt.factorycheck.bean.Certificate;

/**
 * Keeps the view references as final fields, the current Certificate in mCertificate and the
 * pending work in mDirtyFlags, where bit 0x1 means the certificate changed and bit 0x2 means a
 * full refresh, as the flag mapping at the end of the class records; mDirtyFlags starts as all
 * ones, so a new instance always reports pending work.
 */
public class ActivityCompanyInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the activity_company_info LinearLayout is looked up by id, landing in slot 11 of
        // the twelve-slot array that mapBindings fills; slots 0 to 10 hold the ScrollView and the
        // ten TextViews that the constructor reads by index.
        sViewsWithIds.put(R.id.activity_company_info, 11);
    }
    // views
    @NonNull
    public final LinearLayout activityCompanyInfo;
    @NonNull
    private final android.widget.ScrollView boundView0;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDetailAddress;
    @NonNull
    public final TextView tvDetailAddress1;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvLianxiren;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvName1;
    @NonNull
    public final TextView tvName2;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvRegion;
    // variables
    @Nullable
    private Certificate mCertificate;

    // umbrella dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCompanyInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setCertificate fills as local field id 0
        // through updateRegistration.
        super(bindingComponent, root, 1);
        // Twelve is the highest index read below, 11, plus one; each cast assumes the layout puts
        // that view type at that slot, so a layout that disagrees fails here with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.activityCompanyInfo = (LinearLayout) bindings[11];
        this.boundView0 = (android.widget.ScrollView) bindings[0];
        // The ScrollView and every TextView have their tags cleared once mapped, while
        // activityCompanyInfo, reached through the id map, keeps its tag.
        this.boundView0.setTag(null);
        this.tvAddress = (TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvDetailAddress = (TextView) bindings[4];
        this.tvDetailAddress.setTag(null);
        this.tvDetailAddress1 = (TextView) bindings[7];
        this.tvDetailAddress1.setTag(null);
        this.tvEmail = (TextView) bindings[10];
        this.tvEmail.setTag(null);
        this.tvLianxiren = (TextView) bindings[8];
        this.tvLianxiren.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvName1 = (TextView) bindings[3];
        this.tvName1.setTag(null);
        this.tvName2 = (TextView) bindings[5];
        this.tvName2.setTag(null);
        this.tvPhone = (TextView) bindings[9];
        this.tvPhone.setTag(null);
        this.tvRegion = (TextView) bindings[6];
        this.tvRegion.setTag(null);
        // The root is linked to this binding before invalidateAll schedules the first
        // executeBindings pass, so the views are filled even if no Certificate is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assignment rather than OR, so an earlier 0x1 is dropped; that costs
                // nothing because executeBindings tests the combined mask 0x3, and 0x2 alone still
                // refreshes all ten TextViews.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the all-ones starting value, so this stays true
            // from construction until an executeBindings pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.certificate returns false and leaves mCertificate unchanged.
        boolean variableSet = true;
        switch (variableId) {
            // A non-Certificate value throws ClassCastException.
            case BR.certificate :
                setCertificate((Certificate) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the Certificate and schedules a rebind; null is accepted, and because every field
     * local in executeBindings then stays null, all ten TextViews show R.string.slash on the next
     * pass.
     */
    public void setCertificate(@Nullable Certificate Certificate) {
        // Putting the object in observed slot 0 is what routes its later change notifications to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Certificate);
        this.mCertificate = Certificate;
        synchronized(this) {
            // The bit is ORed in, so a pending 0x2 full refresh survives, and mCertificate is
            // assigned before the flag so the next pass reads the new object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.certificate);
        super.requestRebind();
    }
    @Nullable
    public Certificate getCertificate() {
        return mCertificate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other localFieldId falls through and reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCertificate((Certificate) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCertificate(Certificate Certificate, int fieldId) {
        // Only BR._all marks the certificate dirty. Any other property id returns false and
        // triggers no rebind.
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
        // The flags are copied and zeroed inside one lock, so a setCertificate arriving while the
        // views are being set adds fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String certificateCfactAddress = null;
        java.lang.String certificateCfactSub = null;
        java.lang.String certificateManufacturerName = null;
        java.lang.String certificateCfactPhone = null;
        java.lang.String certificateManufacturerAddress = null;
        java.lang.String certificateProposerAddress = null;
        java.lang.String certificateProposerName = null;
        java.lang.String certificateCfactContactser = null;
        java.lang.String certificateCfactName = null;
        java.lang.String certificateCfactEmail = null;
        boolean certificateCfactAddressIsEmpty = false;
        java.lang.String certificateCfactAddressTvDetailAddressAndroidStringSlash = null;
        boolean certificateCfactSubIsEmpty = false;
        java.lang.String certificateCfactSubTvRegionAndroidStringSlash = null;
        boolean certificateManufacturerNameIsEmpty = false;
        java.lang.String certificateManufacturerNameTvName1AndroidStringSlash = null;
        boolean certificateCfactPhoneIsEmpty = false;
        java.lang.String certificateCfactPhoneTvPhoneAndroidStringSlash = null;
        boolean certificateManufacturerAddressIsEmpty = false;
        java.lang.String certificateManufacturerAddressTvDetailAddressAndroidStringSlash = null;
        boolean certificateProposerAddressIsEmpty = false;
        java.lang.String certificateProposerAddressTvAddressAndroidStringSlash = null;
        boolean certificateProposerNameIsEmpty = false;
        java.lang.String certificateProposerNameTvNameAndroidStringSlash = null;
        boolean certificateCfactContactserIsEmpty = false;
        java.lang.String certificateCfactContactserTvLianxirenAndroidStringSlash = null;
        boolean certificateCfactNameIsEmpty = false;
        java.lang.String certificateCfactNameTvName2AndroidStringSlash = null;
        boolean certificateCfactEmailIsEmpty = false;
        java.lang.String certificateCfactEmailTvEmailAndroidStringSlash = null;

        // mCertificate is read once into a local, so all ten fields in this pass come from the
        // same object even if setCertificate swaps it meanwhile.
        Certificate certificate = mCertificate;
        // 0x3 covers both the certificate bit and the full-refresh bit; with neither set, every
        // local keeps its default and the setText block below is skipped, so no TextView is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null certificate the ten field locals stay null, and the
                // TextUtils.isEmpty checks that follow treat null exactly like an empty string.
                if (certificate != null) {
                    // read Certificate.cfactAddress
                    certificateCfactAddress = certificate.cfactAddress;
                    // read Certificate.cfactSub
                    certificateCfactSub = certificate.cfactSub;
                    // read Certificate.manufacturerName
                    certificateManufacturerName = certificate.manufacturerName;
                    // read Certificate.cfactPhone
                    certificateCfactPhone = certificate.cfactPhone;
                    // read Certificate.manufacturerAddress
                    certificateManufacturerAddress = certificate.manufacturerAddress;
                    // read Certificate.proposerAddress
                    certificateProposerAddress = certificate.proposerAddress;
                    // read Certificate.proposerName
                    certificateProposerName = certificate.proposerName;
                    // read Certificate.cfactContactser
                    certificateCfactContactser = certificate.cfactContactser;
                    // read Certificate.cfactName
                    certificateCfactName = certificate.cfactName;
                    // read Certificate.cfactEmail
                    certificateCfactEmail = certificate.cfactEmail;
                }


                // read TextUtils.isEmpty(Certificate.cfactAddress)
                certificateCfactAddressIsEmpty = android.text.TextUtils.isEmpty(certificateCfactAddress);
                // read TextUtils.isEmpty(Certificate.cfactSub)
                certificateCfactSubIsEmpty = android.text.TextUtils.isEmpty(certificateCfactSub);
                // read TextUtils.isEmpty(Certificate.manufacturerName)
                certificateManufacturerNameIsEmpty = android.text.TextUtils.isEmpty(certificateManufacturerName);
                // read TextUtils.isEmpty(Certificate.cfactPhone)
                certificateCfactPhoneIsEmpty = android.text.TextUtils.isEmpty(certificateCfactPhone);
                // read TextUtils.isEmpty(Certificate.manufacturerAddress)
                certificateManufacturerAddressIsEmpty = android.text.TextUtils.isEmpty(certificateManufacturerAddress);
                // read TextUtils.isEmpty(Certificate.proposerAddress)
                certificateProposerAddressIsEmpty = android.text.TextUtils.isEmpty(certificateProposerAddress);
                // read TextUtils.isEmpty(Certificate.proposerName)
                certificateProposerNameIsEmpty = android.text.TextUtils.isEmpty(certificateProposerName);
                // read TextUtils.isEmpty(Certificate.cfactContactser)
                certificateCfactContactserIsEmpty = android.text.TextUtils.isEmpty(certificateCfactContactser);
                // read TextUtils.isEmpty(Certificate.cfactName)
                certificateCfactNameIsEmpty = android.text.TextUtils.isEmpty(certificateCfactName);
                // read TextUtils.isEmpty(Certificate.cfactEmail)
                certificateCfactEmailIsEmpty = android.text.TextUtils.isEmpty(certificateCfactEmail);
            if((dirtyFlags & 0x3L) != 0) {
                if(certificateCfactAddressIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(certificateCfactSubIsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(certificateManufacturerNameIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(certificateCfactPhoneIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(certificateManufacturerAddressIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(certificateProposerAddressIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(certificateProposerNameIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(certificateCfactContactserIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(certificateCfactNameIsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(certificateCfactEmailIsEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read TextUtils.isEmpty(Certificate.cfactAddress) ? @string/slash : Certificate.cfactAddress
                certificateCfactAddressTvDetailAddressAndroidStringSlash = ((certificateCfactAddressIsEmpty) ? (tvDetailAddress1.getResources().getString(R.string.slash)) : (certificateCfactAddress));
                // read TextUtils.isEmpty(Certificate.manufacturerAddress) ? @string/slash : Certificate.manufacturerAddress
                certificateManufacturerAddressTvDetailAddressAndroidStringSlash = ((certificateManufacturerAddressIsEmpty) ? (tvDetailAddress.getResources().getString(R.string.slash)) : (certificateManufacturerAddress));
                // read TextUtils.isEmpty(Certificate.proposerAddress) ? @string/slash : Certificate.proposerAddress
                certificateProposerAddressTvAddressAndroidStringSlash = ((certificateProposerAddressIsEmpty) ? (tvAddress.getResources().getString(R.string.slash)) : (certificateProposerAddress));
                // read TextUtils.isEmpty(Certificate.cfactSub) ? @string/slash : Certificate.cfactSub
                certificateCfactSubTvRegionAndroidStringSlash = ((certificateCfactSubIsEmpty) ? (tvRegion.getResources().getString(R.string.slash)) : (certificateCfactSub));
                // read TextUtils.isEmpty(Certificate.manufacturerName) ? @string/slash : Certificate.manufacturerName
                certificateManufacturerNameTvName1AndroidStringSlash = ((certificateManufacturerNameIsEmpty) ? (tvName1.getResources().getString(R.string.slash)) : (certificateManufacturerName));
                // read TextUtils.isEmpty(Certificate.cfactPhone) ? @string/slash : Certificate.cfactPhone
                certificateCfactPhoneTvPhoneAndroidStringSlash = ((certificateCfactPhoneIsEmpty) ? (tvPhone.getResources().getString(R.string.slash)) : (certificateCfactPhone));
                // read TextUtils.isEmpty(Certificate.proposerName) ? @string/slash : Certificate.proposerName
                certificateProposerNameTvNameAndroidStringSlash = ((certificateProposerNameIsEmpty) ? (tvName.getResources().getString(R.string.slash)) : (certificateProposerName));
                // read TextUtils.isEmpty(Certificate.cfactContactser) ? @string/slash : Certificate.cfactContactser
                certificateCfactContactserTvLianxirenAndroidStringSlash = ((certificateCfactContactserIsEmpty) ? (tvLianxiren.getResources().getString(R.string.slash)) : (certificateCfactContactser));
                // read TextUtils.isEmpty(Certificate.cfactName) ? @string/slash : Certificate.cfactName
                certificateCfactNameTvName2AndroidStringSlash = ((certificateCfactNameIsEmpty) ? (tvName2.getResources().getString(R.string.slash)) : (certificateCfactName));
                // read TextUtils.isEmpty(Certificate.cfactEmail) ? @string/slash : Certificate.cfactEmail
                certificateCfactEmailTvEmailAndroidStringSlash = ((certificateCfactEmailIsEmpty) ? (tvEmail.getResources().getString(R.string.slash)) : (certificateCfactEmail));
        }
        // Example: with proposerName "" and cfactPhone "555", tvName gets the R.string.slash text
        // from its own Resources while tvPhone gets "555"; a value of only spaces is not empty to
        // TextUtils.isEmpty and is shown as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            // The view and field pairs are fixed: tvAddress shows proposerAddress, tvDetailAddress
            // manufacturerAddress, tvDetailAddress1 cfactAddress, tvName proposerName, tvName1
            // manufacturerName, tvName2 cfactName, tvLianxiren cfactContactser, tvRegion cfactSub.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, certificateProposerAddressTvAddressAndroidStringSlash);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailAddress, certificateManufacturerAddressTvDetailAddressAndroidStringSlash);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailAddress1, certificateCfactAddressTvDetailAddressAndroidStringSlash);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, certificateCfactEmailTvEmailAndroidStringSlash);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLianxiren, certificateCfactContactserTvLianxirenAndroidStringSlash);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, certificateProposerNameTvNameAndroidStringSlash);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName1, certificateManufacturerNameTvName1AndroidStringSlash);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName2, certificateCfactNameTvName2AndroidStringSlash);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, certificateCfactPhoneTvPhoneAndroidStringSlash);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegion, certificateCfactSubTvRegionAndroidStringSlash);
        }
    }
    @NonNull
    public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent and leaves the inflation to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_company_info under root, attaching it only when
        // attachToRoot is true, and returns the binding it creates for that view.
        return android.databinding.DataBindingUtil.<ActivityCompanyInfoBinding>inflate(inflater, R.layout.activity_company_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default component as above, for callers that have no parent ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and no attachment, then routed through bind, so the
        // tag check there still applies.
        return bind(inflater.inflate(R.layout.activity_company_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCompanyInfoBinding bind(@NonNull View view) {
        // Delegates with the default DataBindingComponent, so the tag check below applies here
        // too.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompanyInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view is accepted only when its tag equals layout/activity_company_info_0; any other
        // tag, null included, raises a RuntimeException whose message shows the tag found.
        if (!"layout/activity_company_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding; nothing here looks up a binding already attached to the
        // view.
        return new ActivityCompanyInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): certificate
        flag 1 (0x2L): null
        flag mapping end*/
}
