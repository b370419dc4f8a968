/*
 * Fills four text views of the home layout from a Factory and exposes the banner, the company name
 * row and the action list by id for other code to set up. The factory is held as a plain value,
 * with no listener registered on it. setFactory stores it and sets the 0x1 dirty bit, so changes
 * made inside the object appear only after setFactory or invalidateAll is called again.
 * executeBindings takes and clears the dirty bits under a lock and then writes the texts. bind and
 * the inflate overloads create an instance only for a root view carrying this layout's tag.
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
import com.bm.rt.factorycheck.bean.Factory;

public class FragmentHomeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 are views found by id alone; slots 0 to 4 hold the tagged root and the four
     * bound text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.ll_company_name, 6);
        sViewsWithIds.put(R.id.recyclerView_action, 7);
    }
    // views
    @NonNull
    public final com.bm.rt.factorycheck.widget.MyBanner banner;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.LinearLayout llCompanyName;
    @NonNull
    private final android.widget.TextView subCenterView;
    @NonNull
    private final android.widget.TextView numberView;
    @NonNull
    private final android.widget.TextView typeView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewAction;
    @NonNull
    public final android.widget.TextView tvCompanyName;
    // variables
    @Nullable
    private Factory mFactory;

    /**
     * The 0 passed to super reserves no observed-object slots, which is why onFieldChange has
     * nothing to handle.
     */
    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.banner = (com.bm.rt.factorycheck.widget.MyBanner) bindings[5];
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.llCompanyName = (android.widget.LinearLayout) bindings[6];
        this.subCenterView = (android.widget.TextView) bindings[2];
        this.subCenterView.setTag(null);
        this.numberView = (android.widget.TextView) bindings[3];
        this.numberView.setTag(null);
        this.typeView = (android.widget.TextView) bindings[4];
        this.typeView.setTag(null);
        this.recyclerViewAction = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvCompanyName = (android.widget.TextView) bindings[1];
        this.tvCompanyName.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, since the pass it schedules writes into those
        // views.
        invalidateAll();
    }

    /**
     * Sets only the 0x2 bit, which is enough for executeBindings to rebuild every text.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.factory; a value that is not a Factory fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BR.factory == variableId) {
                setFactory((Factory) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * No updateRegistration happens here. Storing the field and setting the 0x1 bit is all that
     * makes the next pass pick up the new factory.
     */
    public void setFactory(@Nullable Factory Factory) {
        this.mFactory = Factory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.factory);
        super.requestRebind();
    }
    @Nullable
    public Factory getFactory() {
        return mFactory;
    }

    /**
     * Always false, as no object is registered for change notifications.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reading and zeroing the bits in one lock lets a setFactory made during the pass schedule a
     * further pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bm.rt.factorycheck.bean.Factory factory = mFactory;
        java.lang.String factoryFactNumber = null;
        java.lang.String typeText = null;
        boolean subCenterIsCqc = false;
        java.lang.String factoryFactType = null;
        java.lang.String factoryFactName = null;
        java.lang.String factorySubCenter = null;
        java.lang.String subCenterText = null;
        java.lang.String companyNameText = null;

        // Either bit of 0x3 triggers the full rebuild; with a null factory all four fields stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (factory != null) {
                    factoryFactNumber = factory.FACT_NUMBER;
                    factoryFactType = factory.FACT_TYPE;
                    factoryFactName = factory.FACT_NAME;
                    factorySubCenter = factory.SUB_CENTER;
                }

                // The type text is the type followed by the leiqiye string resource, so a null
                // type puts the word null in front of it.
                typeText = factoryFactType + this.typeView.getResources().getString(R.string.leiqiye);
                // Number and name are joined with nothing between them, so A1 and Acme give
                // A1Acme, and a null factory gives nullnull.
                companyNameText = factoryFactNumber + factoryFactName;
                // Matches only when the sub center equals the CQC string resource exactly; a null
                // sub center never matches.
                subCenterIsCqc = TextUtils.equals(this.subCenterView.getResources().getString(R.string.CQC), factorySubCenter);
            if ((dirtyFlags & 0x3L) != 0) {
                if (subCenterIsCqc) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (subCenterIsCqc) {
                // the CQC sub center is shown with its longer label
                subCenterText = this.subCenterView.getResources().getString(R.string.CQCBJ);
            }
            else {
                subCenterText = factorySubCenter;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subCenterView, subCenterText);
            // The number is shown as it is, with no label, so a null number leaves the view
            // without text.
            TextViewBindingAdapter.setText(this.numberView, factoryFactNumber);
            TextViewBindingAdapter.setText(this.typeView, typeText);
            TextViewBindingAdapter.setText(this.tvCompanyName, companyNameText);
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then sends the root through the tag check in
     * bind.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged layout/fragment_home_0 is accepted; any other tag, or none, throws a
     * RuntimeException before a binding is built.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): factory
        flag 1 (0x2L): null
    flag mapping end*/
}
