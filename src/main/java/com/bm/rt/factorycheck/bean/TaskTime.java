/*
 * A plain holder of four long values forming two start and end time pairs.
 */
package com.bm.rt.factorycheck.bean;

public class TaskTime {
    public long supe_start_time;
    public long sup_end_time;
    public long sup_sampletimestar;
    public long sup_sampletimeend;
}
