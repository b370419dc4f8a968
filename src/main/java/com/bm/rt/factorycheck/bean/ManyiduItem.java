/*
 * A plain pair of a title and an id, both held as text.
 */
package com.bm.rt.factorycheck.bean;

public class ManyiduItem {
    public String SATISFACTION_TITLE;
    public String SATISFACTION_ID;
}
