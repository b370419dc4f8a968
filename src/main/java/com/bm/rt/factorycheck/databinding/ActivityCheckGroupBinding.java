/*
 * Shows a CheckGroup's institution details (name, address, contact person, telephone) in the
 * activity_check_group layout, and hides the group header and an inner LinearLayout when the name
 * is empty. setGroup stores the group, sets a dirty bit and asks for a rebind. executeBindings
 * later reads and clears the flags under a lock, reads the institution fields and pushes text and
 * visibility to the views. mDirtyFlags is the state shared between these two steps, guarded by
 * synchronizing on the instance. Instances come from inflate or bind, which check the root view's
 * tag before building the binding.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.CheckGroup;

public class ActivityCheckGroupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout activityCheckGroup;
    /**
     * A nonzero value means a rebind is pending; executeBindings resets it to zero.
     */
    private long mDirtyFlags;
    @Nullable
    private CheckGroup mGroup;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    public final RecyclerView recyclerView;
    public final TextView tvAddress;
    @NonNull
    private final TextView tvGroup;
    public final TextView tvGroupTel;
    public final TextView tvLianxiren;
    public final TextView tvName;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_check_group, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public ActivityCheckGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills a 9-slot array: slots 0 to 6 are the views tagged for binding and slots 7 and 8
        // come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityCheckGroup = (LinearLayout) bindings[7];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGroup = (TextView) bindings[1];
        this.tvGroup.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.tvAddress = (TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvGroupTel = (TextView) bindings[6];
        this.tvGroupTel.setTag(null);
        this.tvLianxiren = (TextView) bindings[5];
        this.tvLianxiren.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first pass, so that before any group is set the institution views start hidden
        // and their texts null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 can drop a pending group bit, but executeBindings tests both bits with
            // mask 3, so the update still runs.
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
        // Any other id returns false to report it was not handled.
        if (BR.group != variableId) {
            return false;
        }
        setGroup((CheckGroup) variable);
        return true;
    }

    /**
     * A null group is accepted; the next pass then treats the name as empty, hides the views and
     * clears the four texts.
     */
    public void setGroup(@Nullable CheckGroup Group) {
        this.mGroup = Group;
        synchronized (this) {
            // Set under the lock because executeBindings reads and clears the flags in one step.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    @Nullable
    public CheckGroup getGroup() {
        return this.mGroup;
    }

    /**
     * No observable fields are tracked, so edits made inside the current CheckGroup show up only
     * after setGroup is called again.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together means a setGroup that lands during this pass sets a
            // fresh bit and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CheckGroup group = this.mGroup;
        CheckGroup.Institution institution = null;
        String tel = null;
        boolean nameEmpty = false;
        String address = null;
        String name = null;
        String person = null;
        int visibility = View.VISIBLE;
        // bit 1: group changed, bit 2: full invalidation
        if ((dirtyFlags & 3) != 0) {
            if (group != null) {
                institution = group.institution;
            }
            if (institution != null) {
                address = institution.institution_address;
                name = institution.institution_name;
                person = institution.institution_person;
                tel = institution.institution_tel;
            }
            // For example, an institution_name of "" or null, or a missing institution, gives
            // nameEmpty true, so tvGroup and mboundView2 become GONE.
            nameEmpty = TextUtils.isEmpty(name);
            if ((dirtyFlags & 3) != 0) {
                if (nameEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // hide the institution views when there is no institution name
            if (nameEmpty) {
                visibility = View.GONE;
            }
        }
        // The four texts are still written when the views are hidden, so hidden views never keep
        // stale values from an earlier group.
        if ((dirtyFlags & 3) != 0) {
            this.tvGroup.setVisibility(visibility);
            this.mboundView2.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.tvAddress, address);
            TextViewBindingAdapter.setText(this.tvGroupTel, tel);
            TextViewBindingAdapter.setText(this.tvLianxiren, person);
            TextViewBindingAdapter.setText(this.tvName, name);
        }
    }

    @NonNull
    public static ActivityCheckGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout and builds the binding in one call, attaching to root only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityCheckGroupBinding>inflate(inflater, R.layout.activity_check_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCheckGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_check_group, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCheckGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_check_group_0" is accepted; any other tag, or none,
        // throws with the tag in the message.
        if ("layout/activity_check_group_0".equals(view.getTag())) {
            return new ActivityCheckGroupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
