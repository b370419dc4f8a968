/*
 * Gives a caller typed access to the name TextView, the content EditText and the count TextView in
 * item_question. The static map tells mapBindings which slot each view id fills, and the
 * constructor casts those slots into public fields. The Question variable follows the usual
 * binding path: setQuestion stores it, sets bit 0x1 and schedules a pass. executeBindings only
 * takes and clears the flags and writes to no view, so filling the views is left to the caller
 * through the public fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.Question;

/**
 * Binding for one question row. The question number and text are set in Java and the answer is
 * read back by a TextWatcher, so question drives no expression here.
 */
public class ItemQuestionBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root,
     * found by its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices the constructor reads and stay below the array size
        // of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
    }
    // views
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    private final LinearLayout layoutRoot;
    // variables
    @Nullable
    private Question mQuestion;

    /**
     * All bits start set, so the binding counts as dirty until invalidateAll narrows the flags.
     */
    private long mDirtyFlags = -1L;

    public ItemQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so a change inside a Question never triggers a pass.
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 and one for each view below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear; the other three views are found by id, and
        // their tags are left alone.
        this.layoutRoot.setTag(null);
        // The fields are public so the caller can set text and read input on these views directly.
        this.etContent = (EditText) bindings[2];
        this.tvCount = (TextView) bindings[3];
        this.tvName = (TextView) bindings[1];
        setRootTag(root);
        // Sets the flags to 0x2; the pass this schedules only clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a change to question and 0x2 means rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending from any set bit until a pass clears the flags, although that pass
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false.
            case BR.question :
                setQuestion((Question) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable Question Question) {
        // The value is only stored; no view reads it, so setting a Question changes nothing on
        // screen.
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding still hear BR.question, even though the views stay as they
        // are.
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }
    @Nullable
    public Question getQuestion() {
        return mQuestion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so nothing can mark the binding dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock; with nothing to draw, the only
            // effect of a pass is that hasPendingBindings then returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
    flag mapping end */

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent, attaching to it only when attachToRoot is true.
        return DataBindingUtil.<ItemQuestionBinding>inflate(inflater, R.layout.item_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params of the root element are not applied.
        return bind(inflater.inflate(R.layout.item_question, null, false), bindingComponent);
    }

    @NonNull
    public static ItemQuestionBinding bind(@NonNull View view) {
        // Binds a view that already exists; it must be the root of an inflated item_question.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the root tag and throws.
        if (!"layout/item_question_0".equals(view.getTag())) {
            // The message includes the tag that was found, which helps show which layout the view
            // came from.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The tag matched, so the id lookups and casts in the constructor find the expected views.
        return new ItemQuestionBinding(bindingComponent, view);
    }
}
