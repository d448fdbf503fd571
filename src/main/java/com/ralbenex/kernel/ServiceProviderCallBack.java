/*
 * Success and failed callbacks for the three ServiceProvider requests, named after the labels
 * Register, ChangeInfo and FetchInfo, each taking err and req JSONObject arguments.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface ServiceProviderCallBack {
    public abstract void onRegisterSuccess(JSONObject err, JSONObject req);
    public abstract void onRegisterFailed(JSONObject err, JSONObject req);

    public abstract void onChangeInfoSuccess(JSONObject err, JSONObject req);
    public abstract void onChangeInfoFailed(JSONObject err, JSONObject req);

    public abstract void onFetchInfoSuccess(JSONObject err, JSONObject req);
    public abstract void onFetchInfoFailed(JSONObject err, JSONObject req);
}
