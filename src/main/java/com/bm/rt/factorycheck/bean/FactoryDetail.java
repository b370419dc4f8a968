/*
 * A serializable, observable factory record with name, number, address, phones, postal code, type,
 * popedom and sub-centre text. isDel is its only numeric field.
 */
package com.bm.rt.factorycheck.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class FactoryDetail extends BaseObservable implements Serializable {
    public String subCenter;
    public String factId;
    public int isDel;
    public String factLiaisonPhone;
    public String factAuthPhone;
    public String factZipCode;
    public String factName;
    public String factAddress;
    public String factType;
    public String popedom;
    public String factNumber;
}
