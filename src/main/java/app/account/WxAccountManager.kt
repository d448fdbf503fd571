/*
 * Runs a WeChat sign-in through the UMeng social SDK and turns its callback into a suspending
 * result. fetchUserInfo starts a platform-info request and parks the caller in the continuation
 * held by callback. authListener later fills openID, accessToken, userName and iconUrl from the
 * returned map and resumes that continuation, either directly or after a third-party login through
 * MobileCodeService. attach must supply an activity before fetchUserInfo runs, and
 * onActivityResult must be forwarded so the SDK can deliver its answer.
 */
package app.account

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.commonbase.utils.resumeSafely
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import accountservice.MobileCodeService
import accountservice.SmsAccountApi
import logging.Logger
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import account.datameter.AccountSessionManager

class WxAccountManager(private val tag: Int = 3): AccountHandler {

    private val logTag = "WXAccountManager"
    override var openID: String? = null
    override var accessToken: String? = null
    override var channel: String? = "wechat"
    override var userName: String? = null
    override var iconUrl: String? = null
    override var unionId: String? = null
        private set
    // While false, a finished authorization only resumes the waiting caller instead of logging in
    var enabled = true
    private var activity: ComponentActivity? = null

    override fun detach() {
        this.activity = null
    }



    /**
     * One listener serves every request; it reads callback when it fires, so it resumes whichever
     * continuation was stored last.
     */
    private val authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
            Logger.log(logTag, "callback for start auth")
        }

        override fun onComplete(
            platform: SHARE_MEDIA,
            action: Int,
            data: Map<String, String>
        ) {
            Logger.log(logTag, "callback for auth success")
            val openId = data["openid"] as String?
            val accessToken = data["accessToken"] as String?
            userName = data["name"] as String?
            iconUrl = data["iconurl"] as String?

            this@WxAccountManager.openID = openId
            this@WxAccountManager.accessToken = accessToken
            // With no caller waiting, the fields are still updated but nothing else happens.
            callback ?: return

            // A missing openid or accessToken resumes the caller with the default result and skips
            // login.
            openId ?: run {
                callback?.resumeSafely(ResultModel.defaultResult())
                return
            }
            accessToken ?: run {
                callback?.resumeSafely(ResultModel.defaultResult())
                return
            }


            // When the activity is null, no coroutine is launched and the caller gets the default
            // result.
            activity?.lifecycleScope?.launch {
                if (!enabled) {
                    callback?.resumeSafely(ResultModel.successResult())
                    return@launch
                }
                val ret = loginWithWechat(openId, accessToken)

                callback?.resumeSafely(ret)
            } ?: run {
                callback?.resumeSafely(ResultModel.defaultResult())
            }
        }

        // An error with a message becomes a "-1" failure carrying that message; an error without
        // one yields the default result.
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            Logger.log(logTag, "wx callback for auth failed")
            t.message?.let {
                callback?.resumeSafely(ResultModel("-1", it, false))
            } ?: run {
                callback?.resumeSafely(ResultModel.defaultResult())
                return
            }
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            callback?.resumeSafely(ResultModel("-1","用户取消", false))
        }
    }

    override fun attach(activity: ComponentActivity) {
        this.activity = activity
    }

    /**
     * Set by each fetchUserInfo call, replacing any earlier continuation.
     */
    private var callback: CancellableContinuation<ResultModel>? = null

    override suspend fun fetchUserInfo(): ResultModel {
        val shareConfig = UMShareConfig()
        shareConfig.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(activity).setShareConfig(shareConfig)
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener)

        // The SDK request starts before suspending, and the continuation is stored inside the
        // suspend block.
        return suspendCancellableCoroutine { cancel ->
            callback = cancel
        }

    }

    private suspend fun loginWithWechat(openId: String, accessToken: String): ResultModel {
        // A null unionId is sent as an empty string; a failed call reaches toResultModel as null
        // through getOrNull.
        val result = MobileCodeService.thirdPartyLogin(channel!!, openId, unionId ?: "", accessToken, iconUrl, userName)
        return toResultModel(result.getOrNull())
    }


    /**
     * enabled is cleared first so the listener only collects the identity without logging in, and
     * it is set back to true on every return and rethrow. Missing stored login info or session
     * token, or a failed fetch, each return the default result.
     */
    override suspend fun refreshLogin(): ResultModel {
        enabled = false
        AccountConfig.getInstance().getLoginInfo() ?: run {
            enabled = true
            return ResultModel.defaultResult()
        }
        val ret = try { fetchUserInfo() } catch (e: Throwable) { enabled = true; throw e }
        AccountSessionManager.getToken() ?: run {
            enabled = true
            return ResultModel.defaultResult()
        }
        if (!ret.ifSuccess) {
            return ResultModel.defaultResult().also {
                enabled = true
            }
        }

        val ss = try {
            // The non-null assertions rely on a successful fetch: with enabled false, the listener
            // resumes with success only after both openid and accessToken were present.
            SmsAccountApi.submitVerification(channel!!, openID!!, unionId ?: "", accessToken!!, iconUrl, userName).getOrNull()
        } catch (e: Throwable) {
            enabled = true
            throw e
        }
        enabled = true
        // Success requires a non-null response whose code is 0; any other code or a failed call
        // gives the default result.
        return if (ss != null && ss.code == 0) ResultModel.successResult() else ResultModel.defaultResult()
    }

    override fun getTag(): Int = tag


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }


}
