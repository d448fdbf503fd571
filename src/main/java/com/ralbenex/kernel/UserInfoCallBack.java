package com.ralbenex.kernel;

import org.json.JSONObject;

/**
 * Used to notify the user of latest UserInfo
 */
public interface UserInfoCallBack {
    //The Callback for the change of user info
    public void onSelfInfoChanged(JSONObject ret, JSONObject origin);

    //The Callback for the success status of changing user info
    public void onChangeLoginInfoSuccess(JSONObject ret, JSONObject origin);

    //The Callback for the failure of changing user info
    public void onChangeLoginInfoFailed(JSONObject ret, JSONObject origin);

    //The Callback for the success status of uploading user info
    public void onUploadInfoSuccess(JSONObject ret, JSONObject origin);

    //The Callback for the failure of uploading user info
    public void onUploadInfoFailed(JSONObject ret, JSONObject origin);

    //The Callback for the success status of resetting password
    public void onForgetPasswordSuccess(JSONObject ret, JSONObject origin);

    //The Callback for the failure of resetting password
    public void onForgetPasswordFailed(JSONObject ret, JSONObject origin);
}
