/*
 * Receipt options, with one field for each of five kinds, each typed by the nested class of the
 * same name; ReceiptType numbers the same five kinds.
 */
package com.dalratro.fainbox.home.vo;

import java.io.Serializable;

public class Receipt {

    /**
     * Each field shares its name with its type: in an expression SUB means the field, while in a
     * type position it means the nested class.
     */
    public SUB SUB;
    public LOVECODE LOVECODE;
    public MOBILE MOBILE;
    public MOICA MOICA;
    public COMPANY COMPANY;

    public class SUB {
        public String name;
        public String address;
        public String email;
    }

    public class LOVECODE {
        public String code;
    }

    public class MOBILE {
        public String code;

    }

    public class MOICA {
        public String code;

    }

    public class COMPANY implements Serializable {
        public String title;
        public String taxNumber; //統編
        public String mobile; //電話
        public String address;
        public String email;
        public String fullAddress;
        public int cityId;
        public int districtId;

    }

    /**
     * Each getValue result equals the constant's ordinal, from SUB at 0 to COMPANY at 4, but
     * reordering the constants would change only ordinal().
     */
    public enum ReceiptType {
        SUB(0),
        LOVECODE(1),
        MOBILE(2),
        MOICA(3),
        COMPANY(4);

        private final int value;

        private ReceiptType(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }
}
