/*
 * Provides five shared composable lambdas for the subscription screens: one list item and four
 * labels, each resolving its string resource at composition time. As properties of a Kotlin
 * object, each lambda is created once and reused by every caller.
 */
package com.ralbenex.accountservices.ui.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ralbenex.accountservices.ui.R

public object ComposableSingletons {
    /**
     * 列表项：显示服务介绍
     */
    val serviceDescriptionItem: @Composable() (LazyItemScope.() -> Unit) = {
        ServiceDescription()
    }

    /**
     * Color reads ARGB, so the leading FF keeps this red fully opaque.
     */
    val confirmButtonText: @Composable() (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.bgas_confirm),
            color = Color(0xFFFF4444)
        )
    }

    val cancelButtonText: @Composable() (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.bgas_cancel),
            color = Color.Gray
        )
    }

    /**
     * Takes no receiver, unlike the button labels, so it fits plain composable slots.
     */
    val tipsText: @Composable() (() -> Unit) = {
        Text(
            text = stringResource(R.string.bgas_tips),
            fontWeight = FontWeight.Bold
        )
    }

    val cancelConfirmText: @Composable() (() -> Unit) = {
        Text(
            text = stringResource(R.string.bgas_cancel_sub_confirm)
        )
    }
}
