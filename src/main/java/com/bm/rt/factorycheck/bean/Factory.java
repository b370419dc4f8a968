/*
 * A plain record with two sets of factory fields, one with upper-case names and one with
 * lower-case names, plus three boolean flags that default to false.
 */
package com.bm.rt.factorycheck.bean;

public class Factory {
    public String FACT_ID;
    public String FACT_NAME;
    public String FACT_NUMBER;
    public String FACT_TYPE;
    public String SUB_CENTER;
    public boolean isChecked;
    public String fact_id;
    public String fact_address;
    public String fact_name;
    public String fact_number;
    public String fact_type;
    public boolean bName;
    public boolean bAddress;
    public String sub_center;
}
