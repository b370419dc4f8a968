/*
 * A serializable result that holds factory findings, sample findings and an overall verdict
 * string. Each sample carries its own list of unmet items with their text and rule.
 */
package com.bm.rt.factorycheck.bean;

import java.io.Serializable;
import java.util.List;

public class CheckResult implements Serializable {
    public List<FactoryResult> supFact;
    public List<Sample> sample;
    public String sup_fact_verdict;

    /**
     * An inner class keeps a hidden reference to its enclosing CheckResult. Serializing a Sample
     * therefore also writes out the outer object, which works only because CheckResult itself
     * implements Serializable.
     */
    public class Sample implements Serializable {
        public String sample_verdict;
        public String cred_number;
        public String no_accord_text;
        public String pro_number;
        public List<UnConfirm> unconfirm;
        public int sup_sam_id;
    }

    public class UnConfirm implements Serializable {
        public String no_accord_text;
        public String no_accord_rule;
    }

    public class FactoryResult implements Serializable {
        public int sup_fact_id;
        public String no_accord_text;
        public String no_accord_rule;
        public int assi_code;
        public String supervise_id;

    }
}
