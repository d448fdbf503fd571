/*
 * Four pairs of success and failed callbacks, one pair per ShoppingAddress request, named after
 * the labels AddShoppingAddress, ChangeShoppingAddress, FetchShoppingAddress and
 * DelShoppingAddress. Each takes err and req JSONObject arguments.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface ShoppingAddressCallBack {
    public abstract void onAddShoppingAddressSuccess(JSONObject err, JSONObject req);
    public abstract void onAddShoppingAddressFailed(JSONObject err, JSONObject req);

    public abstract void onChangeShoppingAddressSuccess(JSONObject err, JSONObject req);
    public abstract void onChangeShoppingAddressFailed(JSONObject err, JSONObject req);

    public abstract void onFetchShoppingAddressSuccess(JSONObject err, JSONObject req);
    public abstract void onFetchShoppingAddressFailed(JSONObject err, JSONObject req);

    public abstract void onDelShoppingAddressSuccess(JSONObject err, JSONObject req);
    public abstract void onDelShoppingAddressFailed(JSONObject err, JSONObject req);
}
