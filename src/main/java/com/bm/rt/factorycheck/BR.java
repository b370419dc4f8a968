/*
 * Maps nineteen names to the int constants 0 to 18, one each: _all takes 0 and the rest follow in
 * alphabetical order, so the values are unique and consecutive.
 */
package com.bm.rt.factorycheck;

public class BR {
    public static final int _all = 0;
    public static final int casuser = 1;
    public static final int certificate = 2;
    public static final int claaass = 3;
    public static final int custodian = 4;
    public static final int factory = 5;
    public static final int file = 6;
    public static final int group = 7;
    public static final int message = 8;
    public static final int object = 9;
    public static final int person = 10;
    public static final int product = 11;
    public static final int qrcode = 12;
    public static final int quality = 13;
    public static final int question = 14;
    public static final int result = 15;
    public static final int sample = 16;
    public static final int task = 17;
    public static final int user = 18;
}
