/*
 * A serializable, observable certificate record with holder, maker and factory contact fields.
 * Everything is text except the integer factId and one boolean.
 */
package com.bm.rt.factorycheck.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class Certificate extends BaseObservable implements Serializable {
    public int factId;
    public String manufacturerName;
    public String cfactSub;
    public String manufacturerAddress;
    public String proposerAddress;
    public String cfactAddress;
    public String credStatus;
    public String credId;
    public String cfactEmail;
    public String proposerName;
    public String cfactPhone;
    public String credType;
    public String cfactName;
    public String cfactContactser;
    public String credName;
    public String credNumber;
    /**
     * isOpen is a local boolean that defaults to false.
     */
    public boolean isOpen;
}
