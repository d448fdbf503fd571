/*
 * Sends add, change, fetch and delete requests for shopping addresses under the SHOPPING_ADDRESS
 * command, using sub-commands 1 to 4 from ShoppingAddressAction. Every method follows the same
 * order: check the shared cookie's callback, store the callback and the caller's JSON, then build
 * a RequestDispatcher tagged "address" with a label naming the request, and send it.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingAddress {


    /**
     * getCode gives the sub-command: ADD 1, CHANGE 2, DEL 3 and FETCH 4, each one more than its
     * ordinal.
     */
    public enum ShoppingAddressAction {
        ADD("add", 1),
        CHANGE("change", 2),
        DEL("del", 3),
        FETCH("fetch", 4),

        ;

        private String key;
        private int    code;

        private ShoppingAddressAction(String ckey, int ccode) {
            key = ckey;
            code = ccode;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * The one cookie for all four methods. A pending request of any kind makes every method return
     * without sending anything, and the skipped call's callback is never invoked.
     */
    RequestCookie<ShoppingAddressCallBack> mCookie = new RequestCookie<ShoppingAddressCallBack>();

    public void addShoppingAddress(JSONObject jo, ShoppingAddressCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        // The cookie must be filled before send, since the dispatcher receives the cookie, not
        // separate callback and params arguments.
        mCookie.callback = callback;
        mCookie.params = jo;
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.SHOPPING_ADDRESS, ShoppingAddressAction.ADD.getCode(),
                "address", "AddShoppingAddress", mCookie);
        rd.send();
    }

    public void changeShoppingAddress(JSONObject jo, ShoppingAddressCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.SHOPPING_ADDRESS,
                ShoppingAddressAction.CHANGE.getCode(),
                "address", "ChangeShoppingAddress", mCookie);
        rd.send();
    }

    public void fetchShoppingAddress(JSONObject jo, ShoppingAddressCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        // Fetching uses FETCH (4) even though it is declared after DEL, so the order of these
        // methods does not follow the codes.
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.SHOPPING_ADDRESS,
                ShoppingAddressAction.FETCH.getCode(),
                "address", "FetchShoppingAddress", mCookie);
        rd.send();
    }

    public void delShoppingAddress(JSONObject jo, ShoppingAddressCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        // The label "DelShoppingAddress" is the same text as the onDelShoppingAddressSuccess and
        // onDelShoppingAddressFailed callback names.
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.SHOPPING_ADDRESS, ShoppingAddressAction.DEL.getCode(),
                "address", "DelShoppingAddress", mCookie);
        rd.send();
    }

}
