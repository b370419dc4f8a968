package com.bm.rt.factorycheck.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * factInfoList may be null unless the user was created through MyApp.getCurrentUser.
 */
public class User extends BaseObservable implements Serializable {
    public Casuser casuser;
    public int isChange;
    public List<Factory> factInfoList;
    public Factory currentFactory;
}
