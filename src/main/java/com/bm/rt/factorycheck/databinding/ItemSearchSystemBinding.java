/*
 * Keeps a list row showing one FileDetail's file name and formatted upload time in step with the
 * object set on it. Callers get an instance from inflate or bind, which check the root view's tag
 * and run the constructor. The constructor picks the child views out of the inflated hierarchy and
 * marks everything dirty. setFile stores the object and sets a dirty bit; the next executeBindings
 * pass reads and clears those bits under the object lock and writes fresh text into the two
 * TextViews. The image view is only exposed for callers to fill, and no bound value reaches it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.FileDetail;
import com.bm.rt.factorycheck.utils.Util;

public class ItemSearchSystemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the image is looked up by id; index 3 places it after the three tagged views at 0
        // to 2, which is why mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 3);
    }
    // views
    @NonNull
    public final ImageView ivImg;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView textFileName;
    @NonNull
    private final TextView textUploadTime;
    // variables
    @Nullable
    private FileDetail mFile;

    /**
     * Bit 0x1 marks a new file and bit 0x2 a full refresh; the starting -1L is replaced at once by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchSystemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observer slots; none are registered, so onFieldChange has nothing
        // to handle and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivImg = (ImageView) bindings[3];
        this.layoutRoot = (LinearLayout) bindings[0];
        // mapBindings found this view by its layout tag; the tag is cleared once the view is held
        // in a field.
        this.layoutRoot.setTag(null);
        this.textFileName = (TextView) bindings[1];
        this.textFileName.setTag(null);
        this.textUploadTime = (TextView) bindings[2];
        this.textUploadTime.setTag(null);
        setRootTag(root);
        // Forces a first bind before any file is set, so both text views start with whatever a
        // null file yields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 falls inside the 0x3 mask tested in
                // executeBindings, so it already covers a pending 0x1.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller using the generic setter can tell the variable
        // does not belong to this layout.
        switch(variableId) {
            case BR.file :
                setFile((FileDetail) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setFile(@Nullable FileDetail File) {
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.file);
        // Only schedules executeBindings; several setFile calls before it runs collapse into one
        // pass that uses the last file.
        super.requestRebind();
    }
    @Nullable
    public FileDetail getFile() {
        return mFile;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a bit set by another thread during
            // this pass is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileUploadTime = null;
        java.lang.String uploadTimeFile = null;
        java.lang.String fileFileName = null;
        com.bm.rt.factorycheck.bean.FileDetail file = mFile;

        // Example: after setFile, dirtyFlags is 0x1 and 0x1 & 0x3 is 0x1, so both texts are
        // recomputed; with no bits set, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null file leaves both strings null, and Util.getDateTime is then called with
                // null; what it returns for that is up to Util.
                if (file != null) {
                    // read file.uploadTime
                    fileUploadTime = file.uploadTime;
                    // read file.fileName
                    fileFileName = file.fileName;
                }

                // read Util.getDateTime(file.uploadTime)
                uploadTimeFile = Util.getDateTime(fileUploadTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textFileName, fileFileName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textUploadTime, uploadTimeFile);
        }
    }

    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
    flag mapping end */

    @NonNull
    public static ItemSearchSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSearchSystemBinding>inflate(inflater, com.bm.rt.factorycheck.R.layout.item_search_system, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSearchSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.bm.rt.factorycheck.R.layout.item_search_system, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSearchSystemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchSystemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout carries a different tag and is rejected here with a
        // RuntimeException.
        if (!"layout/item_search_system_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchSystemBinding(bindingComponent, view);
    }
}
