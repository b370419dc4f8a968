/*
 * Exposes the LinearLayout inside the ScrollView root of activity_pdfview as llPages; nothing in
 * the layout is bound to data. The constructor maps two slots, clears the root's tag, stores the
 * binding on the root and schedules a pass that only resets the flags. Apart from the constructor,
 * the static inflate and bind methods are the ways to create one.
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
import android.widget.ScrollView;

import com.bm.rt.factorycheck.R;

/**
 * Exposes the page column of activity_pdfview, which PDFViewActivity fills with one image per
 * page. Binds no variables.
 */
public class ActivityPdfviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root takes slot 0 and views with only an id get slots 1-1, so mapBindings
        // needs 2 slots.
        sViewsWithIds.put(R.id.ll_pages, 1);
    }
    // views
    @NonNull
    public final LinearLayout llPages;
    @NonNull
    private final ScrollView mboundView0;

    // umbrella dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPdfviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Slot 1 comes from the id lookup, so this view's tag is kept because it never held a
        // binding tag.
        this.llPages = (LinearLayout) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's layout tag is cleared, and setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Drops the flags from all bits to 0x1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A new binding reports true until its first pass clears the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, since the super call passes 0, so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock; there is nothing to write to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and maps the tree to this binding.
        return android.databinding.DataBindingUtil.<ActivityPdfviewBinding>inflate(inflater, R.layout.activity_pdfview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_pdfview, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPdfviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPdfviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals layout/activity_pdfview_0 passes; any other tag throws, and
        // so does a null tag.
        if (!"layout/activity_pdfview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor then maps the ScrollView root and the page column.
        return new ActivityPdfviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
