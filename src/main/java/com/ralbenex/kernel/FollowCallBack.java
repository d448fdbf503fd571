/*
 * Receives follow results through a success and a failure method for each of the four requests:
 * add, remove, fetch the followed-to list and fetch the follower list, each given two JSON
 * objects.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface FollowCallBack {

    void onAddFollowSuccess(JSONObject request, JSONObject response);
    void onAddFollowFailed(JSONObject request, JSONObject response);

    void onRemoveFollowSuccess(JSONObject request, JSONObject response);
    void onRemoveFollowFailed(JSONObject request, JSONObject response);

    void onFetchFollowToListSuccess(JSONObject request, JSONObject response);
    void onFetchFollowToListFailed(JSONObject request, JSONObject response);

    void onFetchFollowerListSuccess(JSONObject request, JSONObject response);
    void onFetchFollowerListFailed(JSONObject request, JSONObject response);

}
