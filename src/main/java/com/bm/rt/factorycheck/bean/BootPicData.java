/*
 * A plain holder for a boot page entry: an id, a title and an image address, all as text.
 */
package com.bm.rt.factorycheck.bean;

public class BootPicData {
    public String BOOT_PAGE_ID;
    public String BOOT_PAGE_TITLE;
    public String URL;
}
