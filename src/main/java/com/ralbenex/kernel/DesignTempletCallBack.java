/*
 * Receives design template results through success and failure methods for the system-list and
 * config fetches, each given two JSON objects.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface DesignTempletCallBack {

    void onFetchDesignTempletSysListSuccess(JSONObject request, JSONObject response);
    void onFetchDesignTempletSysListFailed(JSONObject request, JSONObject response);
    void onFetchDesignTempletConfigSuccess(JSONObject request, JSONObject response);
    void onFetchDesignTempletConfigFailed(JSONObject request, JSONObject response);
}
