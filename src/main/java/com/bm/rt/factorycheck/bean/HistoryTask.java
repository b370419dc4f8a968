/*
 * A serializable record of a task's identifiers and types; is_fly is an integer, while the rest
 * are text.
 */
package com.bm.rt.factorycheck.bean;

import java.io.Serializable;

public class HistoryTask implements Serializable {
    public String classify_type;
    public String supervise_id;
    public String appraise_type;
    public int is_fly;
    public String assi_code;
}
