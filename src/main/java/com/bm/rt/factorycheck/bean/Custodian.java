/*
 * A plain contact-person record: phone, fax, email, tel and name as text, plus an integer id, sex
 * and show and delete flags.
 */
package com.bm.rt.factorycheck.bean;

public class Custodian {
    public String custodianPhone;
    public String custodianName;
    public String custodianFax;
    public int custodianId;
    public int isShow;
    public int custodianSex;
    public int isDel;
    public String custodianEmail;
    public String custodianTel;
}
