// Stand-in for the Aliyun number-auth SDK (not served): its log settings; nothing is uploaded.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    PnsLoggerHandler handler;
    boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public void setUploadEnable(boolean enable) {
    }

    public void setLoggerHandler(PnsLoggerHandler handler) {
        this.handler = handler;
    }
}
