/*
 * Binds one String to the single TextView in item_external_quality_2. A caller gets the binding
 * from inflate or bind, which checks the root tag before building it. The constructor finds the
 * views and calls invalidateAll, so the first pass runs even with no string set. setObject stores
 * the value, sets bit 0x1 and schedules a pass. executeBindings then takes and clears the flags
 * under the lock and writes the string to the TextView when bit 0x1 or 0x2 is set.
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

/**
 * Binds one certificate code row: the code itself is the variable object.
 */
public class ItemExternalQuality2Binding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; the root and the TextView are both found by their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView textObject;
    @NonNull
    private final LinearLayout layoutRoot;
    // variables
    @Nullable
    private String mObject;

    /**
     * All bits start set, so the binding counts as dirty until invalidateAll narrows the flags.
     */
    private long mDirtyFlags = -1L;

    public ItemExternalQuality2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: a String cannot notify, so only setObject changes what is shown.
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and one for each view below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        // Once mapped, the binding tag is no longer needed, so it is cleared from the view.
        this.layoutRoot.setTag(null);
        this.textObject = (TextView) bindings[1];
        this.textObject.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass writes the text even if setObject is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a change to object and 0x2 means rebind everything.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; the pass itself takes the lock again to read the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 if no pass has run.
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
            // Any other id returns false.
            case BR.object :
                setObject((String) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setObject(@Nullable String Object) {
        // The field is written before the flag is raised, so a pass that sees bit 0x1 also reads
        // the new value.
        this.mObject = Object;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.object);
        super.requestRebind();
    }
    @Nullable
    public String getObject() {
        return mObject;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setObject during the pass
            // sets 0x1 again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String object = mObject;

        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the text is written; after
        // setObject alone, 0x1 & 0x3 = 1 also writes; a pass with flags 0 skips the write.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textObject, object);
        }
    }

    /* flag mapping
        flag 0 (0x1L): object
        flag 1 (0x2L): null
    flag mapping end */

    @NonNull
    public static ItemExternalQuality2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExternalQuality2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent, attaching to it only when attachToRoot is true.
        return DataBindingUtil.<ItemExternalQuality2Binding>inflate(inflater, R.layout.item_external_quality_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemExternalQuality2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExternalQuality2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params of the root element are not applied.
        return bind(inflater.inflate(R.layout.item_external_quality_2, null, false), bindingComponent);
    }

    @NonNull
    public static ItemExternalQuality2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExternalQuality2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the root tag and throws.
        if (!"layout/item_external_quality_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The tag matched, so the view tree came from this layout and the constructor's slot casts
        // hold.
        return new ItemExternalQuality2Binding(bindingComponent, view);
    }
}
