/*
 * Shows the "my orders" page as a Compose route set as the activity's content.
 */
package com.ralbenex.accountservices.ui.mem

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

/**
 * 我的订单页（Compose）
 */
class MyOrderActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MyOrderRoute() }
    }
}
