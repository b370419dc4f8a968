/*
 * Pairs two strings; the constructor stores them in order as str1 and str2.
 */
package com.bm.rt.factorycheck.bean;

public class Data {
    public String str1;
    public String str2;

    public Data(String first, String second) {
        this.str1 = first;
        this.str2 = second;
    }
}
