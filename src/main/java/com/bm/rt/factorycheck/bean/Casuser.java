/*
 * A serializable, observable account record. It declares no setters and never calls notify, so
 * writing a field does not alert data-binding listeners; userId, uesr_type and isDel are the only
 * numeric fields.
 */
package com.bm.rt.factorycheck.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class Casuser  extends BaseObservable implements Serializable {
    public String realname;
    public String password;
    public int userId;
    public String email;
    public String idcard;
    public int uesr_type;
    public String webcatNo;
    public String banEtime;
    public String ctime;
    public String qqNo;
    public String mtime;
    public String phone;
    public String tel;
    public String portraiture;
    public String lastLoginTime;
    public int isDel;
}
