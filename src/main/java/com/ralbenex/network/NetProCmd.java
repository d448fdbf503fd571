/*
 * Lists the back-end command groups as enum constants, each pairing a text name with a numeric
 * index. NetProcessCore puts the index into both the JSON envelope and the form fields and passes
 * it back to callbacks, while getName returns the text name; the request code reads only the
 * index.
 */
package com.ralbenex.network;

public class NetProCmd {
    public enum CMD {
        LOGIN("login", 1),
        REGIST("regist", 2),
        USER("user", 3),
        GOODS_CLASS("goodsclass", 4),
        GOODS_INFO("goodsinfo", 5),
        GOODS_COLLECTION("goodscllection", 6),
        GOODS_COMMENT("goodscomment", 7),
        ORDER("order", 8),
        PAYMENT("pament", 9),
        CUSTOM_DESIGN("customdesign", 10),
        SHOPPING_ADDRESS("shoppingaddress", 11),
        GLOBAL_CONFIG("gloabalconfig", 12),
        FOLLOW("follow", 13),
        DESIGN_TEMPLET("designtemplet", 14),
        COMMON_CONFIG("commonconfig", 15),
        BRAINTREE_PAY("barintreepay", 16),
        AOP_PAY("aoppay", 17),
        GOODS_GROUP("goodsgroup", 18),
        GOODS_FEEDBACK("goodsfeedback", 19),
        SERVICE_PROVIDER("servicprovider", 20),
        HMS_PAY("hmspay", 21),
        MISC_PAYMENTS("miscpay", 22);
        private String name;
        private int index;

        CMD(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * The number sent as cmd, e.g. ORDER gives 8.
         */
        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }
    }
}
