/*
 * Holds typed references to the views of the activity_search layout, so callers reach them without
 * looking each one up. The static inflate and bind methods either inflate the layout or check the
 * root tag of a given view, then call the constructor. The constructor has mapBindings collect the
 * views into an array by the id-to-slot table and copies each slot into a field. The layout has no
 * bound variables, so the dirty flag only records that a pass is pending: invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bm.rt.factorycheck.R;

/**
 * Exposes the views of activity_search: the certificate field radios, the file/person radios,
 * the refreshable result list and its hints. Binds no variables.
 */
public class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no bound sub-layouts, so mapBindings has no include data to
     * process.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings looks up each view's id in this table and stores the view at the mapped index of
     * the array it returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root takes slot 0 and views with only an id get slots 1-13, so mapBindings
        // needs 14 slots.
        sViewsWithIds.put(R.id.radio_group, 1);
        sViewsWithIds.put(R.id.rb_one, 2);
        sViewsWithIds.put(R.id.rb_two, 3);
        sViewsWithIds.put(R.id.rb_three, 4);
        sViewsWithIds.put(R.id.rb_four, 5);
        sViewsWithIds.put(R.id.radio_group2, 6);
        sViewsWithIds.put(R.id.rb_one2, 7);
        sViewsWithIds.put(R.id.rb_two2, 8);
        sViewsWithIds.put(R.id.tv_result, 9);
        sViewsWithIds.put(R.id.bga_refresh, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.tv_no_data, 12);
        sViewsWithIds.put(R.id.tv_jianshe, 13);
    }
    // views
    @NonNull
    public final BGARefreshLayout bgaRefresh;
    /**
     * The root LinearLayout, always in slot 0 of the bindings array; it is kept private and not
     * exposed to callers.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioGroup radioGroup2;
    @NonNull
    public final RadioButton rbFour;
    @NonNull
    public final RadioButton rbOne;
    @NonNull
    public final RadioButton rbOne2;
    @NonNull
    public final RadioButton rbThree;
    @NonNull
    public final RadioButton rbTwo;
    @NonNull
    public final RadioButton rbTwo2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvJianshe;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvResult;

    // umbrella dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The table above and these casts must agree: bindings[10] holds the view with id
        // bga_refresh, bindings[13] holds tv_jianshe, and so on.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Each cast must match the view class declared in the layout at that slot, or it throws
        // ClassCastException here.
        this.bgaRefresh = (BGARefreshLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; a later bind on this same root therefore fails
        // the tag check.
        this.mboundView0.setTag(null);
        this.radioGroup = (RadioGroup) bindings[1];
        this.radioGroup2 = (RadioGroup) bindings[6];
        this.rbFour = (RadioButton) bindings[5];
        this.rbOne = (RadioButton) bindings[2];
        this.rbOne2 = (RadioButton) bindings[7];
        this.rbThree = (RadioButton) bindings[4];
        this.rbTwo = (RadioButton) bindings[3];
        this.rbTwo2 = (RadioButton) bindings[8];
        this.recyclerView = (RecyclerView) bindings[11];
        this.tvJianshe = (TextView) bindings[13];
        this.tvNoData = (TextView) bindings[12];
        this.tvResult = (TextView) bindings[9];
        // Links this binding to the root view, so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag this layout defines.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when they write the
        // flags.
        synchronized(this) {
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags under the lock. With no expressions to apply, the pass only
        // clears the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds for the whole app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching the view
        // to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters on the root element are not applied.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. A view from another layout fails
        // the check, and so does a root whose tag an earlier binding has already cleared; the
        // message then shows null.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
