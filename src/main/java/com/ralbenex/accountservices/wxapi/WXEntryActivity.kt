/*
 * Activity that reuses the Umeng WeChat callback handling unchanged.
 */
package com.ralbenex.accountservices.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity()
