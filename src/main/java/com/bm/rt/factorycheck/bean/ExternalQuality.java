/*
 * A plain record with text fields for ids, source, read state, codes and remarks, plus one integer
 * id, feerbackId.
 */
package com.bm.rt.factorycheck.bean;

//接收到的数据类
public class ExternalQuality {

    public String remarks;

    public String factOutbackId;
    public String infoSource;
    public String factId;
    public String isRead;
    public String proNoCode;
    public int feerbackId;
    public String credCode;
    public String proOnText;
}
