/*
 * A serializable, observable message record with module, read and jump fields. isChecked is a
 * separate boolean that starts as false.
 */
package com.bm.rt.factorycheck.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class Message extends BaseObservable implements Serializable {
    public int moduleType;
    public int isRead;
    public int jumpId;
    public String taskId;
    public String usedId;
    public String usedTime;
    public int moduleId;
    public String moduleText;
    public boolean isChecked;
}
