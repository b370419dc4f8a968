/*
 * Exposes activity_main's content FrameLayout, its RadioGroup and five RadioButtons as public
 * fields, with a private LinearLayout root. The id map gives the seven views slots 1 to 7, and the
 * constructor takes each field from its slot after mapBindings walks the inflated tree. Callers
 * get an instance from an inflate overload or from bind on an already tagged root. Because nothing
 * is bound, invalidateAll and executeBindings only set and clear mDirtyFlags under the instance
 * lock, and requestRebind schedules the pass.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bm.rt.factorycheck.R;

/**
 * Exposes the views of activity_main: the fragment container and the bottom tab bar. No variables
 * are bound.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created in its declaration and filled by the static block, which runs after it in textual
     * order, so the map is complete before any instance is built.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root takes slot 0 and the views with only an id take slots 1-7.
        sViewsWithIds.put(R.id.fl_content, 1);
        // Each number must match the index the constructor reads; for example, rg_radio_group is
        // 2, so rgRadioGroup reads bindings[2].
        sViewsWithIds.put(R.id.rg_radio_group, 2);
        sViewsWithIds.put(R.id.rb_home, 3);
        sViewsWithIds.put(R.id.rb_task_progress, 4);
        sViewsWithIds.put(R.id.rb_company_info, 5);
        sViewsWithIds.put(R.id.rb_search_system, 6);
        sViewsWithIds.put(R.id.rb_user_center, 7);
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final RadioButton rbCompanyInfo;
    @NonNull
    public final RadioButton rbHome;
    @NonNull
    public final RadioButton rbSearchSystem;
    @NonNull
    public final RadioButton rbTaskProgress;
    @NonNull
    public final RadioButton rbUserCenter;
    @NonNull
    public final RadioGroup rgRadioGroup;

    // umbrella dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root at 0 and the seven mapped ids. Mapping an eighth id would need this
        // count raised to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        // The root is found by its layout tag. Clearing the tag here lets setRootTag store the
        // binding there.
        this.layoutRoot.setTag(null);
        this.flContent = (FrameLayout) bindings[1];
        // A view of the wrong type under any mapped id makes its cast throw ClassCastException,
        // and no binding is returned.
        this.rgRadioGroup = (RadioGroup) bindings[2];
        this.rbHome = (RadioButton) bindings[3];
        this.rbTaskProgress = (RadioButton) bindings[4];
        this.rbCompanyInfo = (RadioButton) bindings[5];
        this.rbSearchSystem = (RadioButton) bindings[6];
        this.rbUserCenter = (RadioButton) bindings[7];
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled pass never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the starting all-ones value to the single flag bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the scheduled pass zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted, though no value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unreachable through field observation, since 0 observed fields were declared in the
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared in one locked step, so a later invalidateAll sets 0x1 again for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding that matches R.layout.activity_main and returns it
        // typed as this class.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and is not attached, so its layout_ attributes are
        // not resolved yet.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root inflated from activity_main carries this tag; a child view or a root from
        // another layout throws with the tag it had.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
