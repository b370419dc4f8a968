/*
 * Pairs a list of people with one institution. Both nested types are inner, not static, classes,
 * so each instance holds a reference to an enclosing CheckGroup and cannot be created without one.
 */
package com.bm.rt.factorycheck.bean;

import java.util.List;

public class CheckGroup {
    public List<Person> person;
    public Institution institution;

    public class Person {
        public String custodian_tel;
        public String custodian_phone;
        public String portraiture;
        public String email;
        public int role;
        public String custodian_id;
        public String custodian_name;
        public String custodian_sex;
    }

    public class Institution {
        public String institution_name;
        public String institution_tel;
        public String institution_address;
        public String institution_person;
    }

}
