/*
 * Shows four times from a task record as labelled text lines: real start, end, on-site check start
 * and its end, each prefixed by a string resource. setTask or setVariable stores the task, raises
 * a dirty bit and requests a rebind. executeBindings then reads the four long values, formats
 * nonzero ones with Util.getDate and shows a slash resource for zero ones. Extra bits, set only on
 * the local copy inside executeBindings, record which branch each time takes, so formatting runs
 * only for nonzero values. The inflate and bind factories accept only a view tagged for this
 * layout, and the constructor schedules a first full bind.
 */
package com.bm.rt.factorycheck.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.rt.factorycheck.BR;
import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.bean.TaskTime;
import com.bm.rt.factorycheck.utils.Util;

public class ActivityTaskExecuteInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id; all five slots come from tags on the root and the four text views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout activityTaskExecuteInfo;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private TaskTime mTask;
    /**
     * Only bits 1 (task set) and 2 (invalidate all) are stored between binds; bits 4 to 512 are
     * per-pass choices added to the local copy in executeBindings. The initial -1 marks everything
     * pending until the first bind.
     */
    private long mDirtyFlags = -1;

    public ActivityTaskExecuteInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activityTaskExecuteInfo = (LinearLayout) bindings[0];
        this.activityTaskExecuteInfo.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 passes the mask 3 test, so every text is rebuilt even when no task has been
            // set.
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
        boolean variableSet = true;
        // Other ids return false so the caller knows it was not taken.
        if (BR.task == variableId) {
            setTask((TaskTime) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTask(@Nullable TaskTime Task) {
        // The field is written before the dirty bit, so a bind that sees the bit reads the new
        // task; the bind itself runs only when the requested rebind executes.
        this.mTask = Task;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Nullable
    public TaskTime getTask() {
        return this.mTask;
    }

    /**
     * Returns false because the super call declares no observed fields, so nothing but the setters
     * can dirty this binding.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together means a setTask that arrives mid-bind leaves
            // its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TaskTime task = this.mTask;
        long taskSupeStartTime = 0;
        long taskSupEndTime = 0;
        long taskSupSampletimestar = 0;
        long taskSupSampletimeend = 0;
        boolean taskSupeStartTimeIsZero = false;
        boolean taskSupEndTimeIsZero = false;
        boolean taskSupSampletimestarIsZero = false;
        boolean taskSupSampletimeendIsZero = false;
        String supeStartTimeDate = null;
        String supEndTimeDate = null;
        String supSampletimestarDate = null;
        String supSampletimeendDate = null;
        String startText = null;
        String endText = null;
        String sampleStartText = null;
        String sampleEndText = null;
        if ((3 & dirtyFlags) != 0) {
            // A null task leaves all four times at 0, so every line shows its label followed by
            // the slash resource.
            if (task != null) {
                taskSupSampletimeend = task.sup_sampletimeend;
                taskSupeStartTime = task.supe_start_time;
                taskSupEndTime = task.sup_end_time;
                taskSupSampletimestar = task.sup_sampletimestar;
            }
            taskSupSampletimeendIsZero = taskSupSampletimeend == 0;
            taskSupeStartTimeIsZero = taskSupeStartTime == 0;
            taskSupEndTimeIsZero = taskSupEndTime == 0;
            taskSupSampletimestarIsZero = taskSupSampletimestar == 0;
            // Only format the dates that are set; unset ones show a slash instead
            if ((3 & dirtyFlags) != 0) {
                // Each time gets a pair of bits, with the higher one meaning zero: 8/4 for sample
                // end, 128/64 for start, 32/16 for end and 512/256 for sample start. For example,
                // sup_end_time 0 sets 32 and leaves 16 clear, so the getDate call for that time
                // below is skipped.
                if (taskSupSampletimeendIsZero) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (taskSupeStartTimeIsZero) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (taskSupEndTimeIsZero) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (taskSupSampletimestarIsZero) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
        }
        // Only times whose nonzero bit was set are formatted; Util.getDate receives the number as
        // decimal text, so 1500 is passed as "1500".
        if ((16 & dirtyFlags) != 0) {
            supEndTimeDate = Util.getDate(String.valueOf(taskSupEndTime));
        }
        if ((64 & dirtyFlags) != 0) {
            supeStartTimeDate = Util.getDate(String.valueOf(taskSupeStartTime));
        }
        if ((256 & dirtyFlags) != 0) {
            supSampletimestarDate = Util.getDate(String.valueOf(taskSupSampletimestar));
        }
        if ((4 & dirtyFlags) != 0) {
            supSampletimeendDate = Util.getDate(String.valueOf(taskSupSampletimeend));
        }
        if ((3 & dirtyFlags) != 0) {
            String sampleEndValue;
            // The zero flags, not the bits, choose between slash and date, so a zero time never
            // uses a date string that was left null.
            if (taskSupSampletimeendIsZero) {
                sampleEndValue = this.mboundView4.getResources().getString(R.string.slash);
            } else {
                sampleEndValue = supSampletimeendDate;
            }
            String endValue;
            if (taskSupEndTimeIsZero) {
                endValue = this.mboundView2.getResources().getString(R.string.slash);
            } else {
                endValue = supEndTimeDate;
            }
            String startValue;
            if (taskSupeStartTimeIsZero) {
                startValue = this.mboundView1.getResources().getString(R.string.slash);
            } else {
                startValue = supeStartTimeDate;
            }
            String sampleStartValue;
            if (taskSupSampletimestarIsZero) {
                sampleStartValue = this.mboundView3.getResources().getString(R.string.slash);
            } else {
                sampleStartValue = supSampletimestarDate;
            }
            // mboundView4 and mboundView2 share the finish_data prefix, while the start lines use
            // reality_begin_data and locale_check_data.
            sampleEndText = this.mboundView4.getResources().getString(R.string.finish_data) + sampleEndValue;
            endText = this.mboundView2.getResources().getString(R.string.finish_data) + endValue;
            startText = this.mboundView1.getResources().getString(R.string.reality_begin_data) + startValue;
            sampleStartText = this.mboundView3.getResources().getString(R.string.locale_check_data) + sampleStartValue;
        }
        if ((3 & dirtyFlags) != 0) {
            // Text views are written in the same pass that built the strings, under the same mask
            // 3 test.
            TextViewBindingAdapter.setText(this.mboundView1, startText);
            TextViewBindingAdapter.setText(this.mboundView2, endText);
            TextViewBindingAdapter.setText(this.mboundView3, sampleStartText);
            TextViewBindingAdapter.setText(this.mboundView4, sampleEndText);
        }
    }

    @NonNull
    public static ActivityTaskExecuteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTaskExecuteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTaskExecuteInfoBinding>inflate(inflater, R.layout.activity_task_execute_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTaskExecuteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTaskExecuteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and passes the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_task_execute_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTaskExecuteInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTaskExecuteInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag throws a RuntimeException naming the tag found.
        if ("layout/activity_task_execute_info_0".equals(view.getTag())) {
            return new ActivityTaskExecuteInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
