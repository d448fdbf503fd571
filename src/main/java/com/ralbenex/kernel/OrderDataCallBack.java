/*
 * Six pairs of success and failed callbacks for OrderData's requests, each pair named after a
 * label that a request passes to RequestDispatcher. All status changes share the onOrderStatus
 * pair, and every method takes err and req JSONObject arguments.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface OrderDataCallBack {
    public void onOrderAddIntoShoppingCartSuccess(JSONObject err, JSONObject req);
    public void onOrderAddIntoShoppingCartFailed(JSONObject err, JSONObject req);

    public void onOrderFetchShoppingCartSuccess(JSONObject err, JSONObject req);
    public void onOrderFetchShoppingCartFailed(JSONObject err, JSONObject req);

    public void onOrderListSuccess(JSONObject err, JSONObject req);
    public void onOrderListFailed(JSONObject err, JSONObject req);

    public void onPlaceAnOrderSuccess(JSONObject err, JSONObject req);
    public void onPlaceAnOrderFailed(JSONObject err, JSONObject req);

    public void onPlaceAnOrderFromDesignSuccess(JSONObject err, JSONObject req);
    public void onPlaceAnOrderFromDesignFailed(JSONObject err, JSONObject req);

    public void onOrderStatusSuccess(JSONObject err, JSONObject req);
    public void onOrderStatusFailed(JSONObject err, JSONObject req);
}
