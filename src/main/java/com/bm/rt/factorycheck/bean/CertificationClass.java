package com.bm.rt.factorycheck.bean;

import java.io.Serializable;

/**
 * A serializable record of a certification class: text, image and video addresses, integer show
 * and delete flags, and two long time values.
 */
public class CertificationClass implements Serializable {
    public String authTitle;
    public String imgUrl;
    public int isShow;
    public long uplondTime;
    public int isDel;
    public long mtime;
    public String videoUrl;
    public String authSumm;
    public int authClassId;
}
