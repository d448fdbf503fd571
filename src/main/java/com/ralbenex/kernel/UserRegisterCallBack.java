package com.ralbenex.kernel;

import org.json.JSONObject;

//The Call back function for the user behavior of registering to kernel
public interface UserRegisterCallBack {
    //Function that would be called back if the user successfully created the account
    public void onRegisterSuccess(JSONObject ret, JSONObject origin);
    //Callback function that would be called back if the user failed to create the account
    public void onRegisterFailed(JSONObject ret, JSONObject origin);
}
