/*
 * Listener for the twelve CustomDesign requests: a Success method and a Failed method for each,
 * both given the params that were sent and a result JSONObject. Each method name is on, plus the
 * name string that CustomDesign passes to RequestDispatcher, plus Success or Failed, with the
 * casing kept.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface CustomDesignCallBack {
    //添加定制物品
    void onAddCustomDesignSuccess(JSONObject params,JSONObject result);
    void onAddCustomDesignFailed(JSONObject params,JSONObject result);

    //修改定制物品
   void onChangeCustomDesignSuccess(JSONObject params,JSONObject result);
   void onChangeCustomDesignFailed(JSONObject params,JSONObject result);

    //管理员修改定制物品
    void onChangeCustomDesignAdminSuccess(JSONObject params,JSONObject result);
    void onChangeCustomDesignAdminFailed(JSONObject params,JSONObject result);

    //删除定制物品
   void onDelCustomDesignSuccess(JSONObject params,JSONObject result);
   void onDelCustomDesignFailed(JSONObject params,JSONObject result);

    //定制物品列表
   void onFetchCustomDesignSuccess(JSONObject params,JSONObject result);
   void onFetchCustomDesignFailed(JSONObject params,JSONObject result);

    //定制发布成商品
    void onPublishAsGoodsSuccess(JSONObject params,JSONObject result);
    void onPublishAsGoodsFailed(JSONObject params,JSONObject result);

    //定制我被分享的列表
    void onfetchSharedCustomDesignSuccess(JSONObject params,JSONObject result);
    void onfetchSharedCustomDesignFailed(JSONObject params,JSONObject result);

    //target定制列表
    void onfetchTargetCustomDesignSuccess(JSONObject params,JSONObject result);
    void onfetchTargetCustomDesignFailed(JSONObject params,JSONObject result);

    //修改pk定制物品
    void onchangePKCustomDesignSuccess(JSONObject params,JSONObject result);
    void onchangePKCustomDesignFailed(JSONObject params,JSONObject result);

    //pk定制列表
    void onfetchPKCustomDesignListSuccess(JSONObject params,JSONObject result);
    void onfetchPKCustomDesignListFailed(JSONObject params,JSONObject result);

    //pk item详情
    void onfetchPKCustomDesignItemSuccess(JSONObject params,JSONObject result);
    void onfetchPKCustomDesignItemFailed(JSONObject params,JSONObject result);

    //通过其它维度条件查找定制
    void onsearchCustomDesignSuccess(JSONObject params,JSONObject result);
    void onsearchCustomDesignFailed(JSONObject params,JSONObject result);
}
