/*
 * Connects the views of activity_message_notification to code: the constructor maps the inflated
 * tree into slots, keeps the list and the delete button as fields, and marks the binding dirty.
 * The static inflate and bind methods are the entry points, and each one ends in the constructor.
 * bind refuses a view whose root tag does not match this layout. The dirty-flag methods share
 * mDirtyFlags under the instance lock, but with no variables or observed fields a pass only clears
 * the flags.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.bm.rt.factorycheck.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binding for activity_message_notification. It declares no variables and holds the swipe-menu
 * list and the batch delete button.
 */
public class ActivityMessageNotificationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the array from mapBindings, so changing a number here means
        // changing the matching bindings index in the constructor.
        sViewsWithIds.put(R.id.recycler_view_message_notification, 1);
        sViewsWithIds.put(R.id.btn_delete, 2);
    }
    // views
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final SwipeMenuRecyclerView recyclerViewMessageNotification;
    @NonNull
    private final LinearLayout layoutRoot;

    /**
     * All bits start set, so the binding counts as dirty until invalidateAll narrows the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityMessageNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to track.
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0 and one for each view below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        // The root still carries the layout marker string that bind checked; clearing it leaves
        // the plain tag free for other use.
        this.layoutRoot.setTag(null);
        // Slot 2 is the button and slot 1 the list, as put in sViewsWithIds; the index must match,
        // the order of assignment does not.
        this.btnDelete = (Button) bindings[2];
        this.recyclerViewMessageNotification = (SwipeMenuRecyclerView) bindings[1];
        // Ties this binding to the root so the data binding library can hand back this same
        // instance for the view later.
        setRootTag(root);
        // Moves the flags from -1 (all bits) to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding has only one flag bit: 0x1, meaning rebind everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is stored, so true comes back for any variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock. A change that lands while binding sets
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMessageNotificationBinding>inflate(inflater, R.layout.activity_message_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes have no container to apply to; use the
        // ViewGroup overload when the result goes into one.
        return bind(inflater.inflate(R.layout.activity_message_notification, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the root tag and throws.
        if (!"layout/activity_message_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageNotificationBinding(bindingComponent, view);
    }
}
