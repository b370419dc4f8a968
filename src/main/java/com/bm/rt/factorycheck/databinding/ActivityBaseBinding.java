/*
 * Maps the nine views of the activity_base layout onto fields and keeps a one-bit dirty flag,
 * which is set at construction and cleared by executeBindings without touching any view. Instances
 * come from the static inflate and bind methods. The overloads that take a parent go through
 * DataBindingUtil; the others inflate a detached view or take an existing one, then call the
 * constructor once the root tag matches. The constructor fills slots 0 to 8, clears the root's
 * layout tag, stores the binding on the root and queues a first rebind.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;

/**
 * Binding for the title bar and content frame that every BaseActivity screen sits in. It binds no
 * expressions.
 */
public class ActivityBaseBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to fill in.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root LinearLayout, which is why the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public final EditText etTitle;
    public final TextView ivBack;
    public final ImageView ivRight;
    public final ProgressBar pbLoading;
    public final RelativeLayout rlTitle;
    public final TextView tvRight;
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Only bit 0x1 is used, and any nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.pb_loading, 8);
    }

    public ActivityBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument 0 means no observed local fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // Starts fully dirty; invalidateAll at the end of the constructor narrows this to 0x1.
        this.mDirtyFlags = -1;
        // Nine slots: the root at 0 plus the eight ids from sViewsWithIds. Each cast below must
        // match the widget type in the layout, or construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[7];
        this.etTitle = (EditText) bindings[4];
        this.ivBack = (TextView) bindings[2];
        this.ivRight = (ImageView) bindings[6];
        this.pbLoading = (ProgressBar) bindings[8];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvRight = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked. Because it is gone afterwards, passing the same
        // root to bind again fails the tag check.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1;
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
     * Accepts any id and reports it as set, but stores nothing; the class has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only reads and zeroes the flags under the lock; no view is written, so a pass just clears
     * the pending state.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBaseBinding>inflate(inflater, R.layout.activity_base, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(R.layout.activity_base, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws a RuntimeException that names the tag found; for a
        // missing tag the message ends in null.
        if (!"layout/activity_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseBinding(bindingComponent, view);
    }
}
