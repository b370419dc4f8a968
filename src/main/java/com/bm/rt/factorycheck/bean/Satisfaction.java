/*
 * A serializable survey item record: its type, id and isHave as int, with preface and title as
 * text.
 */
package com.bm.rt.factorycheck.bean;

import java.io.Serializable;

public class Satisfaction implements Serializable{
    public int SATISFACTION_TYPE;//进切换问题类型0单选1多选框2选择框3文本框
    public String SATISFACTION_PREFACE;
    public int SATISFACTION_ID;
    public String SATISFACTION_TITLE;
    public int isHave;//0没有1有
}
