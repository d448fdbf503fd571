/*
 * Sends the config list and single-config requests under NetProCmd.CMD.COMMON_CONFIG with action
 * codes 3 and 5. Both methods share one mCookie, so while a callback from either request is
 * stored, calls to either method return silently.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonConfig {


  /**
   * 保存请求的回调和参数，回调不为空时不再发起新请求
   */
  RequestCookie<CommonConfigCallBack> mCookie = new RequestCookie<>();

  /**
   * 获取系统配置列表
   *
   * @param params   JSON参数列表
   * @param callBack 请求回调
   */
  public void fetchCommonConfigList(JSONObject params, CommonConfigCallBack callBack)
      throws JSONException {

    if (mCookie.callback != null) {
      return;
    }
    mCookie.callback = callBack;
    mCookie.params = params;
    // The name string equals the CommonConfigCallBack method names without the on prefix and the
    // Success/Failed suffix; here it is FetchCommonConfigList.
    new RequestDispatcher(NetProCmd.CMD.COMMON_CONFIG,
        ConfigAction.LIST.getCode(), "config",
        "FetchCommonConfigList", this.mCookie).send();


  }

  /**
   * 获取系统配置
   *
   * @param params   JSON参数列表
   * @param callBack 请求回调
   */
  public void fetchCommonConfig(JSONObject params, CommonConfigCallBack callBack)
      throws JSONException {

    if (mCookie.callback != null) {
      return;
    }
    mCookie.callback = callBack;
    mCookie.params = params;
    new RequestDispatcher(NetProCmd.CMD.COMMON_CONFIG,
        ConfigAction.FETCH.getCode(), "config",
        "FetchCommonConfig", this.mCookie).send();


  }


  /**
   * Only LIST and FETCH are sent from this class; the explicit codes, not the ordinals, are what
   * gets dispatched.
   */
  public enum ConfigAction {
    ADD("add", 1),  //添加系统的一些配置数据
    CHANGE("change", 2),  //修改系统的一些配置数据
    LIST("list", 3),  //列表请求
    DEL("del", 4),  //删除系统的一些配置数据
    FETCH("fetch", 5); //获取系统配置

    ConfigAction(String name, int code) {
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
