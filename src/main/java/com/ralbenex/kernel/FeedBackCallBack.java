/*
 * Receives feedback results through a success and a failure method for adding feedback and for
 * fetching the list, each given two JSON objects.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface FeedBackCallBack {

    void onAddFeedbackSuccess(JSONObject request,JSONObject response);
    void onAddFeedbackFailed(JSONObject request,JSONObject response);
    void onFetchFeedbackListSuccess(JSONObject request,JSONObject response);
    void onFetchFeedbackListFailed(JSONObject request,JSONObject response);
}
