/*
 * A plain record of one feedback handling entry, with two long time values, an integer id and text
 * fields.
 */
package com.bm.rt.factorycheck.bean;

public class ProcessScheme {
    public String isDel;
    public int feedbackId;
    public long upTime;
    public String feedbackHandle;
    public long mtime;
    public String feedbackType;
}
