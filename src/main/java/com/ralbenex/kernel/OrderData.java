/*
 * Issues order and shopping-cart requests under the ORDER command, one request at a time per
 * instance. Each public method stores the callback and the caller's JSON in the shared cookie. It
 * then builds and sends a RequestDispatcher whose sub-command comes from OrderAction and whose
 * last label names the request. The status-setting methods first write a numeric OrderStatus code
 * into the JSON under "stat" and then go through doChangeOrderStatus, which always uses
 * CHANGE_STATUS and the label "OrderStatus".
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderData {
    /**
     * Requests carry the code, taken through getCode, in the "stat" field. Ordinals start at 0 and
     * codes at 1, so DEAL_SUCCESS has ordinal 5 but code 6.
     */
    public enum OrderStatus
    {
        SHOPPING_CART("shoppingcart", 1),
        RESERVE("reserve", 2),
        PAY_FAILED("payfailed", 3),
        WAITING_SEND("waitingsend", 4),
        WAITING_CONFIRMATION("confirmation", 5),

        DEAL_SUCCESS("success", 6),

        RETURN_GOODS("returngoods", 7),
        REFUND("refund", 8),
        REFUND_FAILED("refundfailed", 9),
        RETURN_GOODS_SUCCESS("returngoodssuccess", 10),

        CANCEL("cancel", 11),
        CANCEL_SUCCESS("cancelsuccess", 12),


        ;

        private String  key;
        private int     code;

        private OrderStatus(String ckey, int ccode) {
            key = ckey;
            code = ccode;
        }
        public int getCode() {
            return code;
        }
    }
    /**
     * Sub-command values for RequestDispatcher. CHANGE_STATUS (2) is shared by every
     * status-setting method, while ADD_SHOPPING_CART, FETCH_SHOPPING_CART, FETCH_LIST, PLACE and
     * PLACE_FROM_DESIGN each back one public method.
     */
    public enum OrderAction
    {
        ADD_SHOPPING_CART("add", 1),
        CHANGE_STATUS("change", 2),
        FETCH_SHOPPING_CART("fetch", 3),
        FETCH_LIST("fetchlist", 4),
        FETCH_CANCEL("fetchcancel",5),

        PLACE_FROM_DESIGN("placefromdesign", 6),
        PLACE("place", 7),

        ;

        private String  key;
        private int     code;

        private OrderAction(String ckey, int ccode) {
            key = ckey;
            code = ccode;
        }
        public int getCode() {
            return code;
        }
    }

    /**
     * One cookie serves all requests. Every public method checks its callback first, so any
     * pending request blocks every other kind, and a blocked call returns without sending anything
     * or calling back.
     */
    RequestCookie<OrderDataCallBack> mCookie = new RequestCookie<OrderDataCallBack>();

    public void addIntoShoppingCart(JSONObject jo, OrderDataCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        // The label "OrderAddIntoShoppingCart" is the same text as the
        // onOrderAddIntoShoppingCartSuccess and onOrderAddIntoShoppingCartFailed callback names,
        // and each other label here follows the same pattern.
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.ORDER, OrderAction.ADD_SHOPPING_CART.getCode(),
                "order", "OrderAddIntoShoppingCart", mCookie);
        rd.send();
    }

    public void fetchShoppingCart(JSONObject jo, OrderDataCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.ORDER,
                OrderAction.FETCH_SHOPPING_CART.getCode(),
                "order", "OrderFetchShoppingCart", mCookie);
        rd.send();
    }

    public void fetchOrderList(JSONObject jo, OrderDataCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        // The label "OrderList" lines up with onOrderListSuccess and onOrderListFailed, while the
        // sub-command is FETCH_LIST (4).
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.ORDER, OrderAction.FETCH_LIST.getCode(),
                "order", "OrderList", mCookie);
        rd.send();
    }

    public void placeAnOrder(JSONObject jo, OrderDataCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.ORDER, OrderAction.PLACE.getCode(),
                "order", "PlaceAnOrder", mCookie);
        rd.send();
    }

    public void placeAnOrderFromDesign(JSONObject jo, OrderDataCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.ORDER, OrderAction.PLACE_FROM_DESIGN.getCode(),
                "order", "PlaceAnOrderFromDesign", mCookie);
        rd.send();
    }
    /**
     * Does no busy check and no cookie update of its own, so callers must fill mCookie's callback
     * and params first. It sends mCookie with sub-command CHANGE_STATUS (2) and the label
     * "OrderStatus".
     */
    private void doChangeOrderStatus(JSONObject jo, OrderDataCallBack callback) throws JSONException {
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.ORDER, OrderAction.CHANGE_STATUS.getCode(),
                "order", "OrderStatus", mCookie);
        rd.send();
    }

    public void confirmAnOrder(JSONObject jo, OrderDataCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        // The put comes after jo is stored in the cookie and still reaches the request, because
        // params refers to this same JSONObject. Here stat becomes 6 (DEAL_SUCCESS).
        jo.put("stat", OrderStatus.DEAL_SUCCESS.getCode());
        doChangeOrderStatus(jo, callback);
    }

    public void removeAnOrder(JSONObject jo, OrderDataCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        // Sets stat to 12 (CANCEL_SUCCESS), overwriting any "stat" the caller supplied.
        jo.put("stat", OrderStatus.CANCEL_SUCCESS.getCode());
        doChangeOrderStatus(jo, callback);
    }

    public void removeFromShoppingCart(JSONObject jo, OrderDataCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        // Sends the same stat 12 and the same label as removeAnOrder, so the two methods produce
        // identical requests.
        jo.put("stat", OrderStatus.CANCEL_SUCCESS.getCode());
        doChangeOrderStatus(jo, callback);
    }

    public void sendOutGoodsByAnOrder(JSONObject jo, OrderDataCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        // Sets stat to 5 (WAITING_CONFIRMATION).
        jo.put("stat", OrderStatus.WAITING_CONFIRMATION.getCode());
        doChangeOrderStatus(jo, callback);
    }

    public void payAnOrderSuccess(JSONObject jo, OrderDataCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        // Sets stat to 4 (WAITING_SEND).
        jo.put("stat", OrderStatus.WAITING_SEND.getCode());
        doChangeOrderStatus(jo, callback);
    }

    public void payAnOrderFailed(JSONObject jo, OrderDataCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        // Sets stat to 2 (RESERVE).
        jo.put("stat", OrderStatus.RESERVE.getCode());
        doChangeOrderStatus(jo, callback);
    }

    public void changeOrderStatus(JSONObject jo, OrderDataCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        // No stat is written here, so the caller's JSON goes out unchanged, and any "stat" it
        // carries, or lacks, reaches the request as given.
        mCookie.params = jo;
        doChangeOrderStatus(jo, callback);
    }

}
