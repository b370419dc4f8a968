/*
 * Fills six text views of the company information layout from a FactoryDetail. Five of the texts
 * are a label string resource followed by one field of the factory. Construction finds the views,
 * then invalidateAll marks everything dirty and asks for a rebind. setFactory and the observer
 * callback onFieldChange set the factory bit in mDirtyFlags, the state shared between callers and
 * the binding pass. executeBindings later reads and clears those bits under a lock and writes the
 * texts. bind and the inflate overloads build an instance only for a root view carrying this
 * layout's tag.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.FactoryDetail;

public class FragmentCompanyInfoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 14 of the bindings array, for views found by id alone; slots 0
     * to 6 hold the tagged root and the six bound text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_one, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.rl_two, 9);
        sViewsWithIds.put(R.id.tv_title1, 10);
        sViewsWithIds.put(R.id.rl_three, 11);
        sViewsWithIds.put(R.id.tv_title2, 12);
        sViewsWithIds.put(R.id.rl_four, 13);
        sViewsWithIds.put(R.id.tv_title3, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout frameLayout;
    @NonNull
    private final android.widget.TextView factNameView;
    @NonNull
    private final android.widget.TextView factNumberView;
    @NonNull
    private final android.widget.TextView factTypeView;
    @NonNull
    private final android.widget.TextView subCenterView;
    @NonNull
    private final android.widget.TextView postalCodeView;
    @NonNull
    private final android.widget.TextView addressView;
    @NonNull
    public final android.widget.RelativeLayout rlFour;
    @NonNull
    public final android.widget.RelativeLayout rlOne;
    @NonNull
    public final android.widget.RelativeLayout rlThree;
    @NonNull
    public final android.widget.RelativeLayout rlTwo;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitle1;
    @NonNull
    public final android.widget.TextView tvTitle2;
    @NonNull
    public final android.widget.TextView tvTitle3;
    // variables
    @Nullable
    private FactoryDetail mFactory;

    /**
     * The 1 passed to super reserves one observed-object slot, slot 0, which setFactory uses for
     * the factory; mapBindings returns 15 entries, one for each slot index read below.
     */
    public FragmentCompanyInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only on the root and the views that receive bound texts; the views
        // stored from id-only slots are just kept as they are.
        this.frameLayout.setTag(null);
        this.factNameView = (android.widget.TextView) bindings[1];
        this.factNameView.setTag(null);
        this.factNumberView = (android.widget.TextView) bindings[2];
        this.factNumberView.setTag(null);
        this.factTypeView = (android.widget.TextView) bindings[3];
        this.factTypeView.setTag(null);
        this.subCenterView = (android.widget.TextView) bindings[4];
        this.subCenterView.setTag(null);
        this.postalCodeView = (android.widget.TextView) bindings[5];
        this.postalCodeView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[6];
        this.addressView.setTag(null);
        this.rlFour = (android.widget.RelativeLayout) bindings[13];
        this.rlOne = (android.widget.RelativeLayout) bindings[7];
        this.rlThree = (android.widget.RelativeLayout) bindings[11];
        this.rlTwo = (android.widget.RelativeLayout) bindings[9];
        this.tvTitle = (android.widget.TextView) bindings[8];
        this.tvTitle1 = (android.widget.TextView) bindings[10];
        this.tvTitle2 = (android.widget.TextView) bindings[12];
        this.tvTitle3 = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // Must follow every view assignment, because it schedules executeBindings, which writes
        // into those views.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x2, the invalidate-all bit, so the next pass rebuilds every text
     * even when no factory has been set.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains set; executeBindings resets the bits to 0 at its start.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.factory and ignores any other id; a value of the wrong type for
     * that id fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BR.factory == variableId) {
                setFactory((com.bm.rt.factorycheck.bean.FactoryDetail) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * updateRegistration(0, ...) attaches the slot 0 listener to the new object, so later
     * notifications from it reach onFieldChange. The 0x1 bit then marks the factory dirty before a
     * rebind is requested. A null factory is accepted and produces texts built from null fields.
     */
    public void setFactory(@Nullable FactoryDetail Factory) {
        updateRegistration(0, Factory);
        this.mFactory = Factory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.factory);
        super.requestRebind();
    }
    @Nullable
    public FactoryDetail getFactory() {
        return mFactory;
    }

    /**
     * Slot 0 is the only registered slot, so any other slot id returns false and no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFactory((FactoryDetail) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFactory(FactoryDetail Factory, int fieldId) {
        // Only BR._all, the whole-object notification, marks the factory dirty. Changes to a
        // single property return false and do not rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing mDirtyFlags inside one lock means a setFactory that runs during this
     * pass sets a fresh bit and schedules another pass, so the change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bm.rt.factorycheck.bean.FactoryDetail factory = mFactory;
        java.lang.String factoryFactNumber = null;
        java.lang.String subCenterText = null;
        java.lang.String factoryFactName = null;
        java.lang.String factoryFactAddress = null;
        java.lang.String postalCodeText = null;
        java.lang.String addressText = null;
        java.lang.String factNumberText = null;
        java.lang.String factoryFactZipCode = null;
        boolean zipCodeEmpty = false;
        java.lang.String factoryFactType = null;
        java.lang.String factoryFactNameTrim = null;
        java.lang.String factTypeText = null;
        java.lang.String factorySubCenter = null;

        // 0x3 covers both the factory bit and the invalidate-all bit, so either one rebuilds all
        // six texts. With a null factory every field stays null, and string concatenation turns
        // each one into the word null. The number view then shows the factory_number label
        // followed by null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (factory != null) {
                    factoryFactNumber = factory.factNumber;
                    factoryFactName = factory.factName;
                    factoryFactAddress = factory.factAddress;
                    factoryFactZipCode = factory.factZipCode;
                    factoryFactType = factory.factType;
                    factorySubCenter = factory.subCenter;
                }

                factNumberText = this.factNumberView.getResources().getString(R.string.factory_number) + factoryFactNumber;
                addressText = this.addressView.getResources().getString(R.string.factory_address) + factoryFactAddress;
                // TextUtils.isEmpty is true for both null and an empty zip code, so either one
                // selects the slash resource further down.
                zipCodeEmpty = TextUtils.isEmpty(factoryFactZipCode);
                java.lang.String factTypePrefix = this.factTypeView.getResources().getString(R.string.factory_type) + factoryFactType;
                subCenterText = this.subCenterView.getResources().getString(R.string.sub_center) + factorySubCenter;
            if ((dirtyFlags & 0x3L) != 0) {
                if (zipCodeEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read factory.factName.trim()
                if (factoryFactName != null) {
                    factoryFactNameTrim = factoryFactName.trim();
                }
                // The type text is the factory_type label, then the type, then the leiqiye string
                // resource appended after it.
                factTypeText = factTypePrefix + this.factTypeView.getResources().getString(R.string.leiqiye);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // an empty zip code is shown as the slash placeholder
            java.lang.String zipCodeOrSlash;
            if (zipCodeEmpty) {
                zipCodeOrSlash = this.postalCodeView.getResources().getString(R.string.slash);
            }
            else {
                zipCodeOrSlash = factoryFactZipCode;
            }
            // For example, a zip code of 100000 gives the postal_code label followed by 100000,
            // while a null or empty zip code gives the label followed by the slash resource.
            postalCodeText = this.postalCodeView.getResources().getString(R.string.postal_code) + zipCodeOrSlash;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The name is the only text set without a label. A null name skips the trim and stays
            // null, so the view is left with no text.
            TextViewBindingAdapter.setText(this.factNameView, factoryFactNameTrim);
            TextViewBindingAdapter.setText(this.factNumberView, factNumberText);
            TextViewBindingAdapter.setText(this.factTypeView, factTypeText);
            TextViewBindingAdapter.setText(this.subCenterView, subCenterText);
            TextViewBindingAdapter.setText(this.postalCodeView, postalCodeText);
            TextViewBindingAdapter.setText(this.addressView, addressText);
        }
    }

    /**
     * With a parent given, DataBindingUtil inflates against it so the layout gets that parent's
     * layout parameters, and attachToRoot decides whether the view is added to it.
     */
    @NonNull
    public static FragmentCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentCompanyInfoBinding>inflate(inflater, R.layout.fragment_company_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then passes the resulting root through the
     * tag check in bind.
     */
    @NonNull
    public static FragmentCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_company_info, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCompanyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root of this layout carries the tag layout/fragment_company_info_0. Any other view,
     * including one with no tag, is rejected with a RuntimeException before a binding is built.
     */
    @NonNull
    public static FragmentCompanyInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_company_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCompanyInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): factory
        flag 1 (0x2L): null
    flag mapping end*/
}
