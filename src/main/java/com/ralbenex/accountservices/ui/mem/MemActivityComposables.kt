/*
 * Provides two ready-made composable lambdas for the membership activity. One draws the VIP tips
 * text and the other draws the retry button label. Callers can pass them as slots without building
 * the content themselves.
 */
package com.ralbenex.accountservices.ui.mem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralbenex.accountservices.ui.R

internal object MemActivityComposables {

    /** 构造 VIP 说明文案闭包 */

    internal val vipTipsLambda: @Composable () -> Unit = { renderVipTips() }

    /** 构造重试按钮内容闭包 */
    internal val retryButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.bgas_mem_retry))
    }


    /**
     * Only vipTipsLambda calls this function, so that lambda is the single way in.
     */
    @Composable
    private fun renderVipTips() {
        // The padding is 15dp on every side, and the 23sp line height gives the 16sp text extra
        // room between lines.
        Text(
            text = stringResource(id = R.string.bgas_vip_tips),
            modifier = Modifier.padding(15.dp),
            color = colorResource(id = R.color.bgas_mem_bg),
            fontSize = 16.sp,
            lineHeight = 23.sp,
        )
    }

}
