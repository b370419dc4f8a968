/*
 * Holds typed references to the 24 mapped views of the user-center layout: a LinearLayout root, a
 * CardView, ten RelativeLayouts, eleven TextViews and a Button. It declares no data variables, so
 * binding only locates the views once in the constructor. The dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings still runs but writes nothing to any view. Callers get an
 * instance through inflate or bind and then set text, visibility or listeners on the public fields
 * themselves.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;

public class FragmentUserCenterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLoginout;
    @NonNull
    public final CardView cardViewOne;
    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps every view id except the root's to a slot from 1 to 23. The root sits in slot 0 and is
     * found by its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so a bind is pending from construction. Only invalidateAll changes it, to 1,
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout frameLayout;
    @NonNull
    public final RelativeLayout rlEight;
    @NonNull
    public final RelativeLayout rlFive;
    @NonNull
    public final RelativeLayout rlFour;
    @NonNull
    public final RelativeLayout rlOne;
    @NonNull
    public final RelativeLayout rlSeven;
    @NonNull
    public final RelativeLayout rlSix;
    @NonNull
    public final RelativeLayout rlThree;
    @NonNull
    public final RelativeLayout rlTitle1;
    @NonNull
    public final RelativeLayout rlTitle3;
    @NonNull
    public final RelativeLayout rlTwo;
    @NonNull
    public final TextView tvMark;
    @NonNull
    public final TextView tvMark1;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final TextView tvTitle3;
    @NonNull
    public final TextView tvTitle4;
    @NonNull
    public final TextView tvTitle5;
    @NonNull
    public final TextView tvTitle6;
    @NonNull
    public final TextView tvTitle7;
    @NonNull
    public final TextView tvTitle8;

    public FragmentUserCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Resolves the tree into 24 slots. Each cast below must match the type of the view that
        // the static map sends to that slot; for example, btn_loginout goes to 23, which is cast
        // to Button.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnLoginout = (Button) bindings[23];
        this.cardViewOne = (CardView) bindings[2];
        this.frameLayout = (LinearLayout) bindings[0];
        // Only the root has its tag cleared here. Every other view was matched by id and is not
        // touched.
        this.frameLayout.setTag(null);
        this.rlEight = (RelativeLayout) bindings[21];
        this.rlFive = (RelativeLayout) bindings[15];
        this.rlFour = (RelativeLayout) bindings[13];
        this.rlOne = (RelativeLayout) bindings[3];
        this.rlSeven = (RelativeLayout) bindings[19];
        this.rlSix = (RelativeLayout) bindings[17];
        this.rlThree = (RelativeLayout) bindings[9];
        this.rlTitle1 = (RelativeLayout) bindings[4];
        this.rlTitle3 = (RelativeLayout) bindings[10];
        this.rlTwo = (RelativeLayout) bindings[7];
        this.tvMark = (TextView) bindings[5];
        this.tvMark1 = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle1 = (TextView) bindings[6];
        this.tvTitle2 = (TextView) bindings[8];
        this.tvTitle3 = (TextView) bindings[12];
        this.tvTitle4 = (TextView) bindings[14];
        this.tvTitle5 = (TextView) bindings[16];
        this.tvTitle6 = (TextView) bindings[18];
        this.tvTitle7 = (TextView) bindings[20];
        this.tvTitle8 = (TextView) bindings[22];
        // Ties this binding to the root view, then queues the first pass through executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no variables there is only one flag bit to set.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll until the next one.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Reports every variable id as accepted but keeps nothing, since the class has no field to
     * hold a variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Only clears the pending flags. No view is written, so the views keep whatever the layout
        // or the caller set.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent, attaching only when attachToRoot is true, and returns
        // the binding the library creates.
        return DataBindingUtil.<FragmentUserCenterBinding>inflate(inflater, R.layout.fragment_user_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then lets bind check the root's tag.
        return bind(inflater.inflate(R.layout.fragment_user_center, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUserCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails here with its actual tag in the
        // message.
        if ("layout/fragment_user_center_0".equals(view.getTag())) {
            return new FragmentUserCenterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slots 1 to 23 follow the order listed here and must agree with the constructor's
        // indexes. Changing either side alone moves casts onto the wrong views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.card_view_one, 2);
        sViewsWithIds.put(R.id.rl_one, 3);
        sViewsWithIds.put(R.id.rl_title_1, 4);
        sViewsWithIds.put(R.id.tv_mark, 5);
        sViewsWithIds.put(R.id.tv_title_1, 6);
        sViewsWithIds.put(R.id.rl_two, 7);
        sViewsWithIds.put(R.id.tv_title_2, 8);
        sViewsWithIds.put(R.id.rl_three, 9);
        sViewsWithIds.put(R.id.rl_title_3, 10);
        sViewsWithIds.put(R.id.tv_mark1, 11);
        sViewsWithIds.put(R.id.tv_title_3, 12);
        sViewsWithIds.put(R.id.rl_four, 13);
        sViewsWithIds.put(R.id.tv_title_4, 14);
        sViewsWithIds.put(R.id.rl_five, 15);
        sViewsWithIds.put(R.id.tv_title_5, 16);
        sViewsWithIds.put(R.id.rl_six, 17);
        sViewsWithIds.put(R.id.tv_title_6, 18);
        sViewsWithIds.put(R.id.rl_seven, 19);
        sViewsWithIds.put(R.id.tv_title_7, 20);
        sViewsWithIds.put(R.id.rl_eight, 21);
        sViewsWithIds.put(R.id.tv_title_8, 22);
        sViewsWithIds.put(R.id.btn_loginout, 23);
    }
}
