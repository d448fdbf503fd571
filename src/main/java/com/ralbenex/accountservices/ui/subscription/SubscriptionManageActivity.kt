/*
 * Shows the subscription management screen in an activity. onCreate enables edge-to-edge drawing
 * and installs ManageContent, which passes the activity-scoped SubscriptionViewModel and a
 * finish-on-back callback to SubscriptionManageScreen.
 */
package com.ralbenex.accountservices.ui.subscription

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel

/**
 * 订阅管理Activity，以Compose界面展示订阅管理内容
 *
 * @see SubscriptionViewModel 订阅管理业务逻辑控制器
 * @see ManageContent Compose界面内容渲染组件
 * @see SubscriptionManageScreen 主要UI展示组件
 */
class SubscriptionManageActivity : ComponentActivity() {

    /**
     * 订阅管理视图模型，首次访问时懒加载创建
     */
    private val viewModelLazy: SubscriptionViewModel by viewModels()

    /**
     * Activity创建回调：启用Edge-to-Edge显示并设置Compose内容
     *
     * @param savedInstanceState Activity重建时的保存状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //  启用边到边显示，全屏体验
        enableEdgeToEdge()

        //  设置Compose内容，初始化UI界面
        setContent {
            // The view model is first read here during composition, so viewModels() creates or
            // reuses it at that point rather than at construction.
            ManageContent()
        }
    }

    /**
     * 将ViewModel传给订阅管理界面，返回时结束Activity
     *
     * @see SubscriptionManageScreen 实际的界面展示组件
     */
    @Composable
    private fun ManageContent() {
        // onBack calls finish(), so leaving the screen ends this activity.
        SubscriptionManageScreen(
            viewModel = viewModelLazy,
            onBack = { finish() },
        )
    }
}
