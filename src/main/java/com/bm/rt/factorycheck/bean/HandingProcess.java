/*
 * A plain record of one step: its title, text and handler name, phone and email, keyed by two
 * integer ids.
 */
package com.bm.rt.factorycheck.bean;

public class HandingProcess {
    public int flowpathId;
    public String transactTel;
    public String flowpathTitle;
    public String transactEmail;
    public int feedbackId;
    public String flowpathText;
    public String transactName;
}
