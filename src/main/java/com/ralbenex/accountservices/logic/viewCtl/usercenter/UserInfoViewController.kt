/*
 * Drives the user-center views: it wires login, settings and member-center navigation, and fills
 * name, uid and member texts from AccountSessionManager. bindUserInfoView must run first, since it
 * sets the lateinit userInfoView that every update reads and starts repeatJob. The lazy scope
 * belongs to the fragment's view lifecycle if a fragment is given, or else to the activity, and
 * creating it registers this observer. Each time the activity reaches RESUMED, a coroutine runs
 * the logout check and the disabled-account check in order and refreshes the views after each one.
 * onDestroy cancels repeatJob.
 */
package com.ralbenex.accountservices.logic.viewCtl.usercenter

import com.ralbenex.commonbase.base.act.BaseActivity

import android.view.View

import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.launchMemActivity
import com.ralbenex.accountservices.logic.startLoginActivity
import com.ralbenex.accountservices.logic.startSettingActivity
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import account.datameter.AccountSessionManager

/**
 * 个人中心内部功能业务逻辑
 */
@Keep
class UserInfoViewController(
    val activity: ComponentActivity,
    private val fragment: Fragment?,
    val accountViewModel: AccountViewModel
) : DefaultLifecycleObserver {
    private lateinit var userInfoView: UserCenterViews
    private lateinit var repeatJob: Job

    /**
     * Without a fragment, the scope and the observer registration fall back to the activity
     * lifecycle.
     */
    constructor(
        activity: ComponentActivity,
        accountViewModel: AccountViewModel
    ) : this(activity, null, accountViewModel)

    /**
     * Touching the scope for the first time registers this observer, which happens inside
     * bindUserInfoView.
     */
    private val scope by lazy { createScope() }

    // 是否为简洁模式
    private val simpleMode = AccountConfig.config().loginConfig().isSimpleMode

    /**
     * Member-entry listeners are attached only when isCustomMemberBtnClick is false. The login
     * entrance opens login when the token is null or empty and settings otherwise. In native mode
     * a navigation exception propagates; in any other mode it is caught and printed.
     */
    fun bindUserInfoView(userInfoView: UserCenterViews) {
        this.userInfoView = userInfoView
        //个人中心入口 双重点击检测
        if (!userInfoView.isCustomMemberBtnClick) {
            userInfoView.memBtnTextView.setOnClickListener { openMemberCenter() }
            userInfoView.memPagerEntrance?.setOnClickListener {
                openMemberCenter()
            }
        }

        //用户信息入口 双重点击检测
        userInfoView.loginPagerEntrance?.setOnClickListener {
            if (!BaseActivity.isFastClick()) {
                if (AccountSessionManager.getToken().isNullOrEmpty()) { //未登录
                    if (AccountConfig.config().isNativeMode()) {
                        activity.startLoginActivity()
                    } else {
                        try {
                            activity.startLoginActivity()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else { //已登录
                    if (AccountConfig.config().isNativeMode()) {
                        activity.startSettingActivity()
                    } else {
                        try {
                            activity.startSettingActivity()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // Simple mode hides name, ID, avatar and login entrance once, and updateUserViews then
        // skips them for good.
        if (simpleMode) {
            userInfoView.userNameView.visibility = View.GONE
            userInfoView.userIDView.visibility = View.GONE
            userInfoView.userAvatarView ?.visibility = View.GONE
            userInfoView.loginPagerEntrance ?.visibility = View.GONE
        }

        updateUserViews()
        updateMemberViews()
        // repeatOnLifecycle is keyed to the activity even when the scope belongs to a fragment.
        // Each entry into RESUMED starts a fresh run of the block, and that block only launches a
        // separate coroutine in scope.
        repeatJob = scope.launch {
            try {
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    ensureActive()
                    //调用会员信息校验接口
                    launchQueryUserInfo()
                }
            } catch (e: CancellationException) {
                // Cancelling repeatJob or the scope surfaces here and is printed instead of being
                // rethrown.
                e.printStackTrace()
            }
        }
    }

    /**
     * Only onDestroy adds behaviour; the other callbacks simply delegate to the defaults.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        //重复执行任务
        repeatJob.cancel()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * The query coroutine is a child of scope, not of the repeat block, so leaving RESUMED does
     * not cancel it.
     */
    fun launchQueryUserInfo() {
        scope.launch {
            queryUserInfoSuspend()
        }
    }

    /**
     * Each suspendCancellableCoroutine waits until the view model calls back, so the logout check
     * finishes before the user views refresh and before the disabled check starts. If a callback
     * never comes, the coroutine stays suspended until the scope is cancelled.
     */
    private suspend fun queryUserInfoSuspend() = withContext(
        Dispatchers.Main
    ) {
        //1.退出登录校验
        suspendCancellableCoroutine {
            accountViewModel.logout {
                it.resume(Unit)
            }
        }
        // 刷新用户信息界面
        updateUserViews()

        //2.账户状态校验
        suspendCancellableCoroutine {
            accountViewModel.logoutIfDisabled {
                it.resume(Unit)
            }
        }
        //刷新会员界面信息
        updateMemberViews()
    }

    private fun updateMemberViews() {
        // Each text prefers a localized resource named by the session's resource-name key and
        // falls back to the raw session text.
        userInfoView.memberTitleView.text = getLocalizedText(AccountSessionManager.getShowMemberTitleResName(), AccountSessionManager.getShowMemberTitle())
        userInfoView.memberContentView.text = getLocalizedText(AccountSessionManager.getShowMemberContentResName(), AccountSessionManager.getShowMemberContent())
        userInfoView.memBtnTextView.text = getLocalizedText(AccountSessionManager.getShowMemberBtnTextResName(), AccountSessionManager.getShowMemberBtnText())

    }

    /**
     * Logged out, both lines show login prompts. Logged in, an empty nickname falls back to the
     * not-logged-in string, and an empty uid blanks the ID line. For example, user number 42 shows
     * "uid: 42".
     */
    private fun updateUserViews() {
        // 简洁模式，隐藏部分控件，不进行显示
        if (simpleMode) return

        if (AccountSessionManager.getToken().isNullOrEmpty()) {
            userInfoView.userNameView.text = activity.getString(R.string.bgas_no_login)
            userInfoView.userIDView.text = activity.getString(R.string.bgas_please_login)
        } else {
            val nickname = AccountSessionManager.getUserName()
            if (nickname != null && nickname.isNotEmpty()) {
                userInfoView.userNameView.text = AccountSessionManager.getUserName()
            } else {
                userInfoView.userNameView.text = activity.getString(R.string.bgas_no_login)
            }
            val uid = AccountSessionManager.getUserNO()
            if (uid != null && uid.isNotEmpty()) {
                userInfoView.userIDView.text = "uid: ${AccountSessionManager.getUserNO()}"
            } else {
                userInfoView.userIDView.text = ""
            }
        }
    }

    /**
     * A given fragment must already have a view here, because viewLifecycleOwner is unavailable
     * before the view exists.
     */
    private fun createScope(): LifecycleCoroutineScope {
        return fragment?.let {
            it.viewLifecycleOwner.lifecycle.addObserver(this)
            it.viewLifecycleOwner.lifecycleScope
        } ?: activity.let {
            it.lifecycle.addObserver(this)
            it.lifecycleScope
        }
    }

    /**
     * For key "vip" it looks up the string resource "account_services_mine_vip" in the app
     * package. An id of 0 means no such resource, and then fallback is used; a null fallback
     * becomes "". A null or empty key skips the lookup.
     */
    private fun getLocalizedText(key: String?, fallback: String?): String {
        if (key.isNullOrEmpty()) return fallback ?: ""

        return try {
            val resId = activity.resources.getIdentifier(
                "account_services_mine_$key", "string", activity.packageName
            )
            if (resId != 0) activity.getString(resId) else fallback ?: ""
        } catch (e: Exception) {
            fallback ?: ""
        }
    }

    /**
     * The tap is ignored when isFastClick reports true; as with login, failures are caught and
     * printed only outside native mode.
     */
    private fun openMemberCenter() {
        if (!BaseActivity.isFastClick()) {
            if (AccountConfig.config().isNativeMode()) {
                activity.launchMemActivity("个人中心")
            } else {
                try {
                    activity.launchMemActivity("个人中心")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
