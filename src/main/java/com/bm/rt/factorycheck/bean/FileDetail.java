/*
 * A plain record of one file entry: name, type, upload time and URL as text, with an integer id
 * and integer flags.
 */
package com.bm.rt.factorycheck.bean;

public class FileDetail {
    public int fileSelectId;
    public int isShow;
    public String fileType;
    public int isDel;
    public String fileName;
    public String uploadTime;
    public String fileUrl;
}
