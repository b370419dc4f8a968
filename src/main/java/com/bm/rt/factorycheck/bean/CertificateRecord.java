/*
 * A plain record of one certificate status entry, whose four date fields are held as long values.
 */
package com.bm.rt.factorycheck.bean;

public class CertificateRecord {
    public int credRecordId;
    public String credStatus;
    public long expiredDate;
    public long issueDate;
    public int credId;
    public long operTime;
    public long originalIssueDate;
}
