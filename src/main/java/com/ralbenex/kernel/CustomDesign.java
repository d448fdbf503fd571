/*
 * Client for custom design requests: twelve methods each send one action under
 * NetProCmd.CMD.CUSTOM_DESIGN, with the module string "custom" and a name string per method. Each
 * method runs the same steps in order: it returns if mCookie already holds a callback, otherwise
 * it stores the callback and params in the one shared mCookie and sends a new RequestDispatcher.
 * Because that one cookie serves all methods, no further request of any kind starts while
 * mCookie.callback stays set.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomDesign {

    /**
     * 保存请求的回调和参数，回调不为空时不再发起新请求
     */
    RequestCookie<CustomDesignCallBack> mCookie = new RequestCookie<>();

    /**
     * 添加定制物品
     *
     * @param params   JSON参数列表
     * @param callBack 请求回调
     */
    public void addCustomDesign(JSONObject params, CustomDesignCallBack callBack) throws JSONException {

        // The guard drops the call silently: the new callback is never invoked and the earlier
        // params stay in mCookie. The same check is in all twelve methods, so a pending request of
        // one kind also blocks every other kind.
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callBack;
        // Callback and params are stored before send(), so the cookie already holds both when the
        // dispatcher receives it.
        mCookie.params = params;
        // The name string "AddCustomDesign" equals the CustomDesignCallBack method names without
        // the on prefix and the Success/Failed suffix. This holds for every method here, mixed
        // casing included.
        new RequestDispatcher(NetProCmd.CMD.CUSTOM_DESIGN, CustomDesignAction.ADD.getCode(), "custom", "AddCustomDesign", this.mCookie).send();
    }


    /**
     * 修改定制物品
     *
     * @param params   JSON参数列表
     * @param callBack 请求回调
     */
    public void changeCustomDesign(JSONObject params, CustomDesignCallBack callBack)
            throws JSONException {

        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callBack;
        mCookie.params = params;
        // Action 2; the name string "ChangeCustomDesign" is capitalised like those of the add,
        // delete, fetch and publish calls.
        new RequestDispatcher(NetProCmd.CMD.CUSTOM_DESIGN, CustomDesignAction.CHANGE.getCode(), "custom", "ChangeCustomDesign", this.mCookie).send();
    }


    /**
     * 删除定制物品
     *
     * @param params   JSON参数列表
     * @param callBack 请求回调
     */
    public void delCustomDesign(JSONObject params, CustomDesignCallBack callBack) throws JSONException {

        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callBack;
        mCookie.params = params;
        // Action 3; the method is void, so no result comes back from the call itself.
        new RequestDispatcher(NetProCmd.CMD.CUSTOM_DESIGN, CustomDesignAction.DEL.getCode(), "custom", "DelCustomDesign", this.mCookie).send();
    }


    /**
     * 定制物品列表
     *
     * @param params   JSON参数列表
     * @param callBack 请求回调
     */
    public void fetchCustomDesign(JSONObject params, CustomDesignCallBack callBack)
            throws JSONException {

        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callBack;
        mCookie.params = params;
        new RequestDispatcher(NetProCmd.CMD.CUSTOM_DESIGN, CustomDesignAction.FETCH.getCode(), "custom", "FetchCustomDesign", this.mCookie).send();


    }


    /**
     * 定制发布成商品
     *
     * @param params   JSON参数列表
     * @param callBack 请求回调
     */
    public void publishAsGoods(JSONObject params, CustomDesignCallBack callBack)
            throws JSONException {

        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callBack;
        mCookie.params = params;
        // Action 5; the name string "PublishAsGoods" matches onPublishAsGoodsSuccess and
        // onPublishAsGoodsFailed.
        new RequestDispatcher(NetProCmd.CMD.CUSTOM_DESIGN, CustomDesignAction.PUBLISH.getCode(), "custom", "PublishAsGoods", this.mCookie).send();


    }


    /**
     * 定制我被分享的列表
     *
     * @param params   JSON参数列表
     * @param callBack 请求回调
     */
    public void fetchSharedCustomDesign(JSONObject params, CustomDesignCallBack callBack)
            throws JSONException {

        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callBack;
        mCookie.params = params;
        // From here on, except for the admin change, name strings start in lower case, matching
        // the onfetch, onchange and onsearch callback names.
        new RequestDispatcher(NetProCmd.CMD.CUSTOM_DESIGN, CustomDesignAction.SHARE_LIST.getCode(), "custom", "fetchSharedCustomDesign", this.mCookie).send();


    }


    /**
     * target定制列表
     *
     * @param params   JSON参数列表
     * @param callBack 请求回调
     */
    public void fetchTargetCustomDesign(JSONObject params, CustomDesignCallBack callBack)
            throws JSONException {

        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callBack;
        mCookie.params = params;
        new RequestDispatcher(NetProCmd.CMD.CUSTOM_DESIGN, CustomDesignAction.TARGET_LIST.getCode(), "custom",
                "fetchTargetCustomDesign", this.mCookie).send();


    }

    /**
     * 修改pk定制物品
     *
     * @param params   JSON参数列表
     * @param callBack 请求回调
     */
    public void changePKCustomDesign(JSONObject params, CustomDesignCallBack callBack) throws JSONException {

        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callBack;
        mCookie.params = params;
        // Action 13: the PK codes carry on from 13, not 8, because each constant holds its own
        // explicit code.
        new RequestDispatcher(NetProCmd.CMD.CUSTOM_DESIGN, CustomDesignAction.PK_CHANGE.getCode(),
                "custom", "changePKCustomDesign",
                this.mCookie).send();


    }


    /**
     * pk定制列表
     *
     * @param params   JSON参数列表
     * @param callBack 请求回调
     */
    public void fetchPKCustomDesignList(JSONObject params, CustomDesignCallBack callBack)
            throws JSONException {

        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callBack;
        mCookie.params = params;
        // Action 14, which pairs with onfetchPKCustomDesignListSuccess and
        // onfetchPKCustomDesignListFailed.
        new RequestDispatcher(NetProCmd.CMD.CUSTOM_DESIGN, CustomDesignAction.PK_LIST.getCode(), "custom",
                "fetchPKCustomDesignList", this.mCookie).send();


    }


    /**
     * pk item 详情
     *
     * @param params   JSON参数列表
     * @param callBack 请求回调
     */
    public void fetchPKCustomDesignItem(JSONObject params, CustomDesignCallBack callBack)
            throws JSONException {

        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callBack;
        mCookie.params = params;
        // Action 15, the detail request for one PK item.
        new RequestDispatcher(NetProCmd.CMD.CUSTOM_DESIGN, CustomDesignAction.PK_ITEM.getCode(), "custom",
                "fetchPKCustomDesignItem", this.mCookie).send();


    }


    /**
     * 通过其它维度条件查找定制
     *
     * @param params   JSON参数列表
     * @param callBack 请求回调
     */
    public void searchCustomDesign(JSONObject params, CustomDesignCallBack callBack)
            throws JSONException {

        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callBack;
        mCookie.params = params;
        new RequestDispatcher(NetProCmd.CMD.CUSTOM_DESIGN, CustomDesignAction.SEARCH.getCode(),
                "custom", "searchCustomDesign", this.mCookie).send();


    }


    /**
     * 管理员修改定制物品
     *
     * @param params   JSON参数列表
     * @param callBack 请求回调
     */
    public void changeCustomDesignAdmin(JSONObject params, CustomDesignCallBack callBack)
            throws JSONException {

        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callBack;
        mCookie.params = params;
        // Action 17, the highest code; the name string "ChangeCustomDesignAdmin" keeps the
        // capitalised form.
        new RequestDispatcher(NetProCmd.CMD.CUSTOM_DESIGN, CustomDesignAction.CHANGE_ADMIN.getCode(),
                "custom", "ChangeCustomDesignAdmin", this.mCookie).send();


    }


    /**
     * Codes are explicit and jump from 7 to 13. Each method sends these codes, not the ordinals,
     * so reordering or inserting constants leaves the dispatched values unchanged as long as each
     * code stays with its constant.
     */
    public enum CustomDesignAction {
        ADD("add", 1), //添加定制物品

        CHANGE("change", 2), //修改定制物品

        DEL("del", 3), //删除定制物品

        FETCH("fetch", 4), //定制物品列表

        PUBLISH("publish", 5), //定制发布成商品

        SHARE_LIST("sharelist", 6), //定制我被分享的列表

        TARGET_LIST("targetlist", 7), //Target定制列表


        PK_CHANGE("pkchange", 13), //修改pk定制物品

        PK_LIST("pklist", 14), //pk定制列表

        PK_ITEM("pkitem", 15), //pk item详情

        SEARCH("search", 16), //通过其它维度条件查找定制

        CHANGE_ADMIN("changeadmin", 17); //管理员修改定制物品

        CustomDesignAction(String name, int code) {
            this.name = name;
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        private String name;
        private int code = 0;
    }


}
