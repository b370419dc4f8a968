/*
 * Exposes four TextViews of the activity_message_detail layout (time, title, description and a
 * go-to-check view) and holds one Message variable. setVariable routes BR.message to setMessage,
 * which only keeps the reference. onFieldChange forwards whole-object notifications for observed
 * slot 0 to onChangeMessage, which sets dirty bit 0x1. invalidateAll sets bit 0x2. executeBindings
 * reads and clears these bits but writes no view, so the TextViews are only changed through the
 * public fields.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.Message;

public class ActivityMessageDetailBinding extends ViewDataBinding {
 public final TextView tvDesc;
 public final TextView tvGotoCheck;
 public final TextView tvTime;
 public final TextView tvTitle;
 @android.support.annotation.Nullable
 private Message mMessage;
 @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 (all bits set) so that hasPendingBindings is true before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the four TextViews. Slot 0 is the root LinearLayout, which is stored as
     * mboundView0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_goto_check, 4);
    }

    public ActivityMessageDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observable slot, index 0. This is the only index that onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        // The array size 5 is the root plus the four IDs mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout-marker tag before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        this.tvDesc = (TextView) bindings[3];
        this.tvGotoCheck = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from 0x1, which onChangeMessage sets.
                // Assigning it replaces any pending 0x1.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.message is recognised. Any other id leaves the binding unchanged and returns
        // false, so the caller learns the variable is not declared by this layout.
        if (BR.message == variableId) {
            setMessage((Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It registers no observer on the Message, sets no dirty bit and
     * schedules no rebind.
     */
    public void setMessage(@android.support.annotation.Nullable Message Message) {
        this.mMessage = Message;
    }
    @android.support.annotation.Nullable
    public Message getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the message slot. Other slot numbers fall through and return false.
                return onChangeMessage((Message) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(Message Message, int fieldId) {
        // BR._all is the whole-object change. Notifications for a single property return false
        // and set no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. Because no view is written from them, a pass
        // only makes hasPendingBindings return false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityMessageDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMessageDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMessageDetailBinding>inflate(inflater, R.layout.activity_message_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMessageDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMessageDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_message_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMessageDetailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMessageDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the "layout/activity_message_detail_0" tag; any other view,
        // including one whose tag was already cleared, throws.
        if (!"layout/activity_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageDetailBinding(bindingComponent, view);
    }
}
