/*
 * Holds the server base address and the service, privacy-policy, user-agreement and filing-record
 * links as static strings. The privacy and user links are also exposed through getters.
 */
package com.soldadex.pclone.net;

public class Net {
    //服务器地址
    public static String baseUrl = "http://203.0.113.1:8181/";
    private static String serviceLink="http://service.example/Plugins/Designer/index";
    public static String privateLink="https://privacy.example/app/privacy1?name=ymphoneclone&os=android";
    public static String userLink="https://privacy.example/app/userAgreement?name=ymphoneclone&os=android";
    public static String recordNumber="https://beian.miit.gov.cn/#/Integrated/index";

    public static String getPrivateLink() {
        return privateLink;
    }

    public static String getUserLink() {
        return userLink;
    }
}
