/*
 * A serializable, observable record holding an address, an id and a name as text; even the isDel
 * and isShow flags are strings here.
 */
package com.bm.rt.factorycheck.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class QRcode  extends BaseObservable implements Serializable {
    public String webcatName;
    public String webcatId;
    public String isDel;
    public String isShow;
    public String url;
}
