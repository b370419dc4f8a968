/*
 * A plain record of a name, number and source as text, plus an isShow flag that defaults to false.
 */
package com.bm.rt.factorycheck.bean;

//上传数据类
public class ExternalQuality1 {
    public String name;
    public String number;
    public String Source;
    public boolean isShow;
}
