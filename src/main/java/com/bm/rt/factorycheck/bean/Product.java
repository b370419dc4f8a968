/*
 * A serializable, observable product record with certificate, standard, rule, name and
 * specification text. productId is its only numeric field.
 */
package com.bm.rt.factorycheck.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class Product extends BaseObservable implements Serializable {
    public String implementDetailRule;
    public String credId;
    public String credNumber;
    public String productStandard;
    public String implementRule;
    public int productId;
    public String productName;
    public String productSpec;
}
