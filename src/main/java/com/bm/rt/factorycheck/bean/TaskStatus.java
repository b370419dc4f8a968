/*
 * Holds a status code, a name and a time, and orders instances by statusTime ascending, so sorting
 * a list puts the earliest first.
 */
package com.bm.rt.factorycheck.bean;

import android.support.annotation.NonNull;

public class TaskStatus implements  Comparable<TaskStatus>{
    public int status;
    public String statusName;
    public long statusTime;


    @Override
    public int compareTo(@NonNull TaskStatus o) {
        // Compares with explicit branches instead of subtracting, so no long difference is cast to
        // int. For example, times 5 and 9 give -1, while equal times give 0 whatever the status.
        if (statusTime<o.statusTime) {
            return -1;
        } else if (statusTime>o.statusTime) {
            return 1;
        }
        return 0;
    }
}
