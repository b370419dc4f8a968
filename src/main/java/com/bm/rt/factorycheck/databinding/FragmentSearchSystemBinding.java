/*
 * Holds typed references to the views of fragment_search_system: the back and search icons, the
 * title, a radio group, a list and an empty-state text. The inflate and bind methods check the
 * root tag and pass the view to the constructor. The constructor uses mapBindings and the id table
 * to fill a seven-slot array, then copies each slot into a field. No variables are bound, so the
 * dirty flag only marks that a pass is pending between invalidateAll and executeBindings.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;

/**
 * Exposes the views of fragment_search_system: the title bar, the type tabs (added at run time),
 * the file list and the no-data hint. Binds no variables.
 */
public class FragmentSearchSystemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root takes slot 0 and views with only an id get slots 1-6, so mapBindings
        // needs 7 slots.
        sViewsWithIds.put(R.id.iv_back, 1);
        // The id table and the casts in the constructor must use the same slot for each view; for
        // example, tv_title is slot 2 in both.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        // The layout defines the radio group but no buttons inside it, so any buttons must be
        // added from code.
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tv_no_data, 6);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvTitle;

    // umbrella dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSearchSystemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, indices 0 to 6, cover the root plus the six ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // A cast that disagrees with the view class in the layout throws ClassCastException during
        // construction.
        this.ivBack = (ImageView) bindings[1];
        this.ivSearch = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root, which bind requires; binding this root again would
        // throw.
        this.mboundView0.setTag(null);
        // The radio group is exposed with no handler set here, so callers attach their own
        // listeners.
        this.radioGroup = (RadioGroup) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.tvNoData = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[2];
        // Stores this binding on the root so DataBindingUtil can return it for the view.
        setRootTag(root);
        // Requests the first pass; until it runs, hasPendingBindings is true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag this layout defines, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is made under the lock that the writers also hold.
            if (mDirtyFlags != 0) {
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
        // There are no observed fields, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock; no expressions exist, so nothing else
        // happens.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentSearchSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding, attaching to root only
        // when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentSearchSystemBinding>inflate(inflater, R.layout.fragment_search_system, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearchSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's XML layout parameters are not applied.
        return bind(inflater.inflate(R.layout.fragment_search_system, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSearchSystemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchSystemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an untouched root of this layout passes; other views, or a root already bound once,
        // throw with their current tag in the message.
        if (!"layout/fragment_search_system_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchSystemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
