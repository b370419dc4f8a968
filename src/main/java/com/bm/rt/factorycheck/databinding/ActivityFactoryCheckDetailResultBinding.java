/*
 * Finds the views of layout activity_factory_check_detail_result once, in the constructor, and
 * exposes the root LinearLayout, two RelativeLayouts, the recycler view and the text view as
 * public fields. All static inflate and bind methods lead to that constructor, which maps five
 * slots, stores the binding on the root and queues a first pass with invalidateAll. With no
 * expressions or variables, executeBindings only clears mDirtyFlags, which it shares with
 * invalidateAll and hasPendingBindings under the object lock. setVariable rejects every id by
 * returning false.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;

/**
 * Holds the views of activity_factory_check_detail_result: the verdict row, the nonconformity list
 * and the empty-list notice, found by id once when constructed.
 */
public class ActivityFactoryCheckDetailResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in by the static block below, which maps each id to the bindings index the
     * constructor casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout activityFactoryCheckDetailResult;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlDesc;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvCheckDesc;
    /**
     * -1L sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll sets the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 4 follow the root in slot 0, so mapBindings gets a count of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_check_desc, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        // Slot numbers here must match the casts in the constructor; a mismatch yields the wrong
        // view or a ClassCastException.
        sViewsWithIds.put(R.id.rl_desc, 4);
    }

    public ActivityFactoryCheckDetailResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings is a static method of ViewDataBinding reached through this class's name. It
        // walks the tree from root and fills the slots by id.
        Object[] bindings = ActivityFactoryCheckDetailResultBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activityFactoryCheckDetailResult = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag once mapping is done with it.
        this.activityFactoryCheckDetailResult.setTag(null);
        this.recyclerView = ((RecyclerView) bindings[3]);
        this.rlDesc = ((RelativeLayout) bindings[4]);
        this.rlTitle = ((RelativeLayout) bindings[1]);
        this.tvCheckDesc = ((TextView) bindings[2]);
        // Ties this binding to the root, so DataBindingUtil.getBinding finds it from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of binding here.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy is never read again. No view has an expression, so the pass only resets the
            // flags to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFactoryCheckDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityFactoryCheckDetailResultBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFactoryCheckDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for its root.
        return DataBindingUtil.<ActivityFactoryCheckDetailResultBinding>inflate(inflater, R.layout.activity_factory_check_detail_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFactoryCheckDetailResultBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityFactoryCheckDetailResultBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFactoryCheckDetailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root without container layout params; bind then
        // checks the tag.
        return ActivityFactoryCheckDetailResultBinding.bind(inflater.inflate(R.layout.activity_factory_check_detail_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFactoryCheckDetailResultBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return ActivityFactoryCheckDetailResultBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFactoryCheckDetailResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a null tag, with a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_factory_check_detail_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFactoryCheckDetailResultBinding(bindingComponent, view);
    }
}
