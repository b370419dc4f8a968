/*
 * A plain pair of two text fields, DICTI_CODE and DICTI_NAME.
 */
package com.bm.rt.factorycheck.bean;

public class FileType {
    public String DICTI_CODE;
    public String DICTI_NAME;
}
