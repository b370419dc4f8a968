/*
 * Wraps a list of people, each with contact fields, a role and counts of ratings at six levels. In
 * every new Personnel, again_visit starts at 1 while all six rating counts start at 0.
 */
package com.bm.rt.factorycheck.bean;

import java.util.List;

public class Personnels {
    public List<Personnel> personnels;

    public class Personnel {
        public String custodian_tel;
        public String custodian_phone;
        public String portraiture;
        public String email;
        public int role;
        public int again_visit = 1;
        public String custodian_id;
        public String custodian_name;
        public int rating_six;//：不满意次数
        public int rating_five;//：很不满意次数
        public int rating_four;//：不太满意次数
        public int rating_three;//：基本满意次数
        public int rating_two;//：满意次数
        public int rating_one;//：很满意次数
        public String custodian_sex;
    }
}
