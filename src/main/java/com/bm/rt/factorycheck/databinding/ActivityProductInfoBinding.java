/*
 * Binds a Product to the product-info screen by filling seven text views from six of its string
 * fields, and shows the R.string.slash text for any field that is null or empty. setProduct and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock and, if the product bit 0x1 or the full-refresh bit 0x2
 * is set, recomputes and writes every text. Change events from the registered Product reach
 * onFieldChange. The static inflate and bind methods build instances, and bind first checks the
 * root view's layout tag.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.Product;

/**
 * Each instance owns the views of one inflated activity_product_info layout; the public view
 * fields are final and assigned once in the constructor.
 */
public class ActivityProductInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // activity_company_info is found by id and lands in slot 8, the last of the nine slots.
        sViewsWithIds.put(R.id.activity_company_info, 8);
    }

    @NonNull
    public final android.widget.LinearLayout activityCompanyInfo;
    @NonNull
    public final android.widget.TextView tvGuige;
    @NonNull
    public final android.widget.TextView tvNumber;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvRule;
    @NonNull
    public final android.widget.TextView tvStandard;
    @NonNull
    public final android.widget.TextView tvXize;
    /**
     * Root of the layout (slot 0); it has no id, so it is kept private.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Receives the same productSpec text as tvGuige.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Bit 0x1 means the product changed and bit 0x2 means a full refresh was requested. The
     * initial -1 sets every bit, so hasPendingBindings is true until the first executeBindings.
     * Every access is inside synchronized (this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Product mProduct;

    public ActivityProductInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observed local fields; slot 0 holds the product.
        super(bindingComponent, root, 1);
        // 9 slots, indexes 0 to 8, one per view the class keeps.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityCompanyInfo = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done for every
        // tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvGuige = (android.widget.TextView) bindings[3];
        this.tvGuige.setTag(null);
        this.tvNumber = (android.widget.TextView) bindings[1];
        this.tvNumber.setTag(null);
        this.tvProductName = (android.widget.TextView) bindings[2];
        this.tvProductName.setTag(null);
        this.tvRule = (android.widget.TextView) bindings[6];
        this.tvRule.setTag(null);
        this.tvStandard = (android.widget.TextView) bindings[5];
        this.tvStandard.setTag(null);
        this.tvXize = (android.widget.TextView) bindings[7];
        this.tvXize.setTag(null);
        // Stores this binding on the root so the library can look it up from the view later.
        setRootTag(root);
        // Schedules a first pass even before setProduct; with a null product every text view then
        // shows the slash text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because executeBindings tests 0x1 and 0x2 together
            // through the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the leftover bits of the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.product is accepted and other ids return false; a non-Product value fails the
        // cast with ClassCastException.
        if (BR.product == variableId) {
            setProduct((Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProduct(@Nullable Product Product) {
        // Moves observer slot 0 to the new product, so its change events come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Nullable
    public Product getProduct() {
        return mProduct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeProduct((Product) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProduct(Product Product, int fieldId) {
        // BR._all means the whole object changed
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to a single property return false and set no bit, so texts refresh only on
        // BR._all, setProduct or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a setProduct during this pass sets a fresh
            // bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvStandardText = null;
        Product product = mProduct;
        java.lang.String tvXizeText = null;
        java.lang.String productName = null;
        java.lang.String tvGuigeText = null;
        boolean productStandardIsEmpty = false;
        java.lang.String productSpec = null;
        java.lang.String tvRuleText = null;
        boolean productSpecIsEmpty = false;
        java.lang.String productImplementDetailRule = null;
        boolean productImplementRuleIsEmpty = false;
        boolean productImplementDetailRuleIsEmpty = false;
        boolean productNameIsEmpty = false;
        java.lang.String tvProductNameText = null;
        java.lang.String tvNumberText = null;
        java.lang.String mboundView4Text = null;
        java.lang.String productStandard = null;
        java.lang.String productImplementRule = null;
        java.lang.String productCredNumber = null;
        boolean productCredNumberIsEmpty = false;

        // 0x3 covers both the product bit and the full-refresh bit; either triggers the same
        // recomputation.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null product the six strings stay null, and TextUtils.isEmpty(null) is true,
            // so every view gets the slash text.
            if (product != null) {
                // read product.productName
                productName = product.productName;
                // read product.productSpec
                productSpec = product.productSpec;
                // read product.implementDetailRule
                productImplementDetailRule = product.implementDetailRule;
                // read product.productStandard
                productStandard = product.productStandard;
                // read product.implementRule
                productImplementRule = product.implementRule;
                // read product.credNumber
                productCredNumber = product.credNumber;
            }

            // read TextUtils.isEmpty(product.productName)
            productNameIsEmpty = android.text.TextUtils.isEmpty(productName);
            // read TextUtils.isEmpty(product.productSpec)
            productSpecIsEmpty = android.text.TextUtils.isEmpty(productSpec);
            // read TextUtils.isEmpty(product.implementDetailRule)
            productImplementDetailRuleIsEmpty = android.text.TextUtils.isEmpty(productImplementDetailRule);
            // read TextUtils.isEmpty(product.productStandard)
            productStandardIsEmpty = android.text.TextUtils.isEmpty(productStandard);
            // read TextUtils.isEmpty(product.implementRule)
            productImplementRuleIsEmpty = android.text.TextUtils.isEmpty(productImplementRule);
            // read TextUtils.isEmpty(product.credNumber)
            productCredNumberIsEmpty = android.text.TextUtils.isEmpty(productCredNumber);
            // Records in the local copy of the flags which side of each empty check applies; for
            // example an empty productName sets 0x800 and a non-empty one sets 0x400. The texts
            // below are chosen from the booleans directly.
            if ((dirtyFlags & 0x3L) != 0) {
                if (productNameIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // productSpec feeds two views, so two bits are set per side: 0x80 and 0x8000 for
                // empty, 0x40 and 0x4000 for non-empty.
                if (productSpecIsEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productImplementDetailRuleIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productStandardIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productImplementRuleIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productCredNumberIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // Example: productStandard "" makes tvStandardText the R.string.slash text, while
        // productName "Valve" is used as is.
        if ((dirtyFlags & 0x3L) != 0) {
            // read TextUtils.isEmpty(product.productStandard) ? @string/slash : product.productStandard
            tvStandardText = productStandardIsEmpty ? tvStandard.getResources().getString(R.string.slash) : productStandard;
            // read TextUtils.isEmpty(product.implementDetailRule) ? @string/slash : product.implementDetailRule
            tvXizeText = productImplementDetailRuleIsEmpty ? tvXize.getResources().getString(R.string.slash) : productImplementDetailRule;
            // read TextUtils.isEmpty(product.productSpec) ? @string/slash : product.productSpec
            tvGuigeText = productSpecIsEmpty ? tvGuige.getResources().getString(R.string.slash) : productSpec;
            // read TextUtils.isEmpty(product.implementRule) ? @string/slash : product.implementRule
            tvRuleText = productImplementRuleIsEmpty ? tvRule.getResources().getString(R.string.slash) : productImplementRule;
            // read TextUtils.isEmpty(product.productName) ? @string/slash : product.productName
            tvProductNameText = productNameIsEmpty ? tvProductName.getResources().getString(R.string.slash) : productName;
            // read TextUtils.isEmpty(product.credNumber) ? @string/slash : product.credNumber
            tvNumberText = productCredNumberIsEmpty ? tvNumber.getResources().getString(R.string.slash) : productCredNumber;
            // read TextUtils.isEmpty(product.productSpec) ? @string/slash : product.productSpec
            mboundView4Text = productSpecIsEmpty ? mboundView4.getResources().getString(R.string.slash) : productSpec;
        }
        // All seven views are written on every pass, even if only one field changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView4 and tvGuige both show productSpec, or the slash text when it is empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuige, tvGuigeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, tvNumberText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, tvProductNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRule, tvRuleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStandard, tvStandardText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvXize, tvXizeText);
        }
    }

    /**
     * Inflates the layout with the given parent.
     *
     * @param inflater     The LayoutInflater used to inflate the views.
     * @param root         The parent of the inflated layout.
     * @param attachToRoot Whether the inflated layout is attached to the parent.
     * @return The newly instantiated ViewDataBinding.
     */
    @NonNull
    public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given parent.
     *
     * @param inflater         The LayoutInflater used to inflate the views.
     * @param root             The parent of the inflated layout.
     * @param attachToRoot     Whether the inflated layout is attached to the parent.
     * @param bindingComponent The bindingComponent to be mapped.
     * @return The newly instantiated ViewDataBinding.
     */
    @NonNull
    public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_product_info and creates the binding for it.
        return android.databinding.DataBindingUtil.<ActivityProductInfoBinding>inflate(inflater, R.layout.activity_product_info, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return The newly instantiated ViewDataBinding.
     */
    @NonNull
    public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param inflater         The LayoutInflater used to inflate the views.
     * @param bindingComponent The bindingComponent to be mapped.
     * @return The newly instantiated ViewDataBinding.
     */
    @NonNull
    public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_product_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductInfoBinding bind(@NonNull View view,
                                                  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal exactly "layout/activity_product_info_0"; a different or null
        // tag throws RuntimeException, because equals is called on the literal.
        if (!"layout/activity_product_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductInfoBinding(bindingComponent, view);
    }
}
