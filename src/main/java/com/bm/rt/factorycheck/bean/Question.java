/*
 * A plain question record with an integer id and number, question text and an answer string.
 */
package com.bm.rt.factorycheck.bean;

public class Question {
    public int QUESTION_ID;
    public String QUESTION_IFON;
    public String answer;
    public int QUESTION_NO;//0单选1多选框2选择框3文本框
}
