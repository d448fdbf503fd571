// Stand-in for the Aliyun number-auth SDK (not served): a token result, read from its JSON.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {
    private String vendorName;
    private String code;
    private String msg;
    private String carrierFailedResultData = "";
    private String requestId;
    private int requestCode;
    private String token;

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String getVendorName() { return vendorName; }

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public String getCarrierFailedResultData() { return carrierFailedResultData; }

    public String getRequestId() { return requestId; }

    public int getRequestCode() { return requestCode; }

    public String getToken() { return token; }
}
